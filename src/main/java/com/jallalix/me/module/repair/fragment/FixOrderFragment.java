/*
 * Shows a paged, pull-to-refresh list of repair orders for the logged-in user, filtered by an
 * order status and an order type chosen from a popup menu. getData posts the user id, page index,
 * page size, status and type through the RepairListCallback held in OkGos, which is given this
 * fragment. The BGARefreshLayout delegate methods drive paging: a refresh resets to page 0 and
 * clears the list, and loading more moves to the next page while isPullUp allows it. The popup
 * menus, the row buttons and the CALL_PHONE permission dialogs hand their events to listener
 * classes that receive this fragment or its adapter.
 */
package com.jallalix.me.module.repair.fragment;

import android.Manifest;
import android.support.annotation.NonNull;

import android.content.Context;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.dialog.PromptDialog;
import app.net.callback.NetworkRequest;
import app.net.request.RequestBuilder;
import app.repair.listener2.ActivityTypeAdapter;
import app.repair.listener2.CallPhoneDialogListener;
import app.repair.listener2.CallPhonePermissions;
import app.repair.listener2.CancelDialogListener;
import app.repair.listener2.CancelOrderCallback;
import app.repair.listener2.CancelOrderSetCallback;
import app.repair.listener2.CellOrderClickListener;
import app.repair.listener2.ConfirmDialogListener;
import app.repair.listener2.FixOrderMenuAdapter;
import app.repair.listener2.FixOrderTypeClickListener;
import app.repair.listener2.MenuClickListener;
import app.repair.listener2.MenuItemClickListener;
import app.repair.listener2.PhoneClickListener;
import app.repair.listener2.PopDismissListener;
import app.repair.listener2.RepairListCallback;
import app.repair.listener2.RepairTailClickListener;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;

import com.jallalix.me.R;
import com.jallalix.me.application.App;
import com.jallalix.me.base.BaseFragment;
import com.jallalix.me.config.ApiUrl;
import com.jallalix.me.model.common.mallcommon.BaseDatamall;
import com.jallalix.me.model.common.mallcommon.ResponseObjectSet;
import com.jallalix.me.model.pairmodel.RepairOrderList;
import com.jallalix.me.util.ToastUtils;
import com.jallalix.net.common.ApiParams;
import com.jallalix.net.common.HttpHeader;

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
 * 订单列表
 */
@RuntimePermissions
public class FixOrderFragment extends BaseFragment implements View.OnClickListener, BGARefreshLayout.BGARefreshLayoutDelegate {
    public View view_offset;
    public View iv_back;
    public LinearLayout supsort, supselect;
    public BGARefreshLayout lv;
    public TextView tv_close;
    public TextView activityTv, product_tv;
    /**
     * These are built with Arrays.asList, so they are fixed-size views of the arrays below: set
     * works, but add and remove throw.
     */
    public List<String> mlistmenu, mTypeList, mstatusID, mtypeID;
    public List<RepairOrderList.Data> mlistdata;
    public RepairOrderAdapter mAdapter;
    public ListView listview, popListView, secondlist;

    public PopupWindow popMenu;
    /**
     * Load-more goes ahead only while this is true. initData, a refresh and a return to visibility
     * all set it back to true.
     */
    public boolean isPullUp;
    public HashMap<String, String> map;
    public int position1;
    /**
     * Zero-based page index, sent as "pageindex". The first load-more after page 0 asks for page
     * 1.
     */
    public int mPage = 0;// 页数
    public int pagesize = 10;// 一页的数据
    public NetworkRequest<RepairOrderList> OkGos;
    /**
     * Status and type are the filters that init and onHiddenChanged request with. A refresh and a
     * load-more send statusnum and typenum instead.
     */
    public String Status = "0";// 订单状态
    public String type = "1";// 订单种类
    /**
     * Both arrays have nine entries, so position i of the status menu pairs with statusID[i]; for
     * example, index 1 pairs with "1".
     */
    public String[] menusecond = {"全部", "待支付", "待受理", "待维修", "结清尾款", "待评价", "已完成", "申请退款", "退款成功"};
    /**
     * Three labels that pair by position with the three ids in typeID.
     */
    public String[] TypeList = {"家修", "家政", "家教"};
    public String[] typeID = {"1", "2", "3"};
    public String[] statusID = {"0", "1", "2", "3", "4", "5", "6", "7", "8"};
    /**
     * Set to 0 when the status menu opens and to 2 when the type menu opens.
     */
    public int menuIndex = 0;
    /**
     * Field initialisers run in order, so these start as "0" and "1", copied from Status and type.
     */
    public String statusnum = Status, typenum = type;
    public ArrayAdapter<String> arr_adapter;


    @Override
    public void initContentView() {
        setContentView(R.layout.fix_order);
    }

    @Override
    public void findViewsId(View view) {
        view_offset = view.findViewById(R.id.view_offset);
        iv_back = view.findViewById(R.id.iv_back);
        supselect = (LinearLayout) view.findViewById(R.id.supplier_list_product);
        supsort = (LinearLayout) view.findViewById(R.id.supplier_list_activity);
        activityTv = (TextView) view.findViewById(R.id.supplier_list_activity_tv);
        product_tv = (TextView) view.findViewById(R.id.supplier_list_product_tv);
        tv_close = (TextView) view.findViewById(R.id.tv_close);
        lv = (BGARefreshLayout) view.findViewById(R.id.lv);
        listview = (ListView) view.findViewById(R.id.listview);
    }

    @Override
    public void initData() {
        // context must be set before initPopMenu and the adapter, because both build views from
        // it.
        context = getActivity();
        this.initOffsetViewHeight(view_offset);

        mlistmenu = Arrays.asList(menusecond);
        mTypeList = Arrays.asList(TypeList);
        mtypeID = Arrays.asList(typeID);
        mstatusID = Arrays.asList(statusID);
        initPopMenu();
        mlistdata = new ArrayList<>();
        mlistdata.clear();
        isPullUp = true;
        // The adapter wraps this same list object, so clearing mlistdata empties the adapter's
        // items as well.
        mAdapter = new RepairOrderAdapter(mlistdata, context);
        init();

    }

    /**
     * Width in pixels of the default display as reported by Display.getSize. It is used to stretch
     * both popup lists.
     */
    public int getScreenWidth() {
        Point currentSize = new Point();
        getActivity().getWindowManager().getDefaultDisplay().getSize(currentSize);
        return currentSize.x;
    }

    /**
     * Builds one full-screen popup that holds two lists, the status list and the type list;
     * onClick decides which one is visible.
     */
    private void initPopMenu() {
        View contentView = View.inflate(context, R.layout.item_listview_popwin, null);
        popMenu = new PopupWindow(contentView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        popMenu.setOnDismissListener(new PopDismissListener(this));
        // A background drawable lets the focusable popup be dismissed by a touch outside it or by
        // the back key.
        popMenu.setBackgroundDrawable(new BitmapDrawable());
        // 设置popupWindow可以获取焦点
        popMenu.setFocusable(true);
        popListView = (ListView) contentView.findViewById(R.id.popwin_supplier_list_lv);
        secondlist = (ListView) contentView.findViewById(R.id.secondlist);
        ViewGroup.LayoutParams params = popListView.getLayoutParams();
        // Both lists are widened to the full screen width, whatever width the layout gives them.
        params.width = getScreenWidth();
        popListView.setLayoutParams(params);
        ViewGroup.LayoutParams params2 = secondlist.getLayoutParams();
        params2.width = getScreenWidth();
        secondlist.setLayoutParams(params2);
        // Taps on the popup's bottom area go to MenuClickListener, and taps on list items go to
        // the two item listeners.
        contentView.findViewById(R.id.popwin_supplier_list_bottom).setOnClickListener(new MenuClickListener(this));
        popListView.setOnItemClickListener(new MenuItemClickListener(this));
        secondlist.setOnItemClickListener(new FixOrderTypeClickListener(this));

    }

    @Override
    public void bindListener() {
        iv_back.setOnClickListener(this);
        tv_close.setOnClickListener(this);
        supselect.setOnClickListener(this);
        supsort.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
            case R.id.tv_close:
                // The back icon and the close text both run finish from BaseFragment.
                finish();
                break;
            case R.id.supplier_list_product:
                // Opens the status menu. It shows only the status list and gives it a new adapter
                // every time it opens.
                popListView.setVisibility(View.VISIBLE);
                secondlist.setVisibility(View.GONE);
                FixOrderMenuAdapter adapter2 = new FixOrderMenuAdapter(this, context, mlistmenu, R.layout.popmall_second);
                popListView.setAdapter(adapter2);
                // The menu drops down 2 pixels below the status label.
                popMenu.showAsDropDown(product_tv, 0, 2);
                menuIndex = 0;

                break;
            case R.id.supplier_list_activity:
                // Opens the type menu in the same popup, this time with only the type list
                // visible.
                secondlist.setVisibility(View.VISIBLE);
                popListView.setVisibility(View.GONE);
                ActivityTypeAdapter adapter1 = new ActivityTypeAdapter(this, context, mTypeList, R.layout.popmall_second);
                secondlist.setAdapter(adapter1);
                popMenu.showAsDropDown(activityTv, 0, 2);
                menuIndex = 2;
                break;
        }
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning true tells the refresh layout that a load is under way; returning false means
        // there is nothing more to load.
        if (isPullUp) {
            mPage++;
            getData(mPage, pagesize, statusnum, typenum);
            return true;
        }
        return false;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // The list is cleared and the adapter notified before the request, so old rows disappear
        // at once; isPullUp is then reset so load-more can run again.
        mPage = 0;
        mlistdata.clear();
        mAdapter.notifyDataSetChanged();
        getData(mPage, pagesize, statusnum, typenum);
        isPullUp = true;
    }

    public void init() {
        mPage = 0;
        // OkGos has to exist before the first getData call, because getData posts through it.
        OkGos = new RepairListCallback(this, new RepairOrderList());
        lv.setDelegate(this);
        // The true argument turns on the load-more footer.
        BGARefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(context, true);
        lv.setRefreshViewHolder(refreshViewHolder);
        // The first request uses Status "0" and type "1", page 0.
        getData(mPage, pagesize, Status, type);
    }

    /**
     * The parameters shadow the fields of the same names. A new map is built on every call; for
     * page 2 it carries "pageindex"="2" and "pagesize"="10", and userid comes from the current
     * login info.
     */
    public void getData(int mPage, int pagesize, String Status, String type) {
        map = new HashMap<>();
        map.put("userid", "" + App.getInstance().getLoginInfo().getId());
        map.put("pageindex", "" + mPage);
        map.put("pagesize", "" + pagesize);
        map.put("Status", Status);
        map.put("type", type);
        OkGos.postForm(ApiUrl.baseShopUrl() + ApiUrl.repairOrderList(), map);
    }

    /**
     * The order id is appended straight to the cancel URL. The response is parsed as BaseDatamall
     * and handled by CancelOrderCallback.
     */
    public void cancelOrder(String orderid, Context context) {
        new ApiParams();
        new RequestBuilder().setUrl(ApiUrl.cellRunOrder() + "orderid=" + orderid).setDataType(BaseDatamall.class).build().execute(new CancelOrderCallback(this, context));
    }

    /**
     * Sends the order id on the deletion URL with a "post" header. The response is read as a
     * ResponseObjectSet of BaseDatamall and passed to CancelOrderSetCallback.
     */
    public void cellorder(String orderid) {
        ApiParams apiParams = new ApiParams();
        new RequestBuilder().setUrl(ApiUrl.deleRepairOrder() + "orderid=" + orderid).setHeaders(new HttpHeader().with("post", "post")).setParams(apiParams).setDataTypes(ResponseObjectSet.class, BaseDatamall.class).build().execute(new CancelOrderSetCallback(this));
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Each time the fragment becomes visible again, paging restarts from page 0 with the
        // Status and type fields.
        if (!hidden) {
            mlistdata.clear();
            mPage = 0;
            isPullUp = true;
            getData(mPage, pagesize, Status, type);
        }
        super.onHiddenChanged(hidden);
    }

    /**
     * Binds each RepairOrderList.Data to a row and attaches the listeners for cancelling an order,
     * opening its detail and calling.
     */
    public class RepairOrderAdapter extends BaseAdapter {
        public List<RepairOrderList.Data> items;
        public Context context;
        // The fragment that owns this adapter; the row listeners call back into it.
        public final FixOrderFragment fragment = FixOrderFragment.this;

        /**
         * The adapter keeps the caller's list rather than a copy, so changes made in the fragment
         * show up here after a notify.
         */
        public RepairOrderAdapter(List<RepairOrderList.Data> items, Context context) {
            this.items = items;
            this.context = context;

        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row position serves as the id, so ids are not stable across reloads.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A fresh row is inflated on every call, so no view state carries over from a recycled
            // row.
            convertView = View.inflate(context, R.layout.repair_item_order, null);
            LinearLayout item_out = (LinearLayout) convertView.findViewById(R.id.item_out);
            TextView ordeid = (TextView) convertView.findViewById(R.id.ordeid);
            TextView repair_name = (TextView) convertView.findViewById(R.id.repair_name);
            TextView paymoney = (TextView) convertView.findViewById(R.id.paymoney);
            TextView order_state = (TextView) convertView.findViewById(R.id.order_state);
            TextView pre_time = (TextView) convertView.findViewById(R.id.pre_time);
            TextView contact = (TextView) convertView.findViewById(R.id.contact);
            TextView cellorder = (TextView) convertView.findViewById(R.id.cellorder);
            // The order id is captured once for both the cancel listener and the detail listener.
            final String ordernum = items.get(position).getOrderId();

            cellorder.setOnClickListener(new CellOrderClickListener(this, ordernum));

            ordeid.setText(context.getResources().getString(R.string.number_fixed) + ordernum);
            item_out.setOnClickListener(new RepairTailClickListener(this, ordernum));

            contact.setOnClickListener(new PhoneClickListener(this));
            repair_name
                    .setText(context.getResources().getString(R.string.pair_xm) + items.get(position).getRepairContent());

            paymoney.setText(context.getResources().getString(R.string.zhifu_je)
                    + items.get(position).getOrderAmount() + context.getResources().getString(R.string.yuan));
            // Only status 1 shows the cancel button. A status outside 1 to 8 leaves the status
            // text and the button as the layout inflates them.
            switch (items.get(position).getOrderStatus()) {
                case 1:
                    order_state.setText(context.getResources().getString(R.string.nopay));
                    cellorder.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    order_state.setText(context.getResources().getString(R.string.wait_hands));
                    cellorder.setVisibility(View.GONE);
                    break;
                case 3:
                    order_state.setText(context.getResources().getString(R.string.wait_fixs));
                    cellorder.setVisibility(View.GONE);
                    break;
                case 4:
                    order_state.setText(context.getResources().getString(R.string.out_allpay));
                    cellorder.setVisibility(View.GONE);
                    break;
                case 5:
                    order_state.setText(context.getResources().getString(R.string.waitjudge));
                    cellorder.setVisibility(View.GONE);
                    break;
                case 6:
                    order_state.setText(context.getResources().getString(R.string.has_finished));
                    cellorder.setVisibility(View.GONE);
                    break;
                case 7:
                    order_state.setText(context.getResources().getString(R.string.costedback));
                    cellorder.setVisibility(View.GONE);
                    break;
                case 8:
                    order_state.setText(context.getResources().getString(R.string.costed_sucess));
                    cellorder.setVisibility(View.GONE);
                    break;
            }
            String time = items.get(position).getRepairTime();
            // Every "T" is replaced by two spaces, so "aTb" is shown as "a  b". Values without a
            // "T" are shown as they are.
            if (time.contains("T")) {
                String o_time = time.replace("T", "  ");
                pre_time.setText(context.getResources().getString(R.string.arr_times) + o_time);
            } else {
                pre_time.setText(context.getResources().getString(R.string.arr_times) + time);
            }
            return convertView;
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The result goes to CallPhonePermissions first and then to the superclass.
        CallPhonePermissions.onCallPhonePermissionResult(this, requestCode, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Runs once CALL_PHONE is available. The cancel button has no listener, and the dial button is
     * handled by CallPhoneDialogListener.
     */
    @NeedsPermission(Manifest.permission.CALL_PHONE)
    public void callPhone() {
        PromptDialog dialog = new PromptDialog.PromptDialogBuilder(context)
                .setTitleRes(R.string.dialog_title)
                .setMessage(getString(R.string.customer_phone))
                .setLeftButtonRes(R.string.dialog_cancel_label, null)
                .setRightButton("拨打", new CallPhoneDialogListener(this))
                .create();

        dialog.show();

    }

    public void setphone() {

        // The permission check is left to CallPhonePermissions.
        CallPhonePermissions.callPhoneWithCheck(this);
    }

    // 在用户已经拒绝授权的情况下，如果想让用户授予，需要给用户解释一下我们为什么需要这个权限（自定义yes或者no）
    @OnShowRationale(Manifest.permission.CALL_PHONE)
    public void showRationaleForCallPhone(PermissionRequest task) {

        // Both buttons receive the PermissionRequest, whose proceed or cancel continues or ends
        // the request.
        PromptDialog dialog = new PromptDialog.PromptDialogBuilder(context)
                .setTitleRes(R.string.dialog_title)
                .setMessage("拨打电话需要开启电话权限?")
                .setRightButton("开启", new ConfirmDialogListener(this, task))
                .setLeftButton("不开启", new CancelDialogListener(this, task))
                .create();

        dialog.show();

    }

    // 当用户选择不在询问的时候给予一个提示，告诉用户如何去开启权限
    @OnNeverAskAgain(Manifest.permission.CALL_PHONE)
    public void onCallPhoneNeverAskAgain() {
        // The confirm button has no listener, so it only closes the dialog.
        PromptDialog dialog = new PromptDialog.PromptDialogBuilder(context)
                .setTitle("无法拨打电话")
                .setMessage("请为" + getString(R.string.app_name) + "去系统设置里开启电话权限")
                .setRightButton("确定", null)
                .create();

        dialog.show();
    }

    //拒绝授权所触发的方法
    @OnPermissionDenied(Manifest.permission.CALL_PHONE)
    public void showCallPhoneDenied() {
        // Shown when the user refuses the permission; no call is placed.
        ToastUtils.showShortToast("拒绝电话权限无法拨打电话");
    }
}
