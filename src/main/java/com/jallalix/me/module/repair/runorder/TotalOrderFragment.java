/*
 * Shows the signed-in user's run orders as a paged list with pull-to-refresh and load-more, and
 * lets a row start payment, cancellation or a follow-up action. The list is rebuilt on each
 * resume: initOrders creates a new list and OrderAdapter and attaches them, then initLoader
 * creates a TotalOrderListCallback and requests page 0 through loadPage. Refresh and load-more
 * callbacks from BGARefreshLayout change pageIndex and call loadPage again. Payment runs from
 * PayDialog, which keeps the chosen method in the shared payType field, through requestPayment and
 * then startPayment, which dispatches on payType. The public static accessors expose the
 * fragment's fields to code outside the class.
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
import app.repair.runorder.listeners.TotalOrderActionListener;
import app.repair.runorder.listeners.TotalOrderCancelCallback;
import app.repair.runorder.listeners.TotalOrderDialogListener;
import app.repair.runorder.listeners.TotalOrderListCallback;
import app.repair.runorder.listeners.TotalOrderPayChoiceListener;
import app.repair.runorder.listeners.TotalOrderTailListener;
import app.repair.runorder.listeners.TotalOrderTouchListener;
import app.repair.runorder.listeners.TotalOrderTypeCallback;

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
 * Registered as the refresh layout's delegate in onActivityCreated, so the layout calls the two
 * BGARefreshLayout callbacks below on pull-down and on reaching the end of the list.
 */
public class  TotalOrderFragment extends Fragment implements  BGARefreshLayout.BGARefreshLayoutDelegate {
  /**
   * Set to the host activity in onCreate; the adapter, PayDialog and the payment calls all use it.
   */
  public   Context context;
  public OrderAdapter adapter;
  /**
   * Page number sent as the offset parameter; reset to 0 on resume and refresh, and increased by
   * one on each load-more.
   */
  public int pageIndex;
  public ListView listView;
  /**
   * Replaced with a new list on every initOrders; the adapter holds this same reference, so
   * clearing it empties the adapter.
   */
  public List<RunOrderList.Data> orders;
  public BGARefreshLayout refreshLayout;
  /**
   * Gates load-more; set true on resume and on refresh, and setCanLoadMore lets outside code turn
   * it off.
   */
  public boolean canLoadMore;
    /**
     * Read by startPayment and by PayDialog's preselection: 1 pays through WeChat, 2 through
     * Alipay, 3 opens UnionsListActivity.
     */
    public int payType = 1; //默认微信支付
  /**
   * Created anew in initLoader; loadPage sends every list request through it.
   */
  public NetworkRequest dataLoader;

    // Static field accessors
    public static BGARefreshLayout getRefreshLayout(TotalOrderFragment fragment) {
        return fragment.refreshLayout;
    }

    public static List getOrders(TotalOrderFragment fragment) {
        return fragment.orders;
    }

    public static OrderAdapter getAdapter(TotalOrderFragment fragment) {
        return fragment.adapter;
    }

    public static ListView getListView(TotalOrderFragment fragment) {
        return fragment.listView;
    }

    public static int getPayType(TotalOrderFragment fragment) {
        return fragment.payType;
    }

    /**
     * Each setter returns the value it stored, so a call can be used inside an expression.
     */
    public static boolean setCanLoadMore(TotalOrderFragment fragment, boolean canLoadMore) {
        fragment.canLoadMore = canLoadMore;
        return canLoadMore;
    }

    public static int setPayType(TotalOrderFragment fragment, int payType) {
        fragment.payType = payType;
        return payType;
    }

    public static int setPageIndex(TotalOrderFragment fragment, int pageIndex) {
        fragment.pageIndex = pageIndex;
        return pageIndex;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.totalorder,null);
            // Must run here: onActivityCreated uses refreshLayout and onResume's initOrders uses
            // listView, and both come after onCreateView.
            initViews(view);
        return view;
    }



    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        refreshLayout.setDelegate(this);
        refreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(context, true));
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
       // Clears the rows and redraws before requesting page 0, so the fresh page is not added
       // after stale rows.
       pageIndex =0;
         orders.clear();
        adapter.notifyDataSetChanged();
        loadPage(pageIndex);
        canLoadMore = true;
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // When canLoadMore is false no request is made and false is returned to the layout,
        // telling it that no load began.
        if (canLoadMore) {
            // Incremented before the request: after page 0, the first load-more asks for offset=1
            // and the next for offset=2.
            pageIndex++;
            loadPage(pageIndex);
            return true;
        }
         return false;
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
    }



    @Override
    public void onResume() {
        // Every resume builds a new list, adapter and loader and requests the first page again.
        // pageIndex is reset here.
        pageIndex = 0;
        initOrders();
        super.onResume();
    }

    /**
     * 初始化列表
     */
    public    void initOrders(){
        orders = new ArrayList<>();
        orders.clear();
        adapter = new OrderAdapter(orders,context);
        adapter.fragment = this;
        // Attached at once, so an empty first page does not leave the old rows on screen.
        listView.setAdapter(adapter);
        // Issues the page-0 request only after the new adapter is attached.
        initLoader();
        canLoadMore = true;
    }
    /**
     * 初始化布局
     */
    public void initViews(View view) {
        refreshLayout = (BGARefreshLayout)view. findViewById(R.id.lv);
        listView = (ListView) view.findViewById(R.id.listview);
        listView.setVerticalScrollBarEnabled(true);

    }

    public void initLoader(){
        // A new callback with an empty RunOrderList is built on each resume and bound to this
        // fragment.
        dataLoader = new TotalOrderListCallback(this,new RunOrderList());
        loadPage(pageIndex);
    }
    /**
     * Static nested class, so the owning fragment is not implicit; initOrders assigns the fragment
     * field right after construction.
     */
    public static class OrderAdapter   extends BaseAdapter {
        public List<RunOrderList.Data> orders;
        public Context context;
        // The fragment that owns this adapter; the row listeners call back into it.
        public TotalOrderFragment fragment;
        public OrderAdapter(List<RunOrderList.Data> orders, Context context ) {
            this.orders = orders;
            this.context = context;
        }

        public static Context getContext(OrderAdapter adapter) {
            return adapter.context;
        }

        @Override
        public int getCount() {
            return orders.size();
        }

        @Override
        public Object getItem(int position) {
            return orders.get(position);
        }
        class ViewHolder {
            public TextView orderNum;
            public TextView state;
            public TextView outRess;
            public TextView placeTime;
            public TextView preCost;
            public TextView cellPays;
            public TextView payButton;
            public TextView orderTail;
        }
        @Override
        public long getItemId(int position) {
            // Ids are positions, so they change as rows are added or cleared.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            // Rows are recycled. A field that is null in the data (order id, address, time) shows
            // its label alone. A status outside 1–4 leaves the previous
            // visibilities and state text.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = View.inflate(context, R.layout.run_order_item, null);
                holder.orderNum = (TextView) convertView.findViewById(R.id.orde_num);
                holder.state = (TextView) convertView.findViewById(R.id.state);
                holder.outRess = (TextView) convertView.findViewById(R.id.out_ress);
                holder.placeTime = (TextView) convertView.findViewById(R.id.place_time);
                holder.preCost = (TextView) convertView.findViewById(R.id.pre_cost);
                holder.cellPays = (TextView) convertView.findViewById(R.id.cell_pays);
                holder.payButton = (TextView) convertView.findViewById(R.id.pay);
                holder.orderTail = (TextView) convertView.findViewById(R.id.order_tail);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Captured per row and passed to the three click listeners below; it may be null, and
            // then the listeners get null.
            final String orderNo = orders.get(position).getOrderId();
            if (orderNo != null){
                holder.orderNum.setText(context.getResources().getString(R.string.number) + orderNo);
            } else {
                holder.orderNum.setText(context.getResources().getString(R.string.number));
            }
            final String address = orders.get(position).getPickupAddress();
            if (address != null){
                holder.outRess.setText(context.getResources().getString(R.string.outress) + address);
            } else {
                holder.outRess.setText(context.getResources().getString(R.string.outress));
            }
            final String time = orders.get(position).getCreateTime();
            if (time != null){
                // The creation time's "T" separator becomes a space; replace changes every "T" in
                // the string, so "10T20" shows as "10 20".
                if (time.contains("T")){
                    holder.placeTime.setText(context.getResources().getString(R.string.placetime) + time.replace("T"," "));
                }else {
                    holder.placeTime.setText(context.getResources().getString(R.string.placetime) + time);
                }


            } else {
                holder.placeTime.setText(context.getResources().getString(R.string.placetime));
            }
            final double cost = orders.get(position).getOrderPrice();
                // 商品总价
                holder.preCost.setText(context.getResources().getString(R.string.order)+"¥"+cost);

              final  int state = orders.get(position).getStatus();
                // Only status 1 shows the pay button and the cancel text; statuses 2–4 hide both
                // and keep the order-tail action visible.
                switch (state){
                    case 1 ://待付款
                        holder.cellPays.setVisibility(View.VISIBLE);
                        holder.orderTail.setVisibility(View.VISIBLE);
                        holder.payButton.setVisibility(View.VISIBLE);
                        holder.state.setText(context.getResources().getString(R.string.nopay));
                        holder.payButton.setText(context.getResources().getString(R.string.zhif));
                         holder.cellPays.setText(context.getResources().getString(R.string.cellorder));
                        holder.orderTail.setText(context.getResources().getString(R.string.orderTail));
                        break;
                    case 2://待派送
                        holder.cellPays.setVisibility(View.GONE);
                          holder.state.setText(context.getResources().getString(R.string.wait_sen));
                        holder.payButton.setVisibility(View.GONE);
                        holder.orderTail.setVisibility(View.VISIBLE);
                        holder.orderTail.setText(context.getResources().getString(R.string.orderTail));
                          break;
                    case 3 ://派送中
                        holder.cellPays.setVisibility(View.GONE);
                        holder.state.setText(context.getResources().getString(R.string.midsend));
                        holder.payButton.setVisibility(View.GONE);
                        holder.orderTail.setVisibility(View.VISIBLE);
                        holder.orderTail.setText(context.getResources().getString(R.string.orderTail));
                        break;
                    case 4 ://已完成
                        holder.payButton.setVisibility(View.GONE);
                        holder.cellPays.setVisibility(View.GONE);
                        holder.state.setText(context.getResources().getString(R.string.has_finished));
                        holder.orderTail.setVisibility(View.VISIBLE);
                        holder.orderTail.setText(context.getResources().getString(R.string.orderTail));
                        break;

                }

            // New listeners are set on every bind because recycled rows must act on the order now
            // at this position.
            holder.payButton.setOnClickListener(new TotalOrderDialogListener(this,orderNo));
              holder.cellPays.setOnClickListener(new TotalOrderActionListener(this,orderNo));
            holder.orderTail.setOnClickListener(new TotalOrderTailListener(this,orderNo));
            return convertView;

        }

    }

    /**
     * 取消跑腿订单
     */
    public void requestOrderDetail(final String orderid, final Context context){
        ApiParams params = new ApiParams();
        // The order id is appended straight onto the URL from cellRunOrder; the reply, parsed as
        // BaseDatamall, goes to TotalOrderCancelCallback together with the given context.
        new RequestBuilder().setUrl(ApiUrl.cellRunOrder()+ "orderid=" + orderid)
                .setDataType(BaseDatamall.class)
                .build().execute(new TotalOrderCancelCallback(this,context));

    }
    /**
     * 请求支付
     */
    public void requestPayment(final String orderNo , final int payType){
        ApiParams params = new ApiParams();
        // The order number and the chosen method are sent as request parameters, e.g. PayType=2
        // after choosing Alipay.
        params.put("OrderNo",orderNo);
        params.put("PayType",payType);
        // The reply is parsed as a ResponseObjectSet of SelectTypeData, the type startPayment
        // accepts.
        new RequestBuilder().setUrl(ApiUrl.selectsType())
                .setHeaders(new HttpHeader().with("post","post"))
                .setParams(params)
                .setDataTypes(ResponseObjectSet.class, SelectTypeData.class)
                .build().execute(new TotalOrderTypeCallback(this));
    }
    /**
     *  支付对话框
     */
    public class PayDialog extends Dialog implements View.OnClickListener{
        public Context activity;
        public String orderNo;
        // The fragment that opened this dialog; TotalOrderPayChoiceListener stores the choice on it.
        public final TotalOrderFragment fragment = TotalOrderFragment.this;
        public PayDialog(@NonNull Context context,String orderNo){
            super(context, R.style.dialog_style);
            // The context must be an Activity, otherwise this cast throws ClassCastException.
            activity = (Activity)context;
            this.orderNo = orderNo;
            setupDialog();
        }
        private void setupDialog(){
            View contentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_pay_bottom,null);
            Window window = getWindow();
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.dialog_enter_exit_animation);
            // Removes only the decor view's horizontal padding so that, with the MATCH_PARENT
            // width below, the sheet spans the full screen width.
            window.getDecorView().setPadding(0,window.getDecorView().getPaddingTop(),0,window.getDecorView().getPaddingBottom());
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
            // Must come before the findViewById calls below, which search this content view.
            setContentView(contentView);
            ((ImageView) findViewById(R.id.point)).setOnClickListener(this);
            ((Button) findViewById(R.id.submit)).setOnClickListener(this);

            RadioGroup radioGroup = (RadioGroup)findViewById(R.id.zx_group);
            // Attached before the preselection below, so checking a button there also passes
            // through this listener.
            radioGroup.setOnCheckedChangeListener(new TotalOrderPayChoiceListener(this));
            RadioButton wx = (RadioButton)findViewById(R.id.pay_btn_wx);
            RadioButton al = (RadioButton)findViewById(R.id.pay_btn_al);
            RadioButton ul = (RadioButton)findViewById(R.id.pay_btn_bank);
            // Reopens on the last chosen method; a payType other than 1–3 leaves no button
            // checked.
            switch (payType){
                case 1 :wx.setChecked(true); break;
                case 2 :al.setChecked(true); break;
                case 3 :ul.setChecked(true); break;
                default :break;
            }
            contentView.setOnTouchListener(new TotalOrderTouchListener(this,contentView));
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()){
                case R.id.point:
                    dismiss();
                    break;
                case R.id.submit:
                    // The dialog closes in every case; a null or empty order number ends there
                    // without a payment request.
                    dismiss();
                    if (orderNo != null && orderNo.length() > 0){
                        requestPayment(orderNo,payType);
                    }
                    break;
                default: break;
            }
        }
    }

    /**
     * Builds the list URL, e.g. page 2 sends offset=2 together with the user id, the page size
     * from MallUtils and the status value MallUtils.counter; dataLoader must already have been set
     * by initLoader.
     */
    public void loadPage(int pageIndex ) {
       StringBuilder builder = new StringBuilder();
        builder.append(ApiUrl.baseShopUrl() + ApiUrl.runOrderList() + "userid="
                + App.getInstance().getLoginInfo().getId()
                + "&offset="+pageIndex
                + "&limit="+ MallUtils.pageSize
                + "&status=" + MallUtils.counter);
        dataLoader.getJsonPlain(builder.toString());
    }
    /**
     * 选择支付方式后  开始支付
     */
    public void  startPayment(SelectTypeData data){
        // A null result does nothing; otherwise the method is picked from payType as it stands
        // when the result arrives, not when the request was sent.
        if (data != null){
            double allPrice = data.getPayMoney();
            String orderNo = data.getOrderNo();
            switch (payType) {
                case 1: //微信
                    OrderPayApi.payByWechat(orderNo, AppConfig.wechatSecretKey(), context);
                    break;
                case 2: //支付宝
                    OrderPayApi.payByAlipay(orderNo, AppConfig.alipaySecretKey(), context);
                    break;
                case 3: //银联
                    // The amount is passed as text, so 30.0 is passed as "30.0".
                    UnionsListActivity.start(context,orderNo,allPrice + "");
                    break;
                default:
                    break;
            }
        }
    }
}
