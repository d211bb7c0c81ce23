/*
 * Shows the signed-in user's repair orders page by page, with a drop-down popup for filtering.
 * There are two header buttons. Each opens the same PopupWindow, showing either the order-status
 * list or the service-type list, and the item listeners receive this activity. getData posts a
 * form request for one page of orders through the MayunOrderListCallback created in init.
 * Pull-down refresh restarts at page 0 with an emptied list, and load-more requests the next page
 * while isPullUp is true. Calling customer service goes through PermissionsDispatcher's CALL_PHONE
 * flow before the call dialog appears.
 */
package com.jallalix.anew.activity;

import android.Manifest;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;

import app.listener.MayunOrderTypeClickListener;
import app.listener.MayunOrderListCallback;
import app.listener.CallCustomerServiceClickListener;
import app.listener.CancelClickListener;
import app.listener.OrderDialogClickListener;
import app.listener.MayunOrderMenuAdapter;
import app.listener.MayunOrderTypeAdapter;
import app.listener.PopupDismissListener;
import app.listener.PopupCloseClickListener;
import app.listener.MayunOrderMenuItemClickListener;
import app.listener.OrderActionClickListener;
import app.listener.RepairOrderClickListener;
import app.listener.RepairOrderResultListener;
import app.listener.CallPhoneClickListener;
import app.listener.CallPhonePermissions;
import app.net.callback.NetworkRequest;
import app.dialog.PromptDialog;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.jallalix.me.R;
import com.jallalix.me.application.App;
import com.jallalix.me.config.ApiUrl;
import com.jallalix.me.model.pairmodel.RepairOrderList;
import com.jallalix.me.util.ToastUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

/**
 * 蚂郧订单页面
 */
@RuntimePermissions
public class MayunOrder extends BaseActivityNew implements View.OnClickListener,BGARefreshLayout.BGARefreshLayoutDelegate{
    public ListView listview;
    public BGARefreshLayout lv;
    public RepairOrderAdapter mAdapter;
    /**
     * Shared by reference with mAdapter, so clearing or adding entries here changes what the
     * adapter reports once notifyDataSetChanged is called.
     */
    public List<RepairOrderList.Data> mlistdata;

    /**
     * Zero-based page sent as pageindex. init and pull-down refresh reset it to 0, and each
     * load-more adds one.
     */
    public int mPage = 0;
    public int pagesize = 10;
    public HashMap<String, String> map;
    public NetworkRequest<RepairOrderList> OkGos;
    /**
     * Gate for load-more: while false, onBGARefreshLayoutBeginLoadingMore sends no request and
     * returns false.
     */
    public boolean isPullUp;
    public TextView activityTv;
    public LinearLayout supselect;
    public LinearLayout show_location;
    public PopupWindow popMenu;
    public ListView popListView;
    public View view_offset;
    /**
     * Positions match the status codes handled in getView: position 1 is status 1 (待支付) up to
     * position 9 (已完成), and position 0 is 全部.
     */
    public String[] menusecond = new String[]{"全部", "待支付", "待受理", "待维修", "支付尾款", "待评价", "退款审核中", "退款成功", "退款审核失败", "已完成"};
    public String[] TypeList = new String[]{"家修", "家政", "家教"};
    public List<String> mlistmenu;
    /**
     * onClick sets this each time the popup opens: 0 while the status list shows, 2 while the type
     * list shows.
     */
    public int menuIndex = 0;
    public LinearLayout supsort;
    public TextView product_tv;
    public ListView secondlist;
    public List<String> mTypeList;
    /**
     * Only the first load in initData sends Status. Refresh and load-more send statusnum and
     * typenum instead, and all three start as "0".
     */
    public String Status = "0";
    public String typenum = "0";
    public String statusnum = "0";
    public ArrayAdapter<String> arr_adapter;
    public int position1;
    @Override
    public void initContentView() {
        // initData finds its views in this layout, so it only works after this has run.
        setContentView(R.layout.activity_mayun_order);
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        view_offset = findViewById(R.id.view_offset);
        supselect = (LinearLayout) findViewById(R.id.supplier_list_product);
        supsort = (LinearLayout) findViewById(R.id.supplier_list_activity);

        activityTv = (TextView) findViewById(R.id.supplier_list_activity_tv);
        product_tv = (TextView) findViewById(R.id.supplier_list_product_tv);
        show_location = (LinearLayout) findViewById(R.id.show_location);
        lv = (BGARefreshLayout) findViewById(R.id.lv);
        listview = (ListView) findViewById(R.id.listview);
        // Has to be assigned before initPopMenu and the adapter use context a few lines below.
        context = this;
        // Arrays.asList returns fixed-size lists backed by the arrays: they can be read and
        // indexed, but adding or removing throws.
        mlistmenu = Arrays.asList(menusecond);
        mTypeList = Arrays.asList(TypeList);
        setTitleString("蚂郧订单");
        initPopMenu();
        mlistdata = new ArrayList<>();
        mlistdata.clear();
        isPullUp = true;
        mAdapter = new RepairOrderAdapter(mlistdata, context);
        // init creates OkGos, so it must come before getData, which posts through it.
        init();
        getData(0, pagesize,Status,typenum);
    }


    /**
     * 初始化弹出窗口
     */
    private void initPopMenu() {
        View view = View.inflate(context, R.layout.item_listview_popwin, null);
        // A single popup serves both header buttons; onClick picks which of its two lists is
        // visible.
        popMenu = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        popMenu.setOnDismissListener(new PopupDismissListener(this));
        // Setting a non-null background together with focusable lets an outside touch or the back
        // key dismiss the popup on older platform versions.
        popMenu.setBackgroundDrawable(new BitmapDrawable());
        popMenu.setFocusable(true);
        // 初始化
        popListView = (ListView) view.findViewById(R.id.popwin_supplier_list_lv);
        secondlist = (ListView) view.findViewById(R.id.secondlist);

        ViewGroup.LayoutParams layoutParams1 = popListView.getLayoutParams();
        // Both lists are forced to the full display width in pixels, whatever width the inflated
        // layout gave them.
        layoutParams1.width = getScreenWidth();
        popListView.setLayoutParams(layoutParams1);

        ViewGroup.LayoutParams layoutParams2 = secondlist.getLayoutParams();
        layoutParams2.width = getScreenWidth();
        secondlist.setLayoutParams(layoutParams2);

        // 初始屏幕准备
        View view_asPopViewBottom = view.findViewById(R.id.popwin_supplier_list_bottom);
        // Tapping the area below the lists closes the popup through PopupCloseClickListener.
        view_asPopViewBottom.setOnClickListener(new PopupCloseClickListener(this));
        //一级列表点击监听
        popListView.setOnItemClickListener(new MayunOrderMenuItemClickListener(this));
        //二级列表点击监听
        secondlist.setOnItemClickListener(new MayunOrderTypeClickListener(this));
    }

    /**
     * Changes the alpha of the whole activity window, for example 0.7f while the popup is open.
     */
    public void backgroundAlpha(float bgAlpha)
    {
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        // getAttributes returns parameters that only take effect once they are written back here.
        window.setAttributes(lp);
    }

    /**
     * 屏幕宽
     */
    public int getScreenWidth() {
        android.graphics.Point outSize = new android.graphics.Point();
        // getSize fills outSize with the default display's size in pixels, and only the x value is
        // used.
        getWindowManager().getDefaultDisplay().getSize(outSize);
        return outSize.x;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.supplier_list_product:
                popListView.setVisibility(View.VISIBLE);
                secondlist.setVisibility(View.GONE);
                // The adapter is rebuilt on every open, so the list is filled from mlistmenu
                // afresh each time.
                popListView.setAdapter(new MayunOrderMenuAdapter(this, context, mlistmenu, R.layout.popmall_second));
                backgroundAlpha(0.7f);
                // Drops the popup 2 px below show_location with no horizontal shift.
                popMenu.showAsDropDown(show_location, 0, 2);
                menuIndex = 0;
                break;
            case R.id.supplier_list_activity:
                secondlist.setVisibility(View.VISIBLE);
                popListView.setVisibility(View.GONE);
                secondlist.setAdapter(new MayunOrderTypeAdapter(this, context, mTypeList, R.layout.popmall_second));
                backgroundAlpha(0.7f);
                popMenu.showAsDropDown(show_location, 0, 2);
                menuIndex = 2;
                break;
        }
    }

    @Override
    public void bindListener() {
        supselect.setOnClickListener(this);
        supsort.setOnClickListener(this);
    }

    /**
     * Renders mlistdata rows and builds one listener per button with the row's orderId. The
     * listeners receive the adapter, and the adapter exposes the outer screen through activity.
     */
    public class RepairOrderAdapter extends BaseAdapter {
        public List<RepairOrderList.Data> orders;
        public Context context;
        public final MayunOrder activity = MayunOrder.this;

        public RepairOrderAdapter(List<RepairOrderList.Data> orders, Context context) {
            super();
            this.orders = orders;
            this.context = context;
        }

        @Override
        public int getCount() {
            return orders.size();
        }

        @Override
        public Object getItem(int position) {
            return orders.get(position);
        }

        @Override
        public long getItemId(int id) {
            // The position doubles as the id.
            return id;
        }

        @Override
        public View getView(int position, View v, ViewGroup parent) {
            // A new row is inflated on every call. Any visibility a case below does not set
            // therefore keeps its layout default.
            v = View.inflate(context, R.layout.repair_item_order, null);
            LinearLayout ll_out = (LinearLayout) v.findViewById(R.id.item_out);
            TextView tv_ordeid = (TextView) v.findViewById(R.id.ordeid);
            TextView tv_name = (TextView) v.findViewById(R.id.repair_name);
            TextView tv_paymoney = (TextView) v.findViewById(R.id.paymoney);
            TextView tv_orderstate = (TextView) v.findViewById(R.id.order_state);
            TextView tv_preprice = (TextView) v.findViewById(R.id.pre_time);
            TextView concat = (TextView) v.findViewById(R.id.contact);
            TextView cellorder = (TextView) v.findViewById(R.id.cellorder);
            TextView tv_payorder = (TextView) v.findViewById(R.id.pay_btn);

            RepairOrderList.Data repairon = orders.get(position);
            String orderId = repairon.getOrderId();
            // cellorder's listener gets the view itself, whose text (申请退款 or 去评价) is set by the
            // status switch below.
            cellorder.setOnClickListener(new OrderActionClickListener(this,cellorder,orderId));
            tv_ordeid.setText(repairon.getRepairContent());

            ll_out.setOnClickListener(new RepairOrderClickListener(this,orderId));
            tv_payorder.setOnClickListener(new RepairOrderResultListener(this,orderId));

            concat.setOnClickListener(new CallPhoneClickListener(this));
            tv_name.setText(repairon.getRepairAddress()); //服务地址
            String fwsj = repairon.getRepairTime();
            // Every T is replaced by a space, so "aTb" becomes "a b". getRepairTime must not
            // return null here.
            if(fwsj.contains("T")) {
                fwsj = fwsj.replace("T", " ");
            }
            tv_paymoney.setText(fwsj); //服务时间
            tv_preprice.setText(repairon.getOrderAmount() + "元"); //预收费价格
            // Values outside 1–9 match no case and leave the state text and buttons as inflated.
            // Case 4 sets only cellorder and keeps the pay button's inflated visibility.
            switch (repairon.getOrderStatus()) {  //订单类型 订单状态 1:待支付 2:待受理 3:待维修  4:支付尾款 5:待评价 6:退款审核中 7:退款成功 8:退款审核失败 9.已完成
                case 1:
                    tv_orderstate.setText(context.getResources().getString(R.string.nopay));
                    tv_payorder.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    tv_orderstate.setText(context.getResources().getString(R.string.wait_hands));
                    cellorder.setVisibility(View.VISIBLE);
                    cellorder.setText("申请退款");
                    tv_payorder.setVisibility(View.GONE);
                    break;
                case 3:
                    tv_orderstate.setText(context.getResources().getString(R.string.wait_fixs));
                    cellorder.setVisibility(View.VISIBLE);
                    cellorder.setText("申请退款");
                    tv_payorder.setVisibility(View.GONE);
                    break;
                case 4:
                    tv_orderstate.setText(context.getResources().getString(R.string.out_allpay));
                    cellorder.setVisibility(View.VISIBLE);
                    cellorder.setText("申请退款");
                    break;
                case 5:
                    tv_orderstate.setText("待评价");
                    cellorder.setVisibility(View.VISIBLE);
                    cellorder.setText("去评价");
                    tv_payorder.setVisibility(View.GONE);
                    break;
                case 6:
                    tv_orderstate.setText("退款审核中");
                    cellorder.setVisibility(View.GONE);
                    tv_payorder.setVisibility(View.GONE);
                    break;
                case 7:
                    tv_orderstate.setText("退款成功");
                    cellorder.setVisibility(View.GONE);
                    tv_payorder.setVisibility(View.GONE);
                    break;
                case 8:
                    tv_orderstate.setText("退款审核失败");
                    cellorder.setVisibility(View.GONE);
                    tv_payorder.setVisibility(View.GONE);
                    break;
                case 9:
                    tv_orderstate.setText("已完成");
                    cellorder.setVisibility(View.GONE);
                    tv_payorder.setVisibility(View.GONE);
                    break;
            }
            return v;
        }

    }

    public void init() {
        mPage = 0;
        // All responses to getData land in this callback, which is built with the activity.
        OkGos = new MayunOrderListCallback(this,new RepairOrderList());
        lv.setDelegate(this);
        // The true argument enables the load-more footer, which triggers
        // onBGARefreshLayoutBeginLoadingMore.
        lv.setRefreshViewHolder(new cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder(context, true));
    }

    /**
     * 请求网络
     */
    public void getData(int index, int pagesize, String Status, String type) {
        // A new map per request, so no parameter from an earlier page carries over.
        map = new HashMap<>();
        map.put("userid", "" + App.getInstance().getLoginInfo().getId());
        map.put("pageindex", index + "");
        map.put("pagesize", pagesize + "");
        map.put("Status", Status);
        map.put("type", type);
        // Sends the five parameters as a form POST. For example, the second page sends pageindex
        // "1" and pagesize "10".
        OkGos.postForm(ApiUrl.baseShopUrl() + ApiUrl.repairOrderList(), map);
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {  //传过去0
        mPage = 0;
        // The list is emptied and the adapter notified before the request, so rows from the old
        // filter are not shown while page 0 loads.
        mlistdata.clear();
        mAdapter.notifyDataSetChanged();
        getData(mPage, pagesize,statusnum,typenum);
        // Re-enables load-more after a refresh.
        isPullUp = true;
    }

    /**
     * 加载更多
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        if (isPullUp) {
            // Advances before the request, so after the first page (0) this asks for page 1.
            // Returning true reports that loading has started.
            mPage++;
            getData(mPage, pagesize, statusnum, typenum);
            return true;
        } else {
            return false;
        }
    }


    /**
     * 打电话方法
     */
    public void setphone(){ //计算权限
        // Entry point for calling. The permission helper runs callPhone when CALL_PHONE is
        // granted, or one of the handlers below otherwise.
        CallPhonePermissions.requestCallPhone(MayunOrder.this);
    }

    /**
     * Runs only after CALL_PHONE is granted. The actual dialing is left to
     * CallCustomerServiceClickListener on the right button.
     */
    @NeedsPermission(Manifest.permission.CALL_PHONE)
    public void callPhone() {
        new PromptDialog.PromptDialogBuilder(context)
                .setTitleRes(R.string.dialog_title)
                .setMessage(getString(R.string.customer_phone))
                .setLeftButtonRes(R.string.dialog_cancel_label, null)
                .setRightButton("拨打", new CallCustomerServiceClickListener(this))
                .create()
                .show();

    }

    /**
     * The user's choice goes to the pending request through the two listeners, which receive it to
     * proceed or cancel.
     */
    @OnShowRationale(Manifest.permission.CALL_PHONE)
    public void showRationaleForCallPhone(final PermissionRequest request) {
        new PromptDialog.PromptDialogBuilder(context)
                .setTitleRes(R.string.dialog_title)
                .setMessage("拨打电话需要开启电话权限?")
                .setRightButton("开启", new OrderDialogClickListener(this,request))
                .setLeftButton("不开启",new CancelClickListener(this,request))
                .create()
                .show();
    }


    @OnPermissionDenied(Manifest.permission.CALL_PHONE)
    public void showCallPhoneDenied() {
        ToastUtils.showShortToast("拒绝电话权限无法拨打电话");
    }


    /**
     * Reached once the user has chosen not to be asked again, so only system settings can grant
     * the permission.
     */
    @OnNeverAskAgain(Manifest.permission.CALL_PHONE)
    public void onCallPhoneNeverAskAgain() {
        new PromptDialog.PromptDialogBuilder(context)
                .setTitle("无法拨打电话")
                .setMessage("请为" + getString(R.string.app_name).concat("去系统设置里开启电话权限"))
                .setRightButton("确定", null)
                .create()
                .show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Forwards the result to the permission helper so it can dispatch to callPhone or one of
        // the denial handlers.
        CallPhonePermissions.onCallPhonePermissionResult(this, requestCode, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

}
