/*
 * Lists the signed-in user's wash orders page by page in a pull-to-refresh list and hands each
 * row's order id to listener classes for cancelling or paying. Each resume rebuilds the list, the
 * adapter and the request callback, then asks for page 0. Pulling down reloads page 0, and
 * scrolling to the end asks for the next page while canLoadMore is true. Paying takes two steps:
 * PayDialog records a pay type and submitPay posts it with the order number, then startPay opens
 * the payment route for a SelectTypeData result. The listener and callback classes reach the
 * fragment's state through the static getters and setters.
 */
package com.jallalix.me.module.repair.washorder;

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

import app.listener.PayWindow;
import app.mall.listener.MallUtils;
import app.mall.payorder.OrderPayApi;
import app.net.callback.NetworkRequest;
import app.net.request.RequestBuilder;
import repair.wash.listener.WashPayCancelCallback;
import repair.wash.listener.WashPayClickListener;
import repair.wash.listener.WashPayItemClickListener;
import repair.wash.listener.WashPayListCallback;
import repair.wash.listener.WashPayPayTypeListener;
import repair.wash.listener.WashPayPopupTouchListener;
import repair.wash.listener.WashPayTaskListener;
import repair.wash.listener.WashPayTypeCallback;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.jallalix.me.R;
import com.jallalix.me.application.App;
import com.jallalix.me.config.ApiUrl;
import com.jallalix.me.config.AppConfig;
import com.jallalix.me.model.common.mallcommon.BaseDatamall;
import com.jallalix.me.model.common.mallcommon.ResponseObjectSet;
import com.jallalix.me.model.mall.SelectTypeData;
import com.jallalix.me.model.pairmodel.WashOrderList;
import com.jallalix.me.module.repair.UnionsListActivity;
import com.jallalix.net.common.ApiParams;
import com.jallalix.net.common.HttpHeader;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the BGA delegate so the refresh layout can report pull-down and load-more gestures
 * back to this fragment.
 */
public class WashPayFragment extends Fragment implements BGARefreshLayout.BGARefreshLayoutDelegate{
    public BGARefreshLayout refreshLayout;
    /**
     * Zero-based page of the latest request. It is reset to 0 on resume and refresh, and raised by
     * one before each load-more request.
     */
    public int pageIndex;
    public Context context;
    public ListView listView;
    /**
     * The current OrderAdapter holds this same list by reference, because initList hands it over;
     * each resume replaces it with a new list.
     */
    public List<WashOrderList.Data> orders;
    public NetworkRequest presenter;
    /**
     * Values 1, 2 and 3 pick the payByWechat, payByAlipay and UnionsListActivity routes in
     * startPay and the matching radio button in PayDialog; the default of 1 preselects the first.
     */
    public int payType = 1;                                         //支付方式
    public OrderAdapter adapter;
    /**
     * Gates onBGARefreshLayoutBeginLoadingMore. It is set true on each list init and on each
     * refresh, and other classes change it only through setCanLoadMore.
     */
    public boolean canLoadMore;
   public boolean hasLoaded = false;                                //是否已加载
    public PayWindow pageHelper;                                    //三方调起支付
    /**
     * Created once per inflated view in initViews, as a WashPayTaskListener bound to this
     * fragment.
     */
    public PayWindow.PayCallback pageHelperCallback;

    // Static field accessors, used by the listener and callback classes
    public static BGARefreshLayout getRefreshLayout(WashPayFragment fragment) {
        return fragment.refreshLayout;
    }

    public static List<WashOrderList.Data> getOrders(WashPayFragment fragment) {
        return fragment.orders;
    }

    public static OrderAdapter getAdapter(WashPayFragment fragment) {
        return fragment.adapter;
    }

    public static ListView getListView(WashPayFragment fragment) {
        return fragment.listView;
    }

    public static PayWindow getPageHelper(WashPayFragment fragment) {
        return fragment.pageHelper;
    }

    public static PayWindow.PayCallback getPageHelperCallback(WashPayFragment fragment) {
        return fragment.pageHelperCallback;
    }

    public static int getPageIndex(WashPayFragment fragment) {
        return fragment.pageIndex;
    }

    public static boolean getHasLoaded(WashPayFragment fragment) {
        return fragment.hasLoaded;
    }

    /**
     * Each setter returns the value it stored, so a caller can use the assignment inside an
     * expression.
     */
    public static boolean setCanLoadMore(WashPayFragment fragment, boolean canLoadMore) {
        fragment.canLoadMore = canLoadMore;
        return canLoadMore;
    }

    public static int setPageIndex(WashPayFragment fragment, int pageIndex) {
        fragment.pageIndex = pageIndex;
        return pageIndex;
    }

    public static PayWindow setPageHelper(WashPayFragment fragment, PayWindow pageHelper) {
        fragment.pageHelper = pageHelper;
        return pageHelper;
    }

    public static int setPayType(WashPayFragment fragment, int payType) {
        fragment.payType = payType;
        return payType;
    }

    public static boolean setHasLoaded(WashPayFragment fragment, boolean hasLoaded) {
        fragment.hasLoaded = hasLoaded;
        return hasLoaded;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Taken in onCreate, when the fragment is already attached, so it holds the host activity
        // used by the adapter, the dialog and the payment calls.
        context = getActivity();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // In the fragment lifecycle this runs after onCreateView, so initViews has already found
        // refreshLayout; the delegate routes gestures to the two BGA callbacks below.
        refreshLayout.setDelegate(this);                          //刷新控件设置监听器回调
        // The true argument turns on the holder's load-more footer, which
        // onBGARefreshLayoutBeginLoadingMore relies on.
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(context, true);
        refreshLayout.setRefreshViewHolder(refreshViewHolder);    //自定义头部
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.totalorder, null);
        initViews(view);
        return view;
    }


    @Override
    public void onResume() {
        // Every resume builds a new list and adapter and requests the first page, so pageIndex
        // is reset here.
        pageIndex = 0;
        initList();
        super.onResume();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning true keeps the layout in its loading-more state while the request runs, and
        // returning false ends it at once. For example, after page 0 the next call asks for page
        // 1.
        if (canLoadMore) {
            pageIndex++;
            loadOrders(pageIndex);
            return true;
        }
        return false;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        this.pageIndex = 0;
        // The list is emptied and the adapter notified before the request, so the old rows
        // disappear before page 0 arrives.
        orders.clear();
        adapter.notifyDataSetChanged();
        loadOrders(pageIndex);
        canLoadMore = true;
    }

    //初始化列表数据并请求订单
    public void initList() {
        // A fresh list and a fresh adapter on each call drop the rows left from the last visit.
        orders = new ArrayList<>();
        orders.clear();
        adapter = new OrderAdapter(orders,context);
        // Set right after construction, before any row is bound, because getView passes the
        // adapter on to the row listeners.
        adapter.fragment = this;
        // Attached at once, so an empty first page does not leave the old rows on screen.
        listView.setAdapter(adapter);
        // Must come after the adapter setup, because it builds the callback and asks for the
        // current page straight away.
        initPresenter();
        canLoadMore = true;
    }

    //初始化基础控件
    public void initViews(View view) {
        refreshLayout = (BGARefreshLayout) view.findViewById(R.id.lv);
        listView = (ListView) view.findViewById(R.id.listview);
        listView.setVerticalScrollBarEnabled(true);
        pageHelperCallback = new WashPayTaskListener(this);
    }

    // 初始化请求并加载订单
    public void initPresenter() {
        // A new callback on each call, with an empty WashOrderList as its parse target. loadOrders
        // then uses it for every page until the next resume.
        presenter = new  WashPayListCallback(this,new WashOrderList());
        loadOrders(pageIndex);
    }

    public void loadOrders(int pageIndex) {
        // The URL is built by string concatenation. Its query carries the logged-in user's id, the
        // page index, MallUtils.pageSize and MallUtils.flag_wechat as the status; for page 1 it
        // holds pageindex=1. Login info must be present, and the reply goes to whichever presenter
        // is current.
        presenter.getJsonPlain(ApiUrl.baseShopUrl() + ApiUrl.washOrderList()+"userid="+ App.getInstance().getLoginInfo().getId()+ "&pageindex=" + pageIndex +
                "&pagesize=" + MallUtils.pageSize +"&status="+MallUtils.flag_wechat );
    }

    //取消订单
    public void loadOrderDetail(String orderId, final Context context) {
        ApiParams params = new ApiParams();
        // Cancels the order. The id goes into the orderid query parameter of the cancel URL, and
        // the reply is parsed as BaseDatamall and handled by WashPayCancelCallback together with
        // the given context.
        new RequestBuilder().setUrl(ApiUrl.cellWashOrder()+"orderid="+orderId).setDataType(BaseDatamall.class)
                .build().execute(new WashPayCancelCallback(this,context));
    }


    //提交支付方式
    public void submitPay(String orderNo, int payType) {
        ApiParams params = new ApiParams();
        // The server receives the order number and the pay type as named params.
        params.put("OrderNo", orderNo);
        params.put("PayType", payType);
        // Sent with a post header. The reply is parsed as a ResponseObjectSet of SelectTypeData,
        // which WashPayTypeCallback receives.
        new RequestBuilder().setUrl(ApiUrl.selectsType()).setHeaders(new HttpHeader().with("post", "post")).setParams(params).setDataTypes(ResponseObjectSet.class, SelectTypeData.class)
                .build().execute(new WashPayTypeCallback(this));
    }

    //根据支付方式调起第三方支付
    public void startPay(SelectTypeData data) {
        // A null result opens nothing.
        if (data != null) {
            String orderNo = data.getOrderNo();
            double money = data.getPayMoney();
            // Switches on the payType field rather than on a parameter, so it follows the choice
            // last stored on the fragment. A value outside 1 to 3 opens nothing.
            switch (payType) {
                case 2:
                    OrderPayApi.payByAlipay(orderNo, AppConfig.alipaySecretKey(), context);
                    break;
                case 1:
                    OrderPayApi.payByWechat(orderNo, AppConfig.wechatSecretKey(),context);
                    break;
                case 3:
                    // The amount is passed as a string, so a pay money of 25.5 becomes "25.5".
                    UnionsListActivity.start(context, orderNo, money+"");
                    break;
            }
        }
    }

    /**
     * Being static, it has no implicit link to the fragment; the fragment field below supplies
     * that link explicitly.
     */
    public static class OrderAdapter extends BaseAdapter {

        public List<WashOrderList.Data> orders;
        public Context context;
        // The fragment that owns this adapter; the row listeners call back into it.
        public WashPayFragment fragment;

        public static Context getContext(OrderAdapter adapter) {
            return adapter.context;
        }

        /**
         * Keeps the given list by reference, not a copy, so changes the fragment makes to it show
         * after notifyDataSetChanged.
         */
        public OrderAdapter(List<WashOrderList.Data> orders, Context context) {
            this.orders =  orders;
            this.context = context;
        }

        @Override
        public int getCount() {
            return orders.size();
        }

        @Override
        public long getItemId(int position) {
            // The position serves as the id, so an order's id changes whenever the list is
            // reloaded or reordered.
            return position;
        }

        @Override
        public Object getItem(int position) {
            return orders.get(position);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder = null;
            // A recycled row reuses the ViewHolder stored in its tag, so the findViewById lookups
            // run only once per row view.
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = View.inflate(context,R.layout.washed_order_list,null);
                viewHolder.orderNumber = (TextView) convertView.findViewById(R.id.ordenum);
                viewHolder.statusText = (TextView) convertView.findViewById(R.id.stated);
                viewHolder.businessNameText = (TextView) convertView.findViewById(R.id.out_shop);
                viewHolder.addressText = (TextView) convertView.findViewById(R.id.sited);
                viewHolder.carTypeText = (TextView) convertView.findViewById(R.id.type);
                viewHolder.priceText = (TextView) convertView.findViewById(R.id.money);
                viewHolder.createTimeText = (TextView) convertView.findViewById(R.id.timely);
                viewHolder.phoneText = (TextView) convertView.findViewById(R.id.tele);
                viewHolder.cancelButton = (TextView) convertView.findViewById(R.id.cell);
                viewHolder.payButton = (TextView) convertView.findViewById(R.id.payed);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            WashOrderList.Data order = orders.get(position);
            final String orderId = order.getOrderId();
            // When a field is null, its TextView is cleared, and a carType outside 1 to 3 shows
            // the label alone. A null create time leaves its TextView as it was.
            if (orderId != null) viewHolder.orderNumber.setText(context.getResources().getString(R.string.number_fixed) +orderId); else viewHolder.orderNumber.setText("");
            final String businessName = order.getBusinessName();
            if (businessName != null) viewHolder.businessNameText.setText(context.getResources().getString(R.string.washed)+businessName); else viewHolder.businessNameText.setText("");
            final String businessAddress = order.getBusinessAddress();
            if (businessAddress != null) viewHolder.addressText.setText(context.getResources().getString(R.string.ressed)+businessAddress); else viewHolder.addressText.setText("");
            int carType = order.getCarType();
            switch (carType){
                case 1:
                    viewHolder.carTypeText.setText(context.getResources().getString(R.string.ctyped)+context.getResources().getString(R.string.sedacar));
                    break;
                case 2:
                    viewHolder.carTypeText.setText(context.getResources().getString(R.string.ctyped)+context.getResources().getString(R.string.anycar));
                    break;
                case 3:
                    viewHolder.carTypeText.setText(context.getResources().getString(R.string.ctyped)+context.getResources().getString(R.string.purcar));
                    break;
                default:
                    viewHolder.carTypeText.setText(context.getResources().getString(R.string.ctyped));
                    break;
            }
            Double orderPrice = order.getOrderPrice();
            viewHolder.priceText.setText(context.getResources().getString(R.string.amit)+order.getOrderPrice()+context.getResources().getString(R.string.yuan));
            final String phone = order.getMobileNo();
            if (phone != null) viewHolder.phoneText.setText(context.getResources().getString(R.string.teles)+phone); else viewHolder.phoneText.setText("");
            String time = order.getCreateTime();
            if (time != null) {
                // A create time with a T separator gets a space in its place; both branches then
                // add the same label prefix.
                if(time.contains("T")){
                    time = time.replace("T", " ");
                    viewHolder.createTimeText.setText(context.getResources().getString(R.string.placetime)+time);
                }else{
                    viewHolder.createTimeText.setText(context.getResources().getString(R.string.placetime)+time);
                }
            }
        // Status 1 (unpaid) shows both buttons and status 2 (finished) hides them. Any other
        // status clears the status text and hides both buttons.
        int status = order.getStatus();
           switch (status) {
                case 1:
                    //待付款
                    viewHolder.statusText.setText(context.getResources().getString(R.string.nopay));
                    viewHolder.cancelButton.setVisibility(View.VISIBLE);
                    viewHolder.payButton.setVisibility(View.VISIBLE);
                    viewHolder.cancelButton.setText(context.getResources().getString(R.string.cellorder));
                    viewHolder.payButton.setText(context.getResources().getString(R.string.btn_pay));
                    break;
                case 2:
                    //已完成
                    viewHolder.statusText.setText(context.getResources().getString(R.string.has_finished));
                    viewHolder.cancelButton.setVisibility(View.GONE);
                    viewHolder.payButton.setVisibility(View.GONE);
                    break;
                default:
                    viewHolder.statusText.setText("");
                    viewHolder.cancelButton.setVisibility(View.GONE);
                    viewHolder.payButton.setVisibility(View.GONE);
                    break;
            }
            // The listeners are replaced on every bind, even on hidden buttons, so a recycled row
            // never keeps the order id of the row it showed before.
            viewHolder.cancelButton.setOnClickListener(new WashPayItemClickListener(this,orderId));
            viewHolder.payButton.setOnClickListener(new WashPayClickListener(this,orderId));
            return convertView;
        }

        /**
         * Inner class of the adapter holding one row's views. getView stores it as the row view's
         * tag.
         */
        class ViewHolder {
            public TextView orderNumber;
            public TextView statusText;
            public TextView businessNameText;
            public TextView addressText;
            public TextView carTypeText;
            public TextView priceText;
            public TextView createTimeText;
            public TextView phoneText;
            public TextView cancelButton;
            public TextView payButton;
        }
    }


    /**
     * An inner class, so it reads the fragment's payType and calls the fragment's submitPay
     * directly.
     */
    public class PayDialog extends Dialog implements View.OnClickListener{
        public Context activity;
        public String orderNo;
        // The fragment that opened this dialog; WashPayPayTypeListener stores the choice on it.
        public final WashPayFragment fragment = WashPayFragment.this;

        public PayDialog(@NonNull Context context,String orderId) {
            super(context, R.style.dialog_style);
            // The context must be an Activity, or this cast throws ClassCastException.
            this.activity = (Activity)context;
            this.orderNo = orderId;
            initView();
        }

        private void initView() {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_pay_bottom, null);
            Window dialogWindow = getWindow();
            // Bottom gravity, zero side padding on the decor view and MATCH_PARENT width make the
            // sheet span the screen from edge to edge, with its height fitted to the content.
            dialogWindow.setGravity(Gravity.BOTTOM);
            dialogWindow.setWindowAnimations(R.style.dialog_enter_exit_animation); // 添加动画
            dialogWindow.getDecorView().setPadding(0, dialogWindow.getDecorView().getPaddingTop(), 0, dialogWindow.getDecorView().getPaddingBottom());
            WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialogWindow.setAttributes(layoutParams);
            setContentView(view);
            ((ImageView) findViewById(R.id.point)).setOnClickListener(this);
            ((Button) findViewById(R.id.submit)).setOnClickListener(this);
            RadioGroup group = (RadioGroup)findViewById(R.id.zx_group);
            // Attached before any button is checked below, so the preselection also passes through
            // WashPayPayTypeListener.
            group.setOnCheckedChangeListener(new WashPayPayTypeListener(this));
            RadioButton wxBtn = (RadioButton)findViewById(R.id.pay_btn_wx);
            RadioButton alBtn = (RadioButton)findViewById(R.id.pay_btn_al);
            RadioButton bankBtn = (RadioButton)findViewById(R.id.pay_btn_bank);
            // Preselects the button for the current payType; any other value leaves every button
            // unchecked.
            switch (payType){
                case 2:
                    //支付宝支付
                    alBtn.setChecked(true);
                    break;
                case 1:
                    //微信支付
                    wxBtn.setChecked(true);
                    break;
                case 3:
                    //银联支付
                    bankBtn.setChecked(true);
                    break;
            }
        view.setOnTouchListener(new WashPayPopupTouchListener(this, view));
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.submit:
                    // The dialog is dismissed before the request. A null or empty order number
                    // just closes it without sending anything.
                    this.dismiss();
                    if(orderNo!=null&&orderNo.length()>0){
                        // Sends the fragment's current payType, which the radio group listener may
                        // have changed while the dialog was open.
                        submitPay(orderNo,payType);
                    }
                    break;
                case R.id.point:
                    // The close icon only dismisses the dialog and leaves payType as the radio
                    // group last set it.
                    this.dismiss();
                    break;
            }
        }
    }
}
