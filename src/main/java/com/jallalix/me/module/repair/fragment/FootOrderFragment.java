/*
 * Runs a delivery-order form: the user fills in pickup and receiver details, picks a time, a
 * delivery area and a pickup point from popups, and attaches up to four photos. Pressing send
 * copies the form into fields, rebuilds fileList from nlist and asks DistMoneyPresenter for the
 * fee; runData shows that fee and, when its edit-area code is 0 after a send, opens BusPayPopup to
 * choose a payment type. changePay posts the copied fields and files through OkGos, getSelect
 * sends the chosen type for an order, SelectType routes the result to WeChat, Alipay, UnionPay or
 * balance handling, and OrderPayData runs the Alipay task. Shared state includes nlist, fileList,
 * PayType, selectindex, pickindex, areaId and pickId. findViewsId must run before bindListener and
 * initData, which dereference the views it finds.
 */
package com.jallalix.me.module.repair.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import app.net.callback.NetworkRequest;
import app.mall.presenter2.OrderPayPresenter;
import app.mall.payorder.OrderPayApi;
import app.core.module.shop.mall.listener.OrderPayListener;
import app.mall.listener.MallUtils;
import app.repair.listener2.PairOrderCallback;
import app.repair.listener2.PtrRefreshListener;
import app.repair.listener2.AddressDialogListener;
import app.repair.listener2.ChoiceDialogListener;
import app.repair.listener2.ExitDialogListener;
import app.repair.listener2.AreaPickClickListener;
import app.repair.listener2.RemoveItemClickListener;
import app.repair.listener2.PreviewItemClickListener;
import app.repair.listener2.PopupItemClickListener;
import app.repair.listener2.PopupTouchListener;
import app.repair.listener2.BusTouchListener;
import app.repair.listener2.SelectItemClickListener;
import app.repair.listener2.SelectTouchListener;
import app.repair.listener2.FootOrderClickListener;
import app.repair.listener2.PayResultCallback;
import app.repair.listener2.GalleryClickListener;
import app.repair.listener2.TakePhotoClickListener;
import app.repair.listener2.DialogDismissClickListener;
import app.repair.listener2.PayOptionClickListener;
import app.repair.listener2.SelectTypeCallback;
import app.repair.listener2.TimePickedListener;
import app.repair.listener2.ShowDialogItemClickListener;
import app.repair.listener2.FinishDialogListener;
import app.presenter.shop.DistMoneyPresenter;
import app.presenter.shop.UserInfoPresenter;
import app.presenter.shop.AreaPresenter;
import app.presenter.shop.PickAreaPresenter;
import data.callback.PickAreaCallback;
import data.callback.RunDataCallback;
import data.callback.UserDataCallback;
import data.callback.AreaDataCallback;
import app.dialog.PromptDialog;
import app.net.request.RequestBuilder;
import app.net.json.JsonUtil;
import com.jallalix.pay.alipay.AlipayPayTask;
import com.jallalix.pay.PayTask;

import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.TimePickerView;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.jallalix.me.R;
import com.jallalix.me.application.App;
import com.jallalix.me.base.BaseFragmentGallery;
import com.jallalix.me.config.ApiUrl;
import com.jallalix.me.config.AppConfig;
import com.jallalix.me.model.common.mallcommon.ResponseObjectSet;
import com.jallalix.me.model.mall.SelectTypeData;
import com.jallalix.me.model.pairmodel.AreaInfoDatas;
import com.jallalix.me.model.pairmodel.DistMoneyData;
import com.jallalix.me.model.pairmodel.PairOrderDatas;
import com.jallalix.me.model.pairmodel.UserInfoDatas;
import com.jallalix.me.model.pic.RolloutInfo;
import com.jallalix.me.module.repair.UnionsListActivity;
import com.jallalix.me.widget.MyGridView;
import com.jallalix.me.widget.refresh.PtrScrollViewLayout;
import com.jallalix.net.common.ApiParams;
import com.jallalix.net.common.HttpHeader;
import com.jallalix.pay.alipay.AlipayInfo;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class FootOrderFragment extends BaseFragmentGallery implements
		View.OnClickListener, AreaDataCallback, UserDataCallback, RunDataCallback,
		OrderPayListener, PickAreaCallback {
	public View iv_back;
	
	public View view_offset;
	public PtrScrollViewLayout ptr_index_scroll;
	public ScrollView sv_index_content;
	public LinearLayout selectime;
	public TextView timechose;
	public LinearLayout select_area;
	public TextView money;
	public TextView send;
	public EditText picknumber;
	public EditText revers;
	public EditText inphone;
	public EditText tail_dz;
	public EditText mark;
	public EditText pike_text;
	public TextView choress;
	public EditText useress;
	public EditText edit_part1;
	
	/**
	 * Snapshots of the form taken by the send click; changePay reads them, so it needs a send
	 * first or ptress and tactress are still null.
	 */
	public String pike;
	public String ptress;
	public String tactress;
	public String time;

	/**
	 * Scratch list used only to rebuild nlist with the newest four paths in takeSuccess.
	 */
	public ArrayList<String> templist;
	public MyGridView img_gird;

	/**
	 * Files uploaded by changePay; cleared and refilled from nlist on every send click.
	 */
	public List<File> fileList;
	public String OrderNo;
	public AreaPresenter infoPresenter;
	public PickAreaPresenter pickAreaPresenter;
	
	public PickAreaPopup pickWindow;
	public BusPayPopup pop;
	public ArrayList<String> nlist;// 存储图片路径集合
	public ImageGridAdapter nAdapt;

	/**
	 * Set in initData to a PairOrderCallback; changePay posts the order form and photos through
	 * it.
	 */
	public NetworkRequest OkGos;

	// 图片绑定数据
	public ArrayList<RolloutInfo> data;

	// 备注信息
	public String remark, area, rever, phone, Text, pickedit, CompressPath;

	public int pickerDateType;
	/**
	 * Reused holder for each File built from a path while fileList is refilled.
	 */
	public File pFile;
	public UserInfoPresenter userPresenter;
	public String pick_number;
	public DistMoneyPresenter runPresenter;
	public OrderPayPresenter patPresenter;
	/**
	 * Request body built fresh on each changePay call.
	 */
	public HashMap<String, String> map;
	/**
	 * Fee from the last runData call; changePay sends it as OrderPrice.
	 */
	public double RunMoney;
	public LinearLayout pickitem;
	
	public TimePickerView timePickerView;
	public double moncost;
	/**
	 * Cell highlighted when the area popup is built; pickindex plays the same role for the
	 * pickup-point popup.
	 */
	public int selectindex = 0;
	public int pickindex = 0;
	public TextView dest_text;
	// 1,微信  2,支付宝  3,银联  4,余额
	public int PayType=1;
	public boolean flas = false;
	public View pickView;
	public View popView;
	/**
	 * Delivery area id taken from MallUtils.districtCode in userData; pickId holds the profile's
	 * area id; both go to loadDistMoney on send.
	 */
	public int areaId;
	public int pickId;
	/*
	 * showDialog
	 */
	public final void Showdialog() {
		// Inflates the photo-source sheet that ShowDialogItemClickListener is wired to open; it is
		// shown full width along the bottom of the screen.
		View view = getActivity().getLayoutInflater().inflate(
				R.layout.photos_choosed_dialog, null);
		final Dialog dialog = new Dialog(context,
				R.style.transparentFrameWindowStyle);
		dialog.setContentView(view, new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		Window window = dialog.getWindow();
		// 设置显示动画
		window.setWindowAnimations(R.style.main_menu_animstyle);
		WindowManager.LayoutParams wl = window.getAttributes();
		wl.x = 0;
		// Using the display height as the y offset pushes the window down to the bottom edge of
		// the screen.
		wl.y = getActivity().getWindowManager().getDefaultDisplay().getHeight();
		// 以下这两句是为了保证按钮可以水平满屏
		wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
		wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
		// 设置显示位置
		dialog.onWindowAttributesChanged(wl);

		// Touching outside dismisses the sheet; the comment below this line describes this call.
		dialog.setCanceledOnTouchOutside(true);
		// 设置点击外围解散
		dialog.show();
		Button photo = (Button) view.findViewById(R.id.btn_pic);
		Button camera = (Button) view.findViewById(R.id.graph);
		Button cancel = (Button) view.findViewById(R.id.cancel);
		// Each listener gets the dialog so it can dismiss the sheet once its action starts.
		photo.setOnClickListener(new GalleryClickListener(this, dialog));
		/** 选择拍照 **/
		camera.setOnClickListener(new TakePhotoClickListener(this, dialog));
		// 取消按钮
		cancel.setOnClickListener(new DialogDismissClickListener(this, dialog));

	}
	/**
	 * 动态向集合中添加数据，确定图片地址
	 */
	public final void handler() {
		// Replaces data with a new list holding one RolloutInfo per path in nlist, in the same
		// order, each with the same fixed width and height; an empty nlist gives an empty list.
		data = new ArrayList<RolloutInfo>();
		for (int i = 0; i < nlist.size(); i++) {
			RolloutInfo rolloutInfo = new RolloutInfo();
			rolloutInfo.url = nlist.get(i);
			rolloutInfo.width = 1280;
			rolloutInfo.height = 720;
			data.add(rolloutInfo);
		}
	}

	/**
	 * 圈圈选择日期和时间 带秒
	 */

	private void showDatePickerDialog() {
		// The picker is built once and reused; picked values go to TimePickedListener.
		if (timePickerView == null) {
			timePickerView = new TimePickerView.Builder(context,
					new TimePickedListener(this))
					.setType(TimePickerView.Type.ALL)
					.setLabel("年", "月", "日", "时", "分", "秒")

					.build();
		}
		// The guard stops a second show while the picker is open; each new opening resets it to
		// the current moment.
		if (!timePickerView.isShowing()) {
			timePickerView.setDate(Calendar.getInstance());
			timePickerView.show();

		}
	}
	/**
	 * 提示设置地址
	 */
	private void showDialog(){
		// Asks the user to set an address; userData shows it when no profile comes back. Cancel
		// goes to FinishDialogListener and confirm to AddressDialogListener.
		PromptDialog.PromptDialogBuilder builder = new PromptDialog.PromptDialogBuilder(
				context);
		builder.setTitleRes(R.string.wxts).setMessage(context.getResources().getString(R.string.setress)).setLeftButtonRes(R.string.dialog_cancel_label, new FinishDialogListener(this))
				.setRightButtonRes(R.string.dialog_confirm_label,
						new AddressDialogListener(this)).create().show();
	}

	/**
	 * Same prompt shape with a caller-supplied message; runData uses it when the fee reply reports
	 * edit-area code 1 or 2.
	 */
	private void showdia(String message) {
		PromptDialog.PromptDialogBuilder builder = new PromptDialog.PromptDialogBuilder(
				context);
		builder.setTitleRes(R.string.wxts).setMessage(message)
				.setLeftButtonRes(R.string.dialog_cancel_label,new ExitDialogListener(this))
				.setRightButtonRes(R.string.dialog_confirm_label,
					new ChoiceDialogListener(this)).create().show();
	}

	/*
	 * Edit City
	 */
	public List<AreaInfoDatas> mData;
	/**
	 * pData holds pickup points from pickArea, and mData above it holds delivery areas from
	 * AreaData; both are created empty in initData and refilled in place.
	 */
	public List<AreaInfoDatas> pData;
	public AreaPopup popWindow;
	
	@Override
	public void AreaData(List<AreaInfoDatas> datas) {
		// Only a non-empty reply replaces mData and opens the area popup; null or empty keeps the
		// old list and shows nothing.
		if (datas!=null&&datas.size()>0) {
			mData.clear();
			mData.addAll(datas);
			handle(mData);
		}
	}

	@Override
	public void OrderPayData(String payData) {
		// URL-decodes the payload as UTF-8, parses it as JSON and hands its "data" string to
		// AlipayPayTask as the order info, with PayResultCallback receiving the outcome. A
		// decoding failure only prints the stack trace, and no payment starts.
		try {
			JSONObject unToJson = JsonUtil
					.parseJsonObject(URLDecoder.decode(payData, "UTF-8"));
			Log.d("URLDecoder", URLDecoder.decode(payData, "UTF-8"));
			AlipayInfo alipayInfo = new AlipayInfo(unToJson.getString("data"));
			Log.d("payInfoJSON", unToJson.getString("data"));
			PayTask<AlipayInfo> pay = new AlipayPayTask(getActivity());
			pay.setPayInfo(alipayInfo);
			//支付结果
			pay.setResultListener(new PayResultCallback(this));
			pay.execute();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
	}
	/**
	 * Does nothing for null data. The local OrderNo hides the field of the same name, so only this
	 * reply's order number is used.
	 */
	public void SelectType(SelectTypeData data) {
		if (data != null) {
			String OrderNo = data.getOrderNo();
			double cleanMoney = data.getPayMoney();
			switch (PayType) {
			case 1:
				/**微信支付**/
				OrderPayApi.payByWechat(OrderNo, AppConfig.wechatSecretKey(), context);
				break;
			case 2:
				//支付宝
				OrderPayApi.payByAlipay(OrderNo, AppConfig.alipaySecretKey(), context);
				break;
			case 3:
				//银联
				UnionsListActivity.start(context, OrderNo,cleanMoney+"");
				break;
			case 4:
				//余额
				if(OrderNo!=null){
					showMessage(context.getResources().getString(R.string.leftcg));
				}
				break;

			default:
				break;
			}
		}
	}
	/**
	 * 根据支付方式跳转（调用选择方式接口）
	 */
	public void getSelect(String OrderNo, int paytype) {
		// Posts the order number and chosen pay type to the selectsType endpoint; the reply is
		// parsed as a ResponseObjectSet of SelectTypeData and passed to SelectTypeCallback.
		ApiParams params = new ApiParams();
		params.put("OrderNo", OrderNo);
		params.put("PayType", paytype);

		new RequestBuilder()
				.setUrl(ApiUrl.selectsType())
				.setHeaders(new HttpHeader().with("post", "post"))
				.setParams(params)
				.setDataTypes(ResponseObjectSet.class, SelectTypeData.class)
				.build()
				.execute(new SelectTypeCallback(this));

	}
	@Override
	public void bindListener() {
		// The fragment itself handles clicks on back, time, area, send and pickup point; onClick
		// separates them by view id.
		ptr_index_scroll.setOnRefreshListener(new PtrRefreshListener(this));
		iv_back.setOnClickListener(this);
		 selectime.setOnClickListener(this);
		 select_area.setOnClickListener(this);
		 send.setOnClickListener(this);
		 pickitem.setOnClickListener(this);

	}

	public  void changePay(){
		
		// Builds the order body from the fields captured by the send click, so values typed after
		// that click are not sent.
		map=new HashMap<String, String>();
		// 取货人姓名
		map.put("PickupName", pike);	
		map.put("UserId", App.getInstance().getLoginInfo().getId()+"");	
		// 取货人电话
		map.put("PickupNumber", pick_number);
		// 取货地址
		if (!ptress.equals(context.getResources().getString(R.string.hintdz))) {
			map.put("PickupAddress", pickedit + ptress);
		} else {
			map.put("PickupAddress", pickedit);
		}
		// 收货人
		map.put("Consignee", rever);
		// 接受人电话
		map.put("ContactNumber", phone);
		// 收货人地址
		if (!tactress.equals(context.getResources().getString(R.string.hinttail))) {
			map.put("ContactAddress", context.getResources().getString(R.string.sited) + Text
					+ tactress);
		} else {
			map.put("ContactAddress", context.getResources().getString(R.string.sited) + Text);
		}
		// 货到时间
		map.put("AppointmentTime", time);
		// 备注信息
		map.put("Remark", remark);
		// 运费信息
		map.put("OrderPrice", RunMoney + "");
		// 请求提交订单接口
		OkGos.postImages(ApiUrl.baseShopUrl()+ApiUrl.runOrder(),
				map, fileList);
		Log.d("FFFFFFFFF", fileList.toString());
	}

	/**
	 * finViewById
	 */
	@Override
	public void findViewsId(View view) {
		// Looks up every form view in the inflated layout.
		view_offset = view.findViewById(R.id.view_offset);
		iv_back = view.findViewById(R.id.iv_back);
		ptr_index_scroll = (PtrScrollViewLayout) view
				.findViewById(R.id.ptr_index_scroll);
		sv_index_content = (ScrollView) view
				.findViewById(R.id.sv_index_content);
		selectime=(LinearLayout) view.findViewById(R.id.selectime);
		timechose=(TextView) view.findViewById(R.id.timechose);
		select_area=(LinearLayout) view.findViewById(R.id.select_area);
		money=(TextView) view.findViewById(R.id.money);
		send=(TextView) view.findViewById(R.id.send);
		picknumber=(EditText) view.findViewById(R.id.picknumber);
		revers=(EditText) view.findViewById(R.id.revers);
		inphone=(EditText) view.findViewById(R.id.inphone);
		tail_dz=(EditText) view.findViewById(R.id.tail_dz);
		mark=(EditText) view.findViewById(R.id.mark);
		img_gird=(MyGridView) view.findViewById(R.id.gird);
		pike_text=(EditText) view.findViewById(R.id.pike_text);
		choress=(TextView) view.findViewById(R.id.choress);
		useress=(EditText) view.findViewById(R.id.useress);
		pickitem=(LinearLayout) view.findViewById(R.id.pickitem);
		edit_part1=(EditText) view.findViewById(R.id.edit_part1);
		dest_text=(TextView) view.findViewById(R.id.dest_text);
	}
	
	public View busView;
	
	
	
	
	/**
	 * 区域选择
	 * 
	 * @param lists
	 */
	public void handle(List<AreaInfoDatas> lists) {

		// A new AreaPopup is built on each call; its back and submit buttons report to
		// itemsOnClick, and it is anchored at the bottom centre over select_area.
		popWindow = new AreaPopup(getActivity(), itemsOnClick, lists);
		// 显示窗口
		// 设置layout在PopupWindow中显示的位置
		popWindow.showAtLocation(select_area, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
	}
	
	/**
	 * 取货点选择
	 * 
	 * @param lists
	 */
	public void pick(List<AreaInfoDatas> lists) {
		
		// Builds the pickup-point popup from pData, the list pickArea passes here, with
		// PickOnClick handling its back and submit buttons.
		pickWindow = new PickAreaPopup(getActivity(), PickOnClick, pData);
		// 显示窗口
		// 设置layout在PopupWindow中显示的位置
		pickWindow.showAtLocation(pickitem, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
	}
	/*
	 * SelectPop
	 */
	public class AreaPopup extends PopupWindow {
		// The fragment that owns this popup; SelectItemClickListener and SelectTouchListener reach it here.
		public final FootOrderFragment fragment = FootOrderFragment.this;

		/**
		 * Inflates select_area_item into the fragment's popView field, fills its grid with the
		 * given areas, highlights selectindex, routes cell taps to SelectItemClickListener and
		 * both buttons to the given listener. Focusable so taps and the back key reach it; touches
		 * on popView go to SelectTouchListener.
		 */
		@SuppressWarnings({ "deprecation", "static-access" })
		public AreaPopup(final Activity context, View.OnClickListener itemsOnClick,
				List<AreaInfoDatas> data) {

			super(context);
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(context.LAYOUT_INFLATER_SERVICE);
			popView = inflater.inflate(R.layout.select_area_item, null);
			GridView grid = (MyGridView) popView.findViewById(R.id.distgird);
			final AreaGridAdapter adapt = new AreaGridAdapter(data, context);
			grid.setAdapter(adapt);
			// Highlights the last area chosen, since each opening builds a new adapter.
			adapt.setSelectedIndex(selectindex);
			adapt.notifyDataSetChanged();
			//GridView item 的点击事件
			grid.setOnItemClickListener(new SelectItemClickListener(this,
					FootOrderFragment.this, adapt));

			ImageView back = (ImageView) popView.findViewById(R.id.point);
			Button sub = (Button) popView.findViewById(R.id.submit);
			//取消关闭 地址选择
			back.setOnClickListener(itemsOnClick);
			//提交
			sub.setOnClickListener(itemsOnClick);
			// 设置PopupWindow的View
			this.setContentView(popView);
			// 设置PopupWindow弹出窗体的宽
			this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
			// 设置PopupWindow弹出窗体的高
			this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
			// 设置PopupWindow弹出窗体可点击
			this.setFocusable(true);
			// 实例化一个ColorDrawable颜色为半透明
			ColorDrawable dw = new ColorDrawable(0xb0000000);
			// 设置PopupWindow弹出窗体的背景
			this.setBackgroundDrawable(dw);
			// popView添加触摸监听
			popView.setOnTouchListener(new SelectTouchListener(this,
					FootOrderFragment.this));

		}

	}
	/**
	 * Shared by every AreaPopup for its back and submit buttons; it is created along with the
	 * fragment instance.
	 */
	public View.OnClickListener itemsOnClick = new FootOrderClickListener(
			this);
	/**
	 * 
	 * 地址选择(区域)
	 */
	public class AreaGridAdapter extends BaseAdapter {
		// 用来控制CheckBox的选中状况
		public int selectedIndex = -1;
		// 填充数据的list
		public List<AreaInfoDatas> areas;
		/**
		 * selectedIndex starts at -1, so no cell is highlighted until setSelectedIndex runs;
		 * callers then call notifyDataSetChanged to redraw.
		 */
		public Context context;

		public AreaGridAdapter(List<AreaInfoDatas> data, Context context) {
			this.areas = data;
			this.context = context;
		}
		public void setSelectedIndex(int ind) {
			selectedIndex = ind;
		}
		@Override
		public int getCount() {
			// This reports one cell for each entry in the area list.
			return areas.size();
		}
		
		@Override
		public Object getItem(int position) {
			return areas.get(position);
		}
		@Override
		public long getItemId(int position) {
			// The position doubles as the id.
			return position;
		}
		
		@Override
		public View getView(int position, View convertView,
				ViewGroup parent) {
			// A new cell is inflated on every call, and convertView is not reused.
			convertView = View.inflate(context, R.layout.dist_item, null);
			LinearLayout line=(LinearLayout) convertView.findViewById(R.id.itembg);
			TextView select=(TextView) convertView.findViewById(R.id.name);
			String array = areas.get(position).getName();
			// A null name leaves the layout's own text in place.
			if(array !=null){
				select.setText(array);
			}
			line.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.shapeselect_spcigird));
			select.setTextColor(context.getResources().getColor(R.color.white));
			// The selected cell keeps the filled background and white text; every other cell
			// switches to the shape_runs_set background with main_color text.
			if (position == selectedIndex) {
				line.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.shapeselect_spcigird));
				select.setTextColor(context.getResources().getColor(R.color.white));
			} else {
				select.setTextColor(context.getResources().getColor(R.color.main_color));
				line.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.shape_runs_set));
			}
			return convertView;
		}

	}
	
	
	
	/*
	 * 取货点
	 */
	@Override
	public void pickArea(List<AreaInfoDatas> datas) {
		// Same rule as AreaData: only a non-empty reply refills pData and opens the pickup popup.
		if (datas!=null&&datas.size()>0) {
			pData.clear();
			pData.addAll(datas);
			pick(pData);
		}
	}
		
	public class PickAreaPopup extends PopupWindow {
		// The fragment that owns this popup; PopupItemClickListener and PopupTouchListener reach it here.
		public final FootOrderFragment fragment = FootOrderFragment.this;
		
		/**
		 * Mirrors AreaPopup but writes the fragment's pickView field, highlights pickindex and
		 * routes cell taps to PopupItemClickListener and touches to PopupTouchListener.
		 */
		@SuppressWarnings({ "deprecation", "static-access" })
		public PickAreaPopup(final Activity context, View.OnClickListener itemsOnClick,
							List<AreaInfoDatas> data) {
			
			super(context);
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(context.LAYOUT_INFLATER_SERVICE);
			pickView = inflater.inflate(R.layout.select_area_item, null);
			GridView grid = (MyGridView) pickView.findViewById(R.id.distgird);
			final AreaGridAdapter adapt = new AreaGridAdapter(data, context);
			grid.setAdapter(adapt);
			adapt.setSelectedIndex(pickindex);
			adapt.notifyDataSetChanged();
			// item 的点击事件
			grid.setOnItemClickListener(new PopupItemClickListener(this,
					FootOrderFragment.this, adapt));
			
			ImageView back = (ImageView) pickView.findViewById(R.id.point);
			Button sub = (Button) pickView.findViewById(R.id.submit);
			//取消
			back.setOnClickListener(itemsOnClick);
			//提交
			sub.setOnClickListener(itemsOnClick);
			
			// 设置PopupWindow的View
			this.setContentView(pickView);
			// 设置PopupWindow弹出窗体的宽
			this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
			// 设置PopupWindow弹出窗体的高
			this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
			// 设置PopupWindow弹出窗体可点击
			this.setFocusable(true);
			// 实例化一个ColorDrawable颜色为半透明
			ColorDrawable dw = new ColorDrawable(0xb0000000);
			// 设置PopupWindow弹出窗体的背景
			this.setBackgroundDrawable(dw);
			// pickView添加触摸监听
			pickView.setOnTouchListener(new PopupTouchListener(this,
					FootOrderFragment.this));
			
		}
		
	}
	/**
	 * Back and submit handler for every PickAreaPopup.
	 */
	public View.OnClickListener PickOnClick = new AreaPickClickListener(this);
	

	@Override
	public void initContentView() {
		setContentView(R.layout.foot_order);
	}

	@Override
	public void initData() {
		// Lists are created before the image adapter, which keeps nlist as its own path list, so
		// later changes to nlist show up after notifyDataSetChanged.
		initOffsetViewHeight(view_offset);
		mData=new ArrayList<AreaInfoDatas>();
		pData=new ArrayList<AreaInfoDatas>();
		nlist=new ArrayList<String>();
		nlist.clear();
		templist=new ArrayList<String>();
		templist.clear();
		fileList=new ArrayList<File>();
		fileList.clear();
		// 为图片添加适配器
		nAdapt = new ImageGridAdapter(context, nlist);
		img_gird.setAdapter(nAdapt);
		nAdapt.notifyDataSetChanged();
		// 设置每个item的点击事件
		img_gird.setOnItemClickListener(new ShowDialogItemClickListener(this));
		// Fills the time field with the current moment at seconds precision, using the same fields
		// the picker offers.
		long timestamp = System.currentTimeMillis();
		Date date = new Date(timestamp);
		SimpleDateFormat sdf = new SimpleDateFormat(
				"yyyy-MM-dd HH:mm:ss");
		timechose.setText(sdf.format(date));
		//加载地址
		infoPresenter=new AreaPresenter(this,this,this);
		pickAreaPresenter=new PickAreaPresenter(this,this,this);

		userPresenter = new UserInfoPresenter(this, this, this);
		runPresenter = new DistMoneyPresenter(this,
				this, this);
		patPresenter = new OrderPayPresenter(this, this,
				this);
		// Pull-to-refresh targets the scroll view; onRefreshDelayed then starts a refresh handled
		// by PtrRefreshListener.
		ptr_index_scroll.setTargetView(sv_index_content);
		ptr_index_scroll.getRootView().setFocusable(true);
		ptr_index_scroll.getRootView().setFocusableInTouchMode(true);
		ptr_index_scroll.getRootView().requestFocus();
		ptr_index_scroll.onRefreshDelayed();
		// Must exist before any changePay call, since changePay posts through it.
		OkGos = new PairOrderCallback(this, new PairOrderDatas()); // 提交订单请求接口

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.iv_back:
				finish();
				break;
			case R.id.send:
				// This uses the same selection as takeSuccess: more than four paths sends only the
				// last four, newest first, otherwise every path in order. fileList, which
				// changePay uploads, is refilled with these files.
				fileList.clear();
				// With six paths, indices 5, 4, 3 and 2 are added in that order.
				if(nlist.size()>4){
					int index=nlist.size()-4;
					int in3=nlist.size()-3;
					int in2=nlist.size()-2;
					int in1=nlist.size()-1;
					pFile = new File(nlist.get(in1));
					fileList.add(pFile);
					pFile = new File(nlist.get(in2));
					fileList.add(pFile);
					pFile = new File(nlist.get(in3));
					fileList.add(pFile);
					pFile = new File(nlist.get(index));
					fileList.add(pFile);
				}else{
					for (int i = 0; i < nlist.size(); i++) {
						pFile = new File(nlist.get(i));
						fileList.add(pFile);
					}
				}
				// Lets runData open the payment popup for this fee reply.
				ispop=true;
				// 默认微信支付
				PayType=1;
				// 取货信息
				// 取货人姓名
				pike = pike_text.getText().toString().trim();
				// 取货人电话
				pick_number = picknumber.getText().toString().trim();
				// 取货地址
				ptress = useress.getText().toString().trim();
				// 收货人
				rever = revers.getText().toString().trim();
				// 收货人电话
				phone = inphone.getText().toString().trim();
				// 收货人详细地址
				tactress = tail_dz.getText().toString().trim();
				// 到货时间
				time = timechose.getText().toString().trim();
				// 备注信息
				remark = mark.getText().toString().trim();
				Text = choress.getText().toString().trim();

				// 获取取货点地址信息
				pickedit = edit_part1.getText().toString().trim();

				// 运费
				runPresenter.loadDistMoney(App.getInstance()
						.getLoginInfo().getId(), pickId, areaId);

				break;
			case R.id.selectime:
				showDatePickerDialog();
				
				break;
			case R.id.select_area:
				// Area reply arrives in AreaData, which opens the area popup.
				infoPresenter.loadAreas(MallUtils.cityCode);
				break;
				
			case R.id.pickitem:
				
				// Pickup-point reply arrives in pickArea, which opens the pickup popup.
				pickAreaPresenter.loadAreas(MallUtils.cityCode);
				
				break;
			default:
				break;
		}

	}
	/**
	 * Set true on send; runData opens the payment popup only when it is true.
	 */
	public boolean ispop=false;
	/**
	 * Edit-area code from the last fee reply.
	 */
	public int kfals;
	/**
	 * Grid of attached photos plus one add cell; the fragment passes nlist as imagePaths.
	 */
	public class ImageGridAdapter extends BaseAdapter {
		public Context context;
		public List<String> imagePaths;// 存储图片的路径集合
		public LayoutInflater inflater;
		// The fragment that owns this grid; PreviewItemClickListener reaches its photos through it.
		public final FootOrderFragment fragment = FootOrderFragment.this;

		/**
		 *
		 * @param context
		 *            上下文
		 * @param imagePaths
		 *            图片的路径集合
		 */
		public ImageGridAdapter(Context context, List<String> imagePaths) {
			this.context = context;
			this.imagePaths = imagePaths;
			// 初始化布局填充器
			this.inflater = LayoutInflater.from(context);
		}

		/**
		 * 图片数量加一个添加按钮，超过4个时只返回图片数量
		 */
		@Override
		public int getCount() {
			// Zero paths give 1 (only the add cell), three give 4, and four give a count of 5,
			// which drops to 4 so the add cell disappears. Null paths give 1.
			int count = 1;
			if (imagePaths != null) {
				count += imagePaths.size();
			}
			if (count > 4) {
				return imagePaths.size();
			} else {
				// 默认显示一张图片，即选择图片
				return count;
			}
		}

		/**
		 * 根据位置返回图片的路径
		 */
		@Override
		public Object getItem(int position) {
			return imagePaths.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		/**
		 * 更新UI控件
		 */
		@Override
		public View getView(final int position, View convertView,
							ViewGroup parent) {
			// 设置布局并且装配好控件
			View v = inflater.inflate(R.layout.imgeview, parent, false);
			ImageView imageView = (ImageView)v.findViewById(R.id.img);
			ImageView add = (ImageView)v.findViewById(R.id.add);
			Button delete = (Button)v.findViewById(R.id.delete);
			delete.setVisibility(View.VISIBLE);// 显示删除按钮
			// 设置删除按钮的单击事件
			delete.setOnClickListener(new RemoveItemClickListener(this,position));
			// Positions below the path count show a photo; the one extra position shows the add
			// icon instead.
			if (position < imagePaths.size()) {
				delete.setVisibility(View.VISIBLE);
				// Decodes the file from nlist at full size on every getView call.
				Bitmap p = BitmapFactory.decodeFile(nlist.get(position));
				imageView.setImageBitmap(p);
				// Tapping a photo goes to PreviewItemClickListener with that position.
				imageView.setOnClickListener(new PreviewItemClickListener(this,position));
			} else {
				// 显示最后一个图标，即选择图片的图标
				delete.setVisibility(View.GONE);
				add.setVisibility(View.VISIBLE);// 设置显示+号图片
				add.setImageResource(R.mipmap.takenpic);
			}
			// 返回控件所在的布局（相当于一个Item的布局）
			return v;
		}
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);

	}

	@Override
	public void onResume() {
		super.onResume();
		
	}
	
	/**
	 * 拍照或选图成功后最多保留4张
	 */
	@Override
	public void takeSuccess(TResult result) {
		// Appends every compressed path from the result to nlist.
		CompressPath=result.getImage().getCompressPath();
		ArrayList<TImage> takep = result.getImages();
		for (int i = 0; i < takep.size(); i++) {
			String p = takep.get(i).getCompressPath();
			nlist.add(p);
		}
		// When the total exceeds four, only the newest four are kept, newest first: [a,b,c] plus
		// [d,e] becomes [e,d,c,b].
		if(nlist.size()>4){
			int index=nlist.size()-4;
			int in3=nlist.size()-3;
			int in2=nlist.size()-2;
			int in1=nlist.size()-1;
			templist.clear();
			templist.add(nlist.get(in1));
			templist.add(nlist.get(in2));
			templist.add(nlist.get(in3));
			templist.add(nlist.get(index));
			nlist.clear();
			nlist.addAll(templist);
		}
		// Redraws the grid before the base class handles the result.
		nAdapt.notifyDataSetChanged();
		super.takeSuccess(result);
	}

	/**
	 * 选择支付的Radio
	 * 
	 */
	class PayTypeChangeListener implements RadioGroup.OnCheckedChangeListener {

		/**
		 * Maps the checked radio to PayType: WeChat 1, Alipay 2, UnionPay 3, balance 4, matching
		 * the codes listed at the field.
		 */
		@Override
		public void onCheckedChanged(RadioGroup group, int checkedId) {
			switch (checkedId) {
			case R.id.pay_zfb:
				PayType = 2;
				break;
			case R.id.pay_btn_wx:
				PayType = 1;
				break;
			case R.id.figure:
				PayType = 4;
				break;
			case R.id.pay_btn_bank:
				PayType = 3;
				break;
			default:
				break;
			}

		}

	}

	// 运费
	@Override
	public void runData(DistMoneyData dist) {
		// A null reply changes nothing.
		if (dist != null) {
			RunMoney = dist.getRunMoney();
			// Shows the fee followed by the currency string, so 12.5 is shown as "12.5" plus that
			// text.
			money.setText(RunMoney+context.getResources().getString(R.string.yuan));
			// 详细地址描述
			String des=dist.getDescription();
			if(des!=null){
				dest_text.setText(des);
			}
			kfals = dist.getEditArea();
			// Code 0 opens a new payment popup, but only after a send; codes 1 and 2 show the
			// nosend and noacpt prompts; any other code only updates the fee text.
			if (kfals == 0) {
				if (ispop) {
					pop = new FootOrderFragment.BusPayPopup(getActivity(),busOnClick, dist);
					pop.showAtLocation(send, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
				}
			} else if (kfals == 1) {
				showdia(context.getResources().getString(R.string.nosend));
			} else if (kfals==2) {
				showdia(context.getResources().getString(R.string.noacpt));
			}
		}
	}

	/**
	 * 支付选择PopupWindow
	 * 
	 */
	public class BusPayPopup extends PopupWindow {
		// The fragment that owns this popup; BusTouchListener reaches it here.
		public final FootOrderFragment fragment = FootOrderFragment.this;

		/**
		 * Inflates select_bus_pay into the fragment's busView field, sets up the payment radios
		 * from the fee reply, and routes back and submit to the given listener.
		 */
		@SuppressWarnings({"deprecation", "static-access"})
		public BusPayPopup(final Activity context, View.OnClickListener itemsOnClick, DistMoneyData money) {

			super(context);
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(context.LAYOUT_INFLATER_SERVICE);
			busView = inflater.inflate(R.layout.select_bus_pay,null);
			RadioGroup group=(RadioGroup) busView.findViewById(R.id.group);
			RadioButton busButton=(RadioButton) busView.findViewById(R.id.figure);
			RadioButton zfbButton=(RadioButton) busView.findViewById(R.id.pay_zfb);
			RadioButton wxButton=(RadioButton) busView.findViewById(R.id.pay_btn_wx);
			RadioButton bankButton=(RadioButton) busView.findViewById(R.id.pay_btn_bank);
			
			if (money!=null) {
				//id 0为否，1为是
				int id = money.getIsBalanacePay();
				double bysMoney = money.getBalanaceAmount();
				if (id == 1) {
					PayType=4;
					busButton.setChecked(true);
					// 余额
					busButton.setText(context.getResources().getString(R.string.bus_pay)+"    "+bysMoney+context.getResources().getString(R.string.yuan));
					busButton.setClickable(true);
					busButton.setTextColor(context.getResources().getColor(R.color.black));
				} else {
					busButton.setClickable(false);
					busButton.setChecked(false);
					busButton.setText(context.getResources().getString(R.string.bus_pay)+"    "+bysMoney+context.getResources().getString(R.string.yuan));
					busButton.setTextColor(context.getResources().getColor(R.color.cartline));
					PayType=1;
				}
			}
			
			// Checks the radio for the current PayType; with a non-null reply this is always 1 or
			// 4.
			if(PayType==1){
				wxButton.setChecked(true);
			}else if(PayType==2){
				zfbButton.setChecked(true);
			}else if(PayType==3){
				bankButton.setChecked(true);
			}else if(PayType==4){
				busButton.setChecked(true);
			}
			
			// The listener is attached after the initial check, so presetting the radio does not
			// fire it.
			group.setOnCheckedChangeListener(new PayTypeChangeListener());
			// 取消按钮
			ImageView back = (ImageView) busView.findViewById(R.id.pot);
			Button sub = (Button) busView.findViewById(R.id.sub);
			// 取消按钮销毁此页面
			back.setOnClickListener(itemsOnClick);
			// Both buttons go to busOnClick when runData builds the popup.
			sub.setOnClickListener(itemsOnClick);
			// 设置PopupWindow的View
			this.setContentView(busView);
			// 设置PopupWindow弹出窗体的宽
			this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
			// 设置PopupWindow弹出窗体的高
			this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
			// 设置PopupWindow弹出窗体可点击
			this.setFocusable(true);
			// 实例化一个ColorDrawable颜色为半透明
			ColorDrawable dw = new ColorDrawable(0xb0000000);
			// 设置PopupWindow弹出窗体的背景
			this.setBackgroundDrawable(dw);
			// busView添加触摸监听
			busView.setOnTouchListener(new BusTouchListener(this,
					FootOrderFragment.this));

		}

	}
	
	
	/**
	 * Back and submit handler for every BusPayPopup.
	 */
	public View.OnClickListener busOnClick = new PayOptionClickListener(this);
	
	
	/*
	 * 数据回显
	 */
	@Override
	public void userData(UserInfoDatas u) {
		// Fills the pickup fields from the user's profile; a null profile opens the set-address
		// prompt instead.
		if (u!=null) {
			// pickId comes from the profile, while areaId comes from MallUtils.districtCode; both
			// feed the fee request on send.
			pickId=u.getAreaId();
			u.getAreaName();
			u.getAddressDetail();
			choress.setText(context.getResources().getString(R.string.maojian));
			// 收货Id
			areaId = MallUtils.districtCode;

			String pName = u.getReceiverName();
			if(pName !=null){
				pike_text.setText(pName);
			}
			String aress = u.getAddressDetail();
			if (aress !=null) {
				useress.setText(aress);
			}
			// Province, city and area names are joined with no separator into the region field.
			String edit_area = u.getProvinceName() + u.getCityName()
					+ u.getAreaName();
			edit_part1.setText(edit_area);
			
			String mbnum=u.getMobileNo();
			
			if (mbnum !=null) {
				picknumber.setText(mbnum);
			}
		}else{
			showDialog();
		}
	}

	
}
