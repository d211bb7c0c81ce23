/*
 * Shows the user's saved products as a pull-to-refresh list, lets the user tick rows, and deletes
 * the ticked ones. A page is requested through CollectListPresenter and arrives in ctListData,
 * which replaces mDatas and installs a new CollectListAdapter over the same batch. The right bar
 * button flips ischecked, which shows or hides the bottom bar and each row's checkbox. doCheckAll
 * and checkGroup keep mId, the selected ids as strings. The delete button joins mId with commas,
 * sends it through DeleteCartPresenter, clears mId and starts a refresh.
 */
package com.jallalix.me.module.mallact;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import app.mall.presenter2.CollectListPresenter;
import app.mall.presenter2.DeleteCartPresenter;
import app.core.module.shop.mall.listener.CollectListListener;
import app.core.module.shop.mall.listener.DeleteCtListener;
import app.mall.listener.CollectListRefreshListener;
import app.mall.listener.CollectItemClickListener;
import app.mall.listener.CollectCheckListener;

import com.jallalix.me.R;
import com.jallalix.me.base.BaseActivity;
import com.jallalix.me.config.ApiUrl;
import com.jallalix.me.model.mall.CollectListDatas;
import com.jallalix.me.widget.refresh.PtrListViewLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 收藏列表界面
 */

public class CollectListActivity extends BaseActivity implements View.OnClickListener,CollectListListener,DeleteCtListener{
    public CollectListPresenter ctListPresenter;
    public DeleteCartPresenter deleteCtPresenter;
    public PtrListViewLayout refresh_list_pinned_ptr;
    public CollectListAdapter ctAdapter;
    public List<CollectListDatas> mDatas;
    /**
     * Selected item ids as decimal strings, built by doCheckAll and checkGroup and emptied after
     * each delete request.
     */
    public List<String> mId;
    public LinearLayout filllayout;
    public CheckBox allcheck;
    public TextView cellcollect,tv_right;
    /**
     * Page index passed to the presenter; loadData resets it to 0 for a pull-down and otherwise
     * passes the current value unchanged.
     */
    public int pageNo=0;
    /**
     * One holder shared by all getView calls; each call points it at the row being bound, so it
     * describes only that row until the next call.
     */
    public ViewHolder vholder =null ;
    /**
     * Manage mode flag: true shows the bottom bar and every row's checkbox, false hides them;
     * flipped by the right bar button.
     */
    public boolean ischecked=false;

    public static void start(Context context) {
        context.startActivity(new Intent(context, CollectListActivity.class));
    }
    @Override
    public void initContentView() {
        setContentView(R.layout.view_pinned_refresh);
    }

    @Override
    public void findViewsId() {
        tv_right = (TextView) findViewById(R.id.navigation_bar_tv_right);
        refresh_list_pinned_ptr= (PtrListViewLayout) findViewById(R.id.refresh_list_pinned_ptr);
        filllayout=(LinearLayout) findViewById(R.id.fill_layout);
        cellcollect = (TextView) findViewById(R.id.cellcollect);
        allcheck = (CheckBox)findViewById(R.id.allcheck);
    }

    @Override
    public void bindListener() {
        refresh_list_pinned_ptr.setOnLoadingListener(new CollectListRefreshListener(this));
    }

    @Override
    public void initData() {

        navigationbar.setTitle(getString(R.string.collect));
        tv_right.setText(context.getResources().getString(R.string.mangecar));
        tv_right.setOnClickListener(this);
        allcheck.setOnClickListener(this);
        cellcollect.setOnClickListener(this);
        mDatas = new ArrayList<>();
        mDatas.clear();
        mId = new ArrayList<>();
        mId.clear();
        // Both presenters get this activity, which implements their listener types, so results
        // come back through ctListData and deleteCt.
        ctListPresenter=new CollectListPresenter(this,this,this);
        deleteCtPresenter=new DeleteCartPresenter(this,this,this);
        refresh_list_pinned_ptr.autoRefresh();
    }
    /**
     *全选,checkboob不是加载在adapter中，所以监听是全部checkBox的点击事件
     */
    private void doCheckAll() {
        // Every item's choosed flag follows the select-all box, and mId is rebuilt to hold every
        // id when the box is ticked and none when it is unticked.
        mId.clear();
        for (int i = 0; i < mDatas.size(); i++) {
            mDatas.get(i).getProduct().setChoosed(allcheck.isChecked());
            if (allcheck.isChecked()) {
                mId.add(String.valueOf(mDatas.get(i).getId()));
            }
        }

        if (ctAdapter!=null) {
            ctAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Adds or removes one row's id in mId. If b is true, the id is appended, so ticking position 2
     * with id 57 adds "57". If b is false, one "57" is removed if present. Adding the same id
     * twice stores a duplicate, and convert would then send it twice.
     */
    public void checkGroup(int position,boolean b) {
        int cutId=mDatas.get(position).getId();
        if (b){
            mId.add(String.valueOf(cutId));
        }else{
            if (mId.contains(String.valueOf(cutId))){
                mId.remove(String.valueOf(cutId));
            }
        }
    }

    /**数据刷新接口*/
    public final void loadData(boolean isDown) {
        //请求页
        pageNo = isDown ? 0 : pageNo;
        // isDown true sends page 0; false sends whatever pageNo already holds.
        ctListPresenter.loadCollectList(pageNo);
    }
    @Override
    public void ctListData(List<CollectListDatas> datas) {
        // The refresh indicator is left on when the batch is null or empty, and turned off when
        // rows arrived.
        refresh_list_pinned_ptr.setRefreshing(datas==null||datas.size()==0);
        if (datas!=null) {
            // mDatas holds only the latest batch, the same one the new adapter below holds, so
            // adapter positions match mDatas.
            mDatas.clear();
            mDatas.addAll(datas);
            ctAdapter  = new CollectListAdapter(context,datas);
            refresh_list_pinned_ptr.setAdapter(ctAdapter);
        }
        // On a null batch no new adapter is made, so any old rows stay on screen and are only
        // redrawn.
        if (ctAdapter!=null) {
            ctAdapter.notifyDataSetChanged();
        }
    }
    /**删除成功回调*/
    @Override
    public void deleteCt(String bean) {
        if (bean!=null){
            Toast.makeText(context, bean, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Cached child views of one collect_item_layout row, stored in that row's tag.
     */
    class ViewHolder {
        public ImageView image;
        public TextView nameText;
        public TextView descText;
        public TextView storeText,hasBuyText;
        public TextView priceText;
        public CheckBox singleCheck;
    }
    /**
     * Inner class so getView can read the activity's ischecked flag and shared vholder directly.
     */
    public class CollectListAdapter extends BaseAdapter{
        public final CollectListActivity activity = CollectListActivity.this;
        public Context context;
        public List<CollectListDatas> datas;
        /**构造方法*/
        public CollectListAdapter(Context context, List<CollectListDatas> datas) {
            super();
            this.context = context;
            this.datas = datas;
        }
        @Override
        public int getCount() {
            return datas.size();
        }
        @Override
        public Object getItem(int position) {
            return datas.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row position doubles as its id.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // A recycled row keeps its holder in the view tag. Fields whose value is null below
            // are reset to the placeholder image or empty text.
            if (convertView==null){
                vholder = new ViewHolder();
                convertView= View.inflate(context, R.layout.collect_item_layout,null);
                convertView.setTag(vholder);
            }else {
                vholder= (ViewHolder) convertView.getTag();
            }
            LinearLayout idtail = (LinearLayout) convertView.findViewById(R.id.idtail);
            // A new click listener carries this row's position, so a recycled row never keeps a
            // stale position.
            idtail.setOnClickListener(new CollectItemClickListener(this,position));
            vholder.image = (ImageView) convertView.findViewById(R.id.image);
            CollectListDatas.Product product = datas.get(position).getProduct();
            // When product is null nothing is rebound, so a recycled view still shows the previous
            // row's values.
            if (product!=null) {
                String imgurl = product.getProductImage();
                if (imgurl != null) {
                    // The stored image path goes through Logosplit and is prefixed with the shop
                    // base URL.
                    Glide.with(context).load(ApiUrl.baseShopUrlP() + Logosplit(imgurl)).placeholder(R.mipmap.defaultpic).into(vholder.image);
                } else {
                    Glide.with(context).load((String) null).placeholder(R.mipmap.defaultpic).into(vholder.image);
                }
                String proname = product.getProductName();
                vholder.nameText = (TextView) convertView.findViewById(R.id.proname);
                if (proname != null) {
                    vholder.nameText.setText(proname);
                } else {
                    vholder.nameText.setText("");
                }
                String prodesc = product.getProductDescription();
                vholder.descText = (TextView) convertView.findViewById(R.id.desc);
                if (prodesc != null) {
                    vholder.descText.setText(prodesc);
                } else {
                    vholder.descText.setText("");
                }
                int proInein = product.getProductCount();
                vholder.storeText = (TextView) convertView.findViewById(R.id.store);
                vholder.storeText.setText("库存" + proInein + "件");
                int prohasbuy = product.getSaleCount();
                vholder.hasBuyText = (TextView) convertView.findViewById(R.id.hasbuy);
                vholder.hasBuyText.setText("已购买" + prohasbuy + "件");
                double proPrice = product.getProductPrice();
                vholder.priceText = (TextView) convertView.findViewById(R.id.textprice);
                vholder.priceText.setText("￥" + proPrice);
                vholder.singleCheck = (CheckBox) convertView.findViewById(R.id.single_check);
                // INVISIBLE rather than GONE keeps the checkbox's space, so rows keep the same
                // layout in both modes.
                if (ischecked){
                    vholder.singleCheck.setVisibility(View.VISIBLE);
                }else{
                    vholder.singleCheck.setVisibility(View.INVISIBLE);
                }
                // The click listener is attached before setChecked. setChecked does not fire an
                // OnClickListener, so restoring the product's choosed state on a recycled row is
                // not taken as a user tick.
                vholder.singleCheck.setOnClickListener(new CollectCheckListener(this,product,position));
                vholder.singleCheck.setChecked(product.getChoosed());
            }
            return convertView;
        }
    }
    /**
     * Joins the ids with commas and drops the trailing one: ["12","57"] becomes "12,57", and an
     * empty list gives an empty string.
     */
    private String convert(List<String> list)
    {
        StringBuilder sb = new StringBuilder();
        for(String i:list)
        {
            sb.append(i+",");
        }
        if(sb.length()!=0)
            sb.deleteCharAt(sb.length()-1);
        return sb.toString();
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.navigation_bar_tv_right:
                // The bar is toggled here, and the rows are rebound so their checkboxes follow.
                ischecked=!ischecked;
                if (ctAdapter!=null) {
                    ctAdapter.notifyDataSetChanged();
                }
                if (ischecked){
                    filllayout.setVisibility(View.VISIBLE);
                }else {
                    filllayout.setVisibility(View.GONE);
                }
                break;
            case R.id.cellcollect:
                //先判断有没有收藏，再判断有没有选中的条目，才能确定删除的条目.
                if (mDatas.size()>0) {
                    if (mId.size() > 0) {
                        String ids=convert(mId);
                        deleteCtPresenter.deleteCart(ids);
                        // mId is emptied right after sending, so the next selection starts from
                        // nothing, and the refresh then reloads the list.
                        mId.clear();
                        refresh_list_pinned_ptr.autoRefresh();
                    } else {
                        Toast.makeText(context,context.getResources().getString(R.string.chosect), Toast.LENGTH_SHORT).show();
                    }
                }else {
                    Toast.makeText(context,context.getResources().getString(R.string.hintct), Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.allcheck:
                // 全选点击事件
                doCheckAll();
                break;
        }
    }
}
