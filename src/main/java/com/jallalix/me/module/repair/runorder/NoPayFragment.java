/*
 * Lists the user's orders requested with status MallUtils.flag_wechat in a paged, pull-to-refresh
 * list, where each row can be paid, cell-ordered or traced. Paging runs as in the other order
 * list: reloadOrders on each resume, then setupRequest and loadPage, with the BGARefreshLayout
 * delegate methods moving pageIndex. Payment runs through shared state. The payType field holds
 * the chosen method, PayTypeDialog shows it preselected and submits it with requestPayInfo, and
 * NoPayTypeCallback is given this fragment. handlePayData then takes the SelectTypeData reply and
 * starts the payment that matches the payType field. The static accessors let the listener and
 * callback classes read and change the list, adapter, paging and payment fields.
 */
package com.jallalix.me.module.repair.runorder;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import android.app.Activity;
import android.app.Dialog;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;

import app.mall.listener.MallUtils;
import app.mall.payorder.OrderPayApi;
import app.net.callback.NetworkRequest;
import app.net.request.RequestBuilder;
import app.repair.runorder.listeners.NoPayActionListener;
import app.repair.runorder.listeners.NoPayCancelCallback;
import app.repair.runorder.listeners.NoPayDialogListener;
import app.repair.runorder.listeners.NoPayListCallback;
import app.repair.runorder.listeners.NoPayPayChoiceListener;
import app.repair.runorder.listeners.NoPayTailListener;
import app.repair.runorder.listeners.NoPayTouchListener;
import app.repair.runorder.listeners.NoPayTypeCallback;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.jallalix.me.R;
import com.jallalix.me.application.App;
import com.jallalix.me.config.ApiUrl;
import com.jallalix.me.config.AppConfig;
import com.jallalix.me.model.common.mallcommon.BaseDatamall;
import com.jallalix.me.model.common.mallcommon.ResponseObjectSet;
import com.jallalix.me.model.mall.SelectTypeData;
import com.jallalix.me.model.pairmodel.RunOrderList;
import com.jallalix.me.module.repair.UnionsListActivity;
import com.jallalix.net.common.ApiParams;
import com.jallalix.net.common.HttpHeader;

import java.util.ArrayList;
import java.util.List;

/**
 * 待付款
 */
public class NoPayFragment extends Fragment implements BGARefreshLayout.BGARefreshLayoutDelegate {

    public Context context;
    public NetworkRequest request;
    public BGARefreshLayout refreshLayout;
    public ListView listView;
    /**
     * Load-more gate. It is re-enabled on each reload and refresh and changed elsewhere only
     * through setCanLoadMore.
     */
    public boolean canLoadMore;
    /**
     * Zero-based page, sent as the offset query value, so the second page is offset=1.
     */
    public int pageIndex;
    /**
     * Shared by reference with the adapter, so any change made here or through getOrders is shown
     * after notifyDataSetChanged.
     */
    public List<RunOrderList.Data> orders;
    public PayOrderAdapter adapter;
    /**
     * Payment method code: 1 leads to payByWechat, 2 to payByAlipay and 3 to UnionsListActivity in
     * handlePayData. It starts at 1, so the dialog first opens with pay_btn_wx checked. It keeps
     * its value across reloads, so a later dialog opens on the last choice.
     */
    public int payType = 1;

    // Static field accessors, used by the listener and callback classes
    public static BGARefreshLayout getRefreshLayout(NoPayFragment fragment) {
        return fragment.refreshLayout;
    }

    public static List<RunOrderList.Data> getOrders(NoPayFragment fragment) {
        return fragment.orders;
    }

    public static PayOrderAdapter getAdapter(NoPayFragment fragment) {
        return fragment.adapter;
    }

    public static ListView getListView(NoPayFragment fragment) {
        return fragment.listView;
    }

    public static boolean setCanLoadMore(NoPayFragment fragment, boolean canLoadMore) {
        fragment.canLoadMore = canLoadMore;
        return canLoadMore;
    }

    public static int setPageIndex(NoPayFragment fragment, int pageIndex) {
        fragment.pageIndex = pageIndex;
        return pageIndex;
    }

    /**
     * Gives outside classes a way to change the payment choice. It returns the stored value.
     */
    public static int setPayType(NoPayFragment fragment, int payType) {
        fragment.payType = payType;
        return payType;
    }

    /**
     * onCreateView has already run by now, so refreshLayout exists. Setting the delegate here
     * sends the layout's gestures to the two methods below.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        refreshLayout.setDelegate(this);
        refreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(context, true));
    }

    /**
     * Returns true only when paging is enabled; false stops the load-more indicator at once. For
     * example, from pageIndex 1 a load-more moves to 2 and requests offset=2.
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        if (canLoadMore) {
            pageIndex += 1;
            loadPage(pageIndex);
            return true;
        }
        return false;
    }

    /**
     * Clears the same list the adapter shows and redraws, so old rows vanish before page 0 is
     * requested again.
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
        pageIndex = 0;
        orders.clear();
        adapter.notifyDataSetChanged();
        loadPage(pageIndex);
        canLoadMore = true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The Activity kept here serves as the context for the adapter, the payment calls and
        // UnionsListActivity.start.
        context = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the root's XML layout params are not applied against the
        // container.
        View root = inflater.inflate(R.layout.totalorder, null);
        initViews(root);
        return root;
    }

    @Override
    public void onResume() {
        // Runs on every resume and reloads from page 0, as a pull-to-refresh does.
        reloadOrders();
        super.onResume();
    }

    /**
     * Builds a new list and adapter and attaches them before setupRequest. That way the page-0
     * request starts only after the fields its callback is given already exist.
     */
    public void reloadOrders() {
        orders = new ArrayList<>();
        orders.clear();
        pageIndex = 0;
        adapter = new PayOrderAdapter(orders, context);
        adapter.fragment = this;
        // Attached at once, so an empty first page does not leave the old rows on screen.
        listView.setAdapter(adapter);
        setupRequest();
        canLoadMore = true;
    }

    /**
     * Looks up the refresh layout by id lv and the list by id listview in R.layout.totalorder.
     */
    public void initViews(View root) {
        refreshLayout = (BGARefreshLayout) root.findViewById(R.id.lv);
        listView = (ListView) root.findViewById(R.id.listview);
        listView.setVerticalScrollBarEnabled(true);
    }

    /**
     * A fresh NoPayListCallback with an empty RunOrderList replaces the previous one. loadPage
     * depends on request, so it must not run before this.
     */
    public void setupRequest() {
        // 初始化请求回调
        request = new NoPayListCallback(this, new RunOrderList());
        // 加载当前页
        loadPage(pageIndex);
    }

    // 获取每页数据
    public void loadPage(int page) {
        // 分页加载数据
        String url = ApiUrl.baseShopUrl() + ApiUrl.runOrderList() + "userid=" + App.getInstance().getLoginInfo().getId() + "&offset=" + page + "&limit=" + MallUtils.pageSize + "&status=" + MallUtils.flag_wechat;
        // Concatenates userid, offset, limit and status onto ApiUrl.runOrderList(), for example
        // offset=0&limit=<pageSize>&status=<flag_wechat> on the first page, and passes the URL to
        // the stored callback.
        request.getJsonPlain(url);
    }

    /**
     * Binds RunOrderList.Data items to run_order_item rows and adds a pay button to each row.
     */
    public static class PayOrderAdapter extends BaseAdapter {
        public List<RunOrderList.Data> orders;
        public Context context;
        // The fragment that owns this adapter; the row listeners call back into it.
        public NoPayFragment fragment;

        public static Context getContext(PayOrderAdapter adapter) {
            return adapter.context;
        }

        public PayOrderAdapter(List<RunOrderList.Data> orders, Context context) {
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
            // Position-based ids do not stay with an order once the list is refreshed.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view;
            final PayOrderViewHolder holder;
            // Inflates and caches the eight child views only for a new row. A recycled row reuses
            // the holder stored in its tag.
            if (convertView == null) {
                holder = new PayOrderViewHolder();
                // 加载布局并设置复用
                view = View.inflate(context, R.layout.run_order_item, null);
                // 获取视图并复用
                holder.orderNumView = view.findViewById(R.id.orde_num);
                holder.stateView = view.findViewById(R.id.state);
                holder.addressView = view.findViewById(R.id.out_ress);
                holder.timeView = view.findViewById(R.id.place_time);
                holder.priceView = view.findViewById(R.id.pre_cost);
                holder.cellOrderButton = view.findViewById(R.id.cell_pays);
                holder.payButton = view.findViewById(R.id.pay);
                holder.tailButton = view.findViewById(R.id.order_tail);
                view.setTag(holder);
            } else {
                view = convertView;
                holder = (PayOrderViewHolder) view.getTag();
            }
            // 订单号
            final String number = orders.get(position).getOrderId();
            // Text is only written for a non-null order id, and likewise for the address and time
            // below.
            if (number != null) {
                holder.orderNumView.setText(context.getResources().getString(R.string.number) + number);
            }
            // 地址
            String address = orders.get(position).getPickupAddress();
            if (address != null) {
                holder.addressView.setText(context.getResources().getString(R.string.outress) + address);
            }
            // 时间
            String time = orders.get(position).getCreateTime();
            if (time != null) {
                // Every T becomes a space, so a date and time joined by T reads as two words.
                if (time.contains("T")) {
                    holder.timeView.setText(context.getResources().getString(R.string.placetime) + time.replace("T", " "));
                } else {
                    holder.timeView.setText(context.getResources().getString(R.string.placetime) + time);
                }
            }
            // 费用
            double price = orders.get(position).getOrderPrice();
            // The price uses the double's default string form, so 8 is shown as 8.0.
            holder.priceView.setText(context.getResources().getString(R.string.order) + "¥" + price);
            // 状态
            int state = orders.get(position).getStatus();
            // Only status 1 shows the pay and cell-order buttons. Statuses 2 to 4 hide both and
            // keep the trace button. Any other status leaves the visibility and state text as they
            // were.
            switch (state) {
                case 1:
                    holder.cellOrderButton.setVisibility(View.VISIBLE);
                    holder.tailButton.setVisibility(View.VISIBLE);
                    // 进行支付
                    holder.payButton.setVisibility(View.VISIBLE);
                    holder.payButton.setText(context.getResources().getString(R.string.zhif));
                    holder.stateView.setText(context.getResources().getString(R.string.nopay));
                    holder.cellOrderButton.setText(context.getResources().getString(R.string.cellorder));
                    holder.tailButton.setText(context.getResources().getString(R.string.orderTail));
                    break;
                case 2:
                    holder.cellOrderButton.setVisibility(View.GONE);
                    holder.stateView.setText(context.getResources().getString(R.string.wait_sen));
                    holder.payButton.setVisibility(View.GONE);
                    holder.tailButton.setVisibility(View.VISIBLE);
                    holder.tailButton.setText(context.getResources().getString(R.string.orderTail));
                    break;
                case 3:
                    holder.cellOrderButton.setVisibility(View.GONE);
                    holder.stateView.setText(context.getResources().getString(R.string.midsend));
                    holder.payButton.setVisibility(View.GONE);
                    holder.tailButton.setVisibility(View.VISIBLE);
                    holder.tailButton.setText(context.getResources().getString(R.string.orderTail));
                    break;
                case 4:
                    holder.payButton.setVisibility(View.GONE);
                    holder.cellOrderButton.setVisibility(View.GONE);
                    holder.stateView.setText(context.getResources().getString(R.string.has_finished));
                    holder.tailButton.setVisibility(View.VISIBLE);
                    holder.tailButton.setText(context.getResources().getString(R.string.orderTail));
                    break;

            }
            // 支付
            holder.payButton.setOnClickListener(new NoPayDialogListener(this, number));

            // 取消订单
            holder.cellOrderButton.setOnClickListener(new NoPayActionListener(this, number));
            // All three listeners are rebuilt on every bind, so each one carries the order number
            // of the row's current position.
            holder.tailButton.setOnClickListener(new NoPayTailListener(this, number));

            return view;
        }

        /**
         * Holds the eight TextViews of one row, found once when that row is inflated.
         */
        class PayOrderViewHolder {
            public TextView orderNumView;
            public TextView stateView;
            public TextView addressView;
            public TextView timeView;
            public TextView priceView;
            public TextView cellOrderButton;
            public TextView payButton;
            public TextView tailButton;
        }
    }


    /**
     * Appends the order number as orderid to ApiUrl.cellRunOrder(), reads the reply as
     * BaseDatamall, and hands it to NoPayCancelCallback with this fragment and the given context.
     */
    public void requestCellRunOrder(String number, Context context) {
        ApiParams params = new ApiParams();
        new RequestBuilder()
                .setUrl(ApiUrl.cellRunOrder() + "orderid=" + number)
                .setDataType(BaseDatamall.class)
                .build()
                .execute(new NoPayCancelCallback(NoPayFragment.this, context));
    }

    // 选择支付类型
    public class PayTypeDialog extends Dialog implements View.OnClickListener {

        /**
         * Holds the constructor's context after its cast to Activity.
         */
        public Context activity;
        /**
         * Order number submitted by the submit button. A null or empty value makes submit only
         * close the dialog.
         */
        public String orderNo;
        // The fragment that opened this dialog; NoPayPayChoiceListener stores the choice on it.
        public final NoPayFragment fragment = NoPayFragment.this;


        /**
         * The context must be an Activity, or the cast below throws ClassCastException. initView
         * runs inside the constructor, so the dialog is fully built before anyone shows it.
         */
        public PayTypeDialog(@NonNull Context context, String orderNo) {
            super(context, R.style.dialog_style);
            // 获取Activity
            this.activity = (Activity) context;
            this.orderNo = orderNo;
            // 初始化视图
            initView();
        }

        private void initView() {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_pay_bottom, null);
            Window win = this.getWindow();
            win.setGravity(Gravity.BOTTOM);
            win.setWindowAnimations(R.style.dialog_enter_exit_animation);
            // Zeroing the left and right padding of the decor view lets the full-width bottom
            // sheet reach both screen edges.
            win.getDecorView().setPadding(0, win.getDecorView().getPaddingTop(), 0, win.getDecorView().getPaddingBottom());
            WindowManager.LayoutParams lp = win.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            win.setAttributes(lp);
            // The content is set before any findViewById below, because the dialog has no views to
            // find until then.
            this.setContentView(view);

            // 交给点击事件复用
            ((ImageView) findViewById(R.id.point)).setOnClickListener(this);
            ((Button) findViewById(R.id.submit)).setOnClickListener(this);
            // 复选框
            RadioGroup zx_group = (RadioGroup) findViewById(R.id.zx_group);
            // The choice listener receives the dialog itself, which exposes the fragment through
            // its fragment field.
            zx_group.setOnCheckedChangeListener(new NoPayPayChoiceListener(PayTypeDialog.this));

            RadioButton wx_queue = (RadioButton) findViewById(R.id.pay_btn_wx);
            RadioButton ali_queue = (RadioButton) findViewById(R.id.pay_btn_al);
            RadioButton bank_queue = (RadioButton) findViewById(R.id.pay_btn_bank);

            // Preselects the button that matches the current payType. Because the group listener
            // is attached above, checking a button here also passes through
            // NoPayPayChoiceListener. A payType outside 1 to 3 checks nothing.
            switch (payType) {
                case 1:
                    wx_queue.setChecked(true);
                    break;
                case 2:
                    ali_queue.setChecked(true);
                    break;
                case 3:
                    bank_queue.setChecked(true);
                    break;
            }

            // The touch listener gets both the dialog and its root view.
            view.setOnTouchListener(new NoPayTouchListener(PayTypeDialog.this, view));
        }

        /**
         * The point image only closes the dialog.
         */
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.point:
                    dismiss();
                    break;
                case R.id.submit:
                    // The dialog is dismissed first, so it closes even when the order number is
                    // null or empty and no request is sent.
                    dismiss();
                    if (orderNo != null && orderNo.length() > 0) {
                        requestPayInfo(orderNo, payType);
                    }
                    break;
            }
        }
    }

    /**
     * Posts OrderNo and PayType as parameters to ApiUrl.selectsType(), with a header pair built by
     * HttpHeader.with. The reply types are given as ResponseObjectSet and SelectTypeData, and the
     * result goes to NoPayTypeCallback with this fragment.
     */
    public void requestPayInfo(String outTradeNo, int payType) {
        ApiParams params = new ApiParams();
        params.put("OrderNo", outTradeNo);
        params.put("PayType", payType);
        new RequestBuilder().setUrl(ApiUrl.selectsType())
                .setHeaders(new HttpHeader().with("post", "post"))
                .setParams(params)
                .setDataTypes(ResponseObjectSet.class, SelectTypeData.class)
                .build()
                .execute(new NoPayTypeCallback(NoPayFragment.this));
    }

    /**
     * A null reply does nothing. Otherwise the order number and amount come from the reply, not
     * from the dialog.
     */
    public void handlePayData(SelectTypeData data) {
        if (data != null) {
            double payMoney = data.getPayMoney();
            String outTradeNo = data.getOrderNo();
            // Switches on the fragment's payType field at the time the reply is handled, not on
            // the value that was sent. Codes outside 1 to 3 start no payment.
            switch (payType) {
                case 1:
                    OrderPayApi.payByWechat(outTradeNo, AppConfig.wechatSecretKey(), context);
                    break;
                case 2:
                    OrderPayApi.payByAlipay(outTradeNo, AppConfig.alipaySecretKey(), context);
                    break;
                // 银行卡
                case 3:
                    // The amount is passed as a string built from the double, so 30 becomes "30.0"
                    // and 30.5 becomes "30.5".
                    UnionsListActivity.start(context, outTradeNo, "" + payMoney);
                    break;
            }
        }
    }
}
