/*
 * Lists car wash businesses in a pull-to-refresh grid and, after the user confirms, loads that
 * business's branches to pick from. CarListPresenter and BranListPresenter are built with this
 * fragment as their callback, so their results come back through carList and branList. carList
 * refills mDatas in place and records the business at selectindex in Id and the shop label; the
 * sure button sends Id to loadBranList. branList either opens a BranchPopupWindow when there are
 * several branches or starts CarTypeActivity directly with the only branch's id.
 */
package com.jallalix.me.module.repair.fragment;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import app.repair.listener2.CarItemClickListener;
import app.repair.listener2.WashRefreshListener;
import app.repair.listener2.WashPopClickListener;
import app.repair.listener2.ChoseItemClickListener;
import app.repair.listener2.ChosePopTouchListener;
import app.presenter.shop.BranListPresenter;
import app.presenter.shop.CarListPresenter;
import data.callback.BranListCallback;
import data.callback.CarListCallback;

import com.jallalix.me.R;
import com.jallalix.me.base.BaseFragment;
import com.jallalix.me.config.ApiUrl;
import com.jallalix.me.model.pairmodel.BranLists;
import com.jallalix.me.model.pairmodel.CarListDatas;
import com.jallalix.me.module.repair.CarTypeActivity;
import com.jallalix.me.widget.MyGridView;
import com.jallalix.me.widget.refresh.PtrScrollViewLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 洗车商户
 */
public class WashOrderFragment extends BaseFragment implements CarListCallback,BranListCallback,View.OnClickListener{
	public PtrScrollViewLayout ptr_index_scroll;  //下拉刷新
	public ScrollView sv_index_content;
	public View view_offset;
	public MyGridView cargird;
	public View iv_back;                      //返回
	public TextView tv_close,shopname,sure;                         //关闭
	/**
	 * Backing list shared with carAdapter; it is refilled in place so the adapter keeps seeing the
	 * same instance.
	 */
	public List<CarListDatas> mDatas; 
	public CarListPresenter listPresenter;
	public CarAdapter carAdapter;
	/**
	 * Latest branch list from branList; the popup itself is built from the callback's list, not
	 * from this copy.
	 */
	public List<BranLists> bDatas;
	public BranListPresenter branPresenter;
	/**
	 * Id of the business at selectindex, set in carList. It stays 0 until a nonempty car list
	 * arrives, and sure sends it as it is.
	 */
	public int Id;
	/**
	 * Index into mDatas of the chosen business. carList reads the name and id at this index, so it
	 * must be below the list size.
	 */
	public int selectindex=0;
	/**
	 * Row that is pre-checked in each new branch popup.
	 */
	public int choseIndex=0;
	@Override
	public void findViewsId(View view) {
		view_offset = view.findViewById(R.id.view_offset);
		iv_back = view.findViewById(R.id.iv_back);
		tv_close = (TextView)view.findViewById(R.id.tv_close);
		ptr_index_scroll = (PtrScrollViewLayout) view.findViewById(R.id.ptr_index_scroll);
		sv_index_content = (ScrollView) view.findViewById(R.id.sv_index_content);
		cargird= (MyGridView)view.findViewById(R.id.cargird);	
		shopname= (TextView)view.findViewById(R.id.shop);	
		sure= (TextView)view.findViewById(R.id.sure);	

	}

	@Override
	public void bindListener() {
		ptr_index_scroll.setOnRefreshListener(new WashRefreshListener(this));
		iv_back.setOnClickListener(this);
		tv_close.setOnClickListener(this);
		sure.setOnClickListener(this);
	}

	@Override
	public void initData() {
		context = getActivity();
		initOffsetViewHeight(view_offset);
		mDatas= new ArrayList<CarListDatas>();
		bDatas= new ArrayList<BranLists>();
		// Both presenters get this fragment for every argument, which is how their results reach
		// carList and branList.
		listPresenter = new CarListPresenter(this, this, this);
		branPresenter = new BranListPresenter(this, this, this);
		ptr_index_scroll.setTargetView(sv_index_content);
		ptr_index_scroll.getRootView().setFocusable(true);
		ptr_index_scroll.getRootView().setFocusableInTouchMode(true);
		ptr_index_scroll.getRootView().requestFocus();
		ptr_index_scroll.onRefreshDelayed();											//刷新
		// The adapter is handed mDatas itself, which is why carList must clear and add rather than
		// reassign the field.
		carAdapter= new CarAdapter(mDatas, context);
		cargird.setAdapter(carAdapter);	
		// Marks row selectindex (0 at first) as selected before any data is loaded.
		carAdapter.setSelectedPosition(selectindex);
		cargird.setOnItemClickListener(new CarItemClickListener(this));
	
	}
	@Override
	public void initContentView() {
		setContentView(R.layout.wash_order);
	}
	@Override
	public void carList(List<CarListDatas> data) {
		// Null data leaves the refresh indicator spinning; an empty list stops it and keeps the
		// old rows and Id.
		ptr_index_scroll.setRefreshing(data ==  null);
		if(data!=null&&data.size()>0){
			// With selectindex 0, the first business names the shop label and supplies Id.
			shopname.setText(data.get(selectindex).getBusinessName());
			Id=data.get(selectindex).getId();
			ptr_index_scroll.setRefreshing(false);
			mDatas.clear();
			mDatas.addAll(data);
			carAdapter.notifyDataSetChanged();
		}
	}
	/**
	 * Grid adapter over the business list. selectedPosition starts at -1, which matches no row,
	 * until setSelectedPosition is called.
	 */
	public class CarAdapter extends BaseAdapter{
		public List<CarListDatas> cars;
		public Context context;
		public int selectedPosition=-1;
		public CarAdapter(List<CarListDatas> cars,Context context){
			this.cars=cars;
			this.context=context;
		}

		public void setSelectedPosition(int position) {
			this.selectedPosition = position;
		}
		@Override
		public int getCount() {
			return cars.size();
		}

		@Override
		public Object getItem(int position) {
			// Returns the position boxed as an Integer, not the business object.
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}
		class CarViewHolder{
			public ImageView iconImage;
			public ImageView logoImage,selectedIcon;
			public TextView itemText;
		}
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			CarViewHolder holder=null;
			if(convertView==null){
				holder = new CarViewHolder();
				convertView = View.inflate(context, R.layout.car_list_item, null);
				holder.logoImage = (ImageView)convertView.findViewById(R.id.image);
				holder.selectedIcon = (ImageView)convertView.findViewById(R.id.isselected);		
				holder.itemText = (TextView)convertView.findViewById(R.id.item_image_grid_text);	
				convertView.setTag(holder);
			}else{
				holder=(CarViewHolder)convertView.getTag();
			}
			// Both branches set the icon visibility and the background, so a recycled row never
			// keeps the selected look of its earlier position.
			if(position==selectedPosition){
				holder.selectedIcon.setVisibility(View.VISIBLE);
				holder.itemText.setBackgroundResource(R.drawable.bgd_relatly_line);
			}else{
				holder.selectedIcon.setVisibility(View.GONE);
				holder.itemText.setBackgroundResource(R.drawable.bgd_relatly_line_noral);
			}
			//显示图片
			String imgUrl = cars.get(position).getBusinessLogo();
			// With no logo URL, a recycled row is reset to the default picture.
			if(imgUrl!=null){
				// The logo path is relative and is prefixed with ApiUrl.baseLoadImgIP();
				// defaultpic shows while the image loads.
				Glide.with(context).load(ApiUrl.baseLoadImgIP() + imgUrl).placeholder(R.mipmap.defaultpic).into(holder.logoImage);
			}else{
				// Clearing cancels any pending Glide load on this recycled view, so a late result
				// cannot overwrite the default picture.
				Glide.clear(holder.logoImage);
				holder.logoImage.setImageResource(R.mipmap.defaultpic);
			}
			return convertView;
		}
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()) {
		case R.id.iv_back:		//返回
		case R.id.tv_close:		//取消
			finish();
			break;
		case R.id.sure:
			// Asks for the branches of the business in Id; the answer arrives in branList.
			branPresenter.loadBranList(Id);
			break;
		default:
			break;
		}
	}
	/**
	 *弹出 选择分店
	 */
	public BranchPopupWindow popWindow;                  //选择分店  弹窗

	public View popView;
	/**
	 * Created with the fragment; the same listener is shared by the popup's submit button and its
	 * point image.
	 */
	public View.OnClickListener itemsOnClick =new WashPopClickListener(this);
	@Override
	public void branList(List<BranLists> data) {
		// Same indicator handling as carList: null keeps it on, and any non-null list turns it
		// off.
		ptr_index_scroll.setRefreshing(data ==  null);
		if(data!=null&&data.size()>0){
			ptr_index_scroll.setRefreshing(false);
			bDatas.clear();
			bDatas.addAll(data);
			// Two or more branches open a new popup anchored to sure at the bottom center. Exactly
			// one branch goes straight to CarTypeActivity with that branch's id, so the car type
			// screen opens without a popup.
			if(data.size()>1){
				popWindow = new BranchPopupWindow(context,itemsOnClick,data);
				popWindow.showAtLocation(sure, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
			}else{
				CarTypeActivity.start(context, data.get(0).getId());
			}
		}
	}
	/**
	 * Branch chooser popup. Its constructor also sets the fragment's popView and mAdapter, so
	 * those fields always describe the most recently built popup.
	 */
	public class BranchPopupWindow extends PopupWindow {
		// The fragment that owns this popup; ChoseItemClickListener and ChosePopTouchListener reach it here.
		public final WashOrderFragment fragment = WashOrderFragment.this;
		public BranchPopupWindow(Context context,View.OnClickListener itemsOnClick,List<BranLists> branLists) {
			super(context);
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			popView = inflater.inflate(R.layout.banch_pop, null);
			ImageView point = (ImageView)popView.findViewById(R.id.point);
			ListView listItem = (ListView) popView.findViewById(R.id.items);
			listItem.setOnItemClickListener(new ChoseItemClickListener(this,WashOrderFragment.this));
			mAdapter = new BranchAdapter(context,branLists);
			// Pre-checks row choseIndex of the new list.
			mAdapter.setSelectedPosition(choseIndex);  
			listItem.setAdapter(mAdapter);
			mAdapter.notifyDataSetChanged();
			Button btn_reg =  (Button)popView.findViewById(R.id.submit);
			btn_reg.setOnClickListener(itemsOnClick);
			point.setOnClickListener(itemsOnClick);
			setContentView(popView);
			this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
			this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
			// Being focusable lets the popup take key and touch focus while it is shown.
			this.setFocusable(true);
			ColorDrawable dw = new ColorDrawable(0xb0000000);
			this.setBackgroundDrawable(dw);
			// Touches on the popup root go to ChosePopTouchListener, which receives both the popup
			// and the fragment.
			popView.setOnTouchListener(new ChosePopTouchListener(this,WashOrderFragment.this));
		} 
	}

	public BranchAdapter mAdapter;
	/**
	 * List adapter for the branch popup; unlike CarAdapter, its getItem returns the BranLists
	 * entry itself.
	 */
	public class BranchAdapter extends BaseAdapter{
		class BranchViewHolder{
			public ImageView image;
			public TextView destination;
			public CheckBox checkBox;
		}
		public List<BranLists> branches;
		/**
		 * -1 means no checkbox is checked until setSelectedPosition runs.
		 */
		public int selectedPosition=-1;
		public Context context;
		public BranchAdapter(Context context,List<BranLists> branches){
			this.context = context;
			this.branches = branches;
		}
		public void setSelectedPosition(int position) {  
			this.selectedPosition = position;  
		} 
		@Override
		public int getCount() {
			return branches.size();
		}
		@Override
		public Object getItem(int position) {
			return branches.get(position);
		}
		@Override
		public long getItemId(int position) {
			return position;
		}
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			BranchViewHolder holder ;
			final int pos = position;
			if(convertView==null){
				holder = new BranchViewHolder();
				convertView=View.inflate(context, R.layout.branch_list_pop, null);
				holder.image = (ImageView) convertView.findViewById(R.id.imgs);
				holder.destination= (TextView) convertView.findViewById(R.id.dest);
				holder.checkBox = (CheckBox) convertView.findViewById(R.id.check);
				convertView.setTag(holder);
			}else{
				holder = (BranchViewHolder) convertView.getTag();
			}
			// The checkbox is set in both cases, so a recycled row reflects only the current
			// selection.
			if(selectedPosition==pos){
				holder.checkBox.setChecked(true);
			}else{
				holder.checkBox.setChecked(false);
			}
			//显示图片
			BranLists branch = branches.get(position);
			String imgUrl = branch.getImage();
			String name = branch.getBusinessName();
			if(name!=null){
				holder.destination.setText(name);
			}
			// The image path is joined to ApiUrl.baseLoadImgIP(), with the default picture as
			// placeholder.
			Glide.with(context).load(ApiUrl.baseLoadImgIP() + imgUrl).placeholder(R.mipmap.defaultpic).into(holder.image);
			return convertView;
		}
	}

}
