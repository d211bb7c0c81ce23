/*
 * Shows the logged-in user's repair orders as a paged list, filtered by an order status and an
 * order type picked from one drop-down popup, and lets the user call a customer phone number
 * behind the CALL_PHONE runtime permission. Every reload goes through getData, which posts the
 * current mPage, pagesize, statusnum and typenum, with the response handled by the
 * RepairOrderCallback created in init. Pull-to-refresh, load-more, re-showing the fragment and a
 * "refresh" broadcast all restart or advance the same paging state. Lifecycle order matters:
 * findViewsId and initData must run before any refresh callback, because they create the views,
 * the list and the request object.
 */
package com.jallalix.anew.fragment;

import android.Manifest;
import android.support.annotation.NonNull;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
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

import app.fragment.listener.CallPhoneClickListener;
import app.fragment.listener.CancelOrderClickListener;
import app.fragment.listener.HomeOrderDismissListener;
import app.fragment.listener.HomeOrderGrantListener;
import app.fragment.listener.HomeOrderMenuAdapter;
import app.fragment.listener.HomeOrderMenuCloseListener;
import app.fragment.listener.HomeOrderMenuItemClickListener;
import app.fragment.listener.HomeOrderTypeItemClickListener;
import app.fragment.listener.OrderActionClickListener;
import app.fragment.listener.OrderDetailClickListener;
import app.fragment.listener.OrderDetailResultClickListener;
import app.fragment.listener.OrderPhoneClickListener;
import app.fragment.listener.OrderTypeAdapter;
import app.fragment.listener.RepairOrderCallback;
import app.fragment.listener.HomeOrderPermissions;
import app.net.callback.NetworkRequest;
import app.dialog.PromptDialog;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.jallalix.me.R;
import com.jallalix.me.application.App;
import com.jallalix.me.base.BaseFragment;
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
 * app.fragment.listener.HomeOrderPermissions is the hand-written dispatcher for these annotations, so
 * every annotated method must stay non-private and keep its signature.
 */
@RuntimePermissions
public class getHomeOrderFragment extends BaseFragment implements View.OnClickListener, BGARefreshLayout.BGARefreshLayoutDelegate {
    /**
     * supselect opens the status list and supsort opens the type list; both are wired to onClick
     * in bindListener.
     */
    public LinearLayout supselect, supsort;
    public TextView activityTv;
    public TextView product_tv;
    /**
     * A single popup holds both lists, and onClick makes only one of them visible each time it
     * opens.
     */
    public PopupWindow popMenu;
    public ListView popListView;
    public ListView secondlist;
    public LinearLayout show_location;
    public View view_offset;
    public ListView listview;
    public BGARefreshLayout lv;
    /**
     * The same list instance is handed to OrderListAdapter as its orders, so clearing or filling
     * it here changes what the adapter reports.
     */
    public List<RepairOrderList.Data> mlistdata;
    public OrderListAdapter mAdapter;
    /**
     * Gates load-more: onBGARefreshLayoutBeginLoadingMore requests another page only while this is
     * true, and refresh, re-show and initData set it back to true.
     */
    public boolean isPullUp;
    public List<String> mlistmenu;
    public HashMap<String, String> map;
    /**
     * Zero-based page index sent as "pageindex"; with pagesize 10, the first load-more after a
     * refresh asks for page 1.
     */
    public int mPage = 0;
    public int pagesize = 10;
    /**
     * Created in init; getData dereferences it, so no request can be sent before init has run.
     */
    public NetworkRequest<RepairOrderList> OkGos;
    // 适配器
    public ArrayAdapter<String> arr_adapter;
    public String Status = "0";
    /**
     * Nine labels for the status menu, exposed as mlistmenu; the type menu uses the three TypeList
     * labels through mTypeList.
     */
    public String[] menusecond = new String[]{"全部", "待支付", "待受理", "待维修", "结清尾款", "待评价", "已完成", "申请退款", "退款成功"};
    public String[] TypeList = new String[]{"家修", "家政", "家教"};
    public List<String> mTypeList;
    /**
     * Set to 0 when the status list opens and to 2 when the type list opens.
     */
    public int menuIndex = 0; //用来判断第几级
    public RefreshReceiver receiveBroadCast;

    public int position1;
    /**
     * Current filters sent with every request; they start as type "1" and status "0".
     */
    public String typenum = "1";
    public String statusnum = "0";

    /**
     * Builds the shared popup once; it needs context and the screen width, so it runs from
     * initData after context is set.
     */
    private void initPopMenu() {
        View contentView = View.inflate(context, R.layout.item_listview_popwin, null);
        int width = ViewGroup.LayoutParams.MATCH_PARENT;
        int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        popMenu = new PopupWindow(contentView, width, height);
        popMenu.setOnDismissListener(new HomeOrderDismissListener(this));
        // Android treats a popup with a background and focus as dismissable by an outside touch or
        // the back key, which then reaches the dismiss listener set above.
        popMenu.setBackgroundDrawable(new BitmapDrawable());
        popMenu.setFocusable(true);

        popListView = (ListView) contentView.findViewById(R.id.popwin_supplier_list_lv);
        secondlist = (ListView) contentView.findViewById(R.id.secondlist);

        // Both lists are stretched to the full screen width in pixels, overriding whatever width
        // the layout declares.
        ViewGroup.LayoutParams lp = popListView.getLayoutParams();
        lp.width = getScreenWidth();
        popListView.setLayoutParams(lp);

        ViewGroup.LayoutParams lp2 = secondlist.getLayoutParams();
        lp2.width = getScreenWidth();
        secondlist.setLayoutParams(lp2);

        contentView.findViewById(R.id.popwin_supplier_list_bottom).setOnClickListener(
                new HomeOrderMenuCloseListener(this));//关闭menu

        popListView.setOnItemClickListener(new HomeOrderMenuItemClickListener(this));//列表选中
        secondlist.setOnItemClickListener(new HomeOrderTypeItemClickListener(this));//列表选中
    }

    /**
     * Changes the alpha of the whole activity window, not only the popup; onClick passes 0.7 to
     * dim it while a menu is open.
     */
    public void backgroundAlpha(float bgAlpha) {
        Window window = getActivity().getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        window.setAttributes(lp);
    }

    @Override
    public void bindListener() {
        //弹出一级菜单
        supselect.setOnClickListener(this);
        //弹出二级菜单
        supsort.setOnClickListener(this);
    }

    /**
     * Runs only after HomeOrderPermissions reports CALL_PHONE as granted; the dialog's call button
     * hands off to CallPhoneClickListener.
     */
    @NeedsPermission(Manifest.permission.CALL_PHONE)
    public void callPhone() {
        new PromptDialog.PromptDialogBuilder(context)
                .setTitleRes(R.string.dialog_title)
                .setMessage(getString(R.string.customer_phone))
                .setLeftButtonRes(R.string.dialog_cancel_label, null)
                .setRightButton("拨打", new CallPhoneClickListener(this))
                .create()
                .show();
    }


    @Override
    public void findViewsId(View view) {
        view_offset = view.findViewById(R.id.view_offset);
        supselect = (LinearLayout) view.findViewById(R.id.supplier_list_product);
        supsort = (LinearLayout) view.findViewById(R.id.supplier_list_activity);
        activityTv = (TextView) view.findViewById(R.id.supplier_list_activity_tv);
        product_tv = (TextView) view.findViewById(R.id.supplier_list_product_tv);
        show_location = (LinearLayout) view.findViewById(R.id.show_location);
        lv = (BGARefreshLayout) view.findViewById(R.id.lv);
        listview = (ListView) view.findViewById(R.id.listview);
    }

    /**
     * Builds a fresh form map on each call, so parameters never carry over from the previous
     * request. For example, a refresh with the defaults posts pageindex 0, pagesize 10, Status "0"
     * and type "1".
     */
    public void getData(int pageindex, int pagesize, String Status, String typenum) {
        //获取订单列表
        map = new HashMap<String, String>();
        // The user id is read from the login info on every call rather than cached.
        map.put("userid", "" + App.getInstance().getLoginInfo().getId());
        map.put("pageindex", "" + pageindex);
        map.put("pagesize", "" + pagesize);
        map.put("Status", Status);
        map.put("type", typenum);
        OkGos.postForm(ApiUrl.baseShopUrl() + ApiUrl.repairOrderList(), map);
    }

    /**
     * Returns the default display's width in pixels, which needs an attached activity.
     */
    public int getScreenWidth() {
        Point point = new Point();
        getActivity().getWindowManager().getDefaultDisplay().getSize(point);
        return point.x;
    }

    /**
     * Resets paging and creates the response handler before registering this fragment as the
     * refresh delegate, so a refresh cannot fire without OkGos.
     */
    public void init() {
        mPage = 0;
        OkGos = new RepairOrderCallback(this, new RepairOrderList());
        lv.setDelegate(this);
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(context, true);
        lv.setRefreshViewHolder(refreshViewHolder);
    }

    @Override
    public void initContentView() {
        setContentView(R.layout.gethomeorder);
    }

    @Override
    public void initData() {
        // context is assigned first because initPopMenu and the adapter both use it.
        context = getActivity();
        mlistmenu = Arrays.asList(menusecond);
        mTypeList = Arrays.asList(TypeList);
        initPopMenu();
        mlistdata = new ArrayList<RepairOrderList.Data>();
        mlistdata.clear();
        isPullUp = true;
        // The adapter wraps mlistdata itself, not a copy.
        mAdapter = new OrderListAdapter(mlistdata, context);
        init();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        receiveBroadCast = new RefreshReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("refresh");
        try {
            // The receiver is registered on the application context, so it stays live until
            // onDestroyView removes it; a failure here is only printed.
            context.getApplicationContext().registerReceiver(receiveBroadCast, intentFilter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        // When isPullUp is false, returning false tells the layout that no load-more is in
        // progress.
        if (isPullUp) {
            mPage++;
            getData(mPage, pagesize, statusnum, typenum);
            return true;
        }
        return false;
    }

    /**
     * This path resets mPage. The rows are cleared before the request, and
     * load-more never clears them.
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
        mPage = 0;
        mlistdata.clear();
        // Notifying before the request removes the old rows from the screen while the new page
        // loads.
        mAdapter.notifyDataSetChanged();
        getData(mPage, pagesize, statusnum, typenum);
        isPullUp = true;
    }

    @OnNeverAskAgain(Manifest.permission.CALL_PHONE)
    public void onCallPhoneNeverAskAgain() {
        String message = "请为" + getString(R.string.app_name) + "去系统设置里开启电话权限";
        new PromptDialog.PromptDialogBuilder(context)
                .setTitle("无法拨打电话")
                .setMessage(message)
                .setRightButton("确定", null)
                .create()
                .show();
    }

    @Override
    public void onClick(View v) {
        // The two cases differ only in which list is shown, which adapter it gets, and the
        // menuIndex recorded for the item-click listeners.
        switch (v.getId()) {
            case R.id.supplier_list_product:
                popListView.setVisibility(View.VISIBLE);
                secondlist.setVisibility(View.GONE);
                popListView.setAdapter(new HomeOrderMenuAdapter(this, context, mlistmenu, R.layout.popmall_second));//加载适配器
                backgroundAlpha(0.7f); //透明度
                // Anchors the popup under show_location, shifted 2 pixels down.
                popMenu.showAsDropDown(show_location, 0, 2);
                menuIndex = 0;
                break;
            case R.id.supplier_list_activity:
                secondlist.setVisibility(View.VISIBLE);
                popListView.setVisibility(View.GONE);
                secondlist.setAdapter(new OrderTypeAdapter(this, context, mTypeList, R.layout.popmall_second));//加载适配器
                backgroundAlpha(0.7f); //透明度
                popMenu.showAsDropDown(show_location, 0, 2);
                menuIndex = 2;
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        try {
            // Unregistering a receiver that is not registered throws IllegalArgumentException,
            // which is caught and printed here.
            getActivity().getApplicationContext().unregisterReceiver(receiveBroadCast);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This only fires on show or hide transactions, not on the first add. Only a return to visible
     * reloads, with the chosen statusnum, from page 0.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        // Hiding does nothing; showing again restarts from page 0 with the filters that are
        // currently chosen.
        if (!hidden) {
            mPage = 0;
            isPullUp = true;
            mlistdata.clear();
            getData(mPage, pagesize, statusnum, typenum);
        }
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Forwards only the request code and grant results to the dispatcher, which picks
        // callPhone, the denied handler or the never-ask handler.
        HomeOrderPermissions.handleRequestResult(this, requestCode, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public void setphone() {
        // Entry point for placing a call; the dispatcher either calls callPhone straight away or
        // starts the permission request.
        HomeOrderPermissions.requestCallPhone(this);
    }

    @OnPermissionDenied(Manifest.permission.CALL_PHONE)
    public void showCallPhoneDenied() {
        ToastUtils.showShortToast("拒绝电话权限无法拨打电话");
    }

    @OnShowRationale({Manifest.permission.CALL_PHONE})
    public void showRationaleForCallPhone(PermissionRequest request) {
        // The PermissionRequest is handed to both button listeners, so the request can be
        // continued or cancelled from this dialog.
        new PromptDialog.PromptDialogBuilder(context)
                .setTitleRes(R.string.dialog_title)
                .setMessage("拨打电话需要开启电话权限?")
                .setRightButton("开启", new HomeOrderGrantListener(this, request))
                .setLeftButton("不开启", new CancelOrderClickListener(this, request))
                .create()
                .show();
    }

    class RefreshReceiver extends BroadcastReceiver {

        public RefreshReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // The action is checked again even though the filter only matches "refresh". A match
            // reloads page 0 with the current filters.
            if ("refresh".equals(intent.getAction())) {
                mPage = 0;
                mlistdata.clear();
                getData(mPage, pagesize, statusnum, typenum);
            }
        }
    }

    public class OrderListAdapter extends BaseAdapter {
        /**
         * Lets the row listeners, which receive this adapter, reach the enclosing fragment.
         */
        public final getHomeOrderFragment fragment = getHomeOrderFragment.this;
        public List<RepairOrderList.Data> orders;
        public Context context;

        public OrderListAdapter(List<RepairOrderList.Data> orders, Context context) {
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
        public long getItemId(int position) {
            // The position doubles as the id, so ids are not stable once the list is cleared or
            // reloaded.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // A new row is inflated on every call, so any view the switch below leaves untouched
            // keeps its visibility from the layout file.
            convertView = View.inflate(context, R.layout.repair_item_order, null);
            LinearLayout llOut = (LinearLayout) convertView.findViewById(R.id.item_out);
            TextView tv_details = (TextView) convertView.findViewById(R.id.ordeid);            //订单详情
            TextView tv_machinemodel = (TextView) convertView.findViewById(R.id.repair_name);  //地址
            TextView tv_paymoney = (TextView) convertView.findViewById(R.id.paymoney);         //预订时间
            TextView order_state = (TextView) convertView.findViewById(R.id.order_state);      //订单状态
            TextView tv_payfee = (TextView) convertView.findViewById(R.id.pre_time);           //费用
            TextView tv_starttime = (TextView) convertView.findViewById(R.id.contact);         //师傅电话
            TextView btn_return = (TextView) convertView.findViewById(R.id.cellorder);         //申请退款/取消订单
            TextView btn_pay = (TextView) convertView.findViewById(R.id.pay_btn);              //结清尾款
            RepairOrderList.Data data = orders.get(position);
            final String orderId = data.getOrderId();
            // Each listener captures this row's orderId. The action listener also gets the button
            // itself, whose label depends on the status.
            btn_return.setOnClickListener(new OrderActionClickListener(this, btn_return, orderId));
            tv_details.setText(data.getRepairContent());
            llOut.setOnClickListener(new OrderDetailClickListener(this, orderId));

            //结清尾款
            btn_pay.setOnClickListener(new OrderDetailResultClickListener(this, orderId));
            //拨打电话
            tv_starttime.setOnClickListener(new OrderPhoneClickListener(this));
            tv_machinemodel.setText(data.getRepairAddress());
            String repairTime = data.getRepairTime();
            // A time with a T between the date and time parts is shown with a space there instead.
            if (repairTime.contains("T")) {
                repairTime = repairTime.replace("T", " ");
            }
            tv_paymoney.setText(repairTime);
            tv_payfee.setText(data.getOrderAmount() + "元");
            // Each status sets the label and decides which of the refund or review button and the
            // pay button are visible.
            switch (data.getOrderStatus()) {
                // Only the pay button is shown here; the return button keeps its layout
                // visibility.
                case 1:
                    //未支付
                    order_state.setText(context.getResources().getString(R.string.nopay));
                    btn_pay.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    // 工友未受理
                    order_state.setText(context.getResources().getString(R.string.wait_hands));
                    btn_return.setVisibility(View.VISIBLE);
                    btn_return.setText("申请退款");
                    btn_pay.setVisibility(View.GONE);
                    break;
                case 3:
                    //  待维修
                    order_state.setText(context.getResources().getString(R.string.wait_fixs));
                    btn_return.setVisibility(View.VISIBLE);
                    btn_return.setText("申请退款");
                    btn_pay.setVisibility(View.GONE);
                    break;
                // The pay button is not changed here, so its layout visibility applies alongside
                // the refund button.
                case 4:
                    // 待支付尾款
                    order_state.setText(context.getResources().getString(R.string.out_allpay));
                    btn_return.setVisibility(View.VISIBLE);
                    btn_return.setText("申请退款");
                    break;
                case 5:
                    // 待评价
                    order_state.setText("待评价");
                    btn_return.setVisibility(View.VISIBLE);
                    btn_return.setText("去评价");
                    btn_pay.setVisibility(View.GONE);
                    break;
                case 6:
                    // 订单退款审核中
                    order_state.setText("退款审核中");
                    btn_return.setVisibility(View.GONE);
                    btn_pay.setVisibility(View.GONE);
                    break;
                case 7:
                    // 订单退款成功
                    order_state.setText("退款成功");
                    btn_return.setVisibility(View.GONE);
                    btn_pay.setVisibility(View.GONE);
                    break;
                case 8:
                    // 订单退款失败
                    order_state.setText("退款审核失败");
                    btn_return.setVisibility(View.GONE);
                    btn_pay.setVisibility(View.GONE);
                    break;
                case 9:
                    // 订单完成
                    order_state.setText("已完成");
                    btn_return.setVisibility(View.GONE);
                    btn_pay.setVisibility(View.GONE);
                    break;
                // Unknown statuses leave the state text and both buttons exactly as inflated.
                default:
                    break;
            }
            return convertView;
        }

    }
}
