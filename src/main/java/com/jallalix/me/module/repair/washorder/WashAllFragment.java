/*
 * Shows a paged list of the signed-in user's wash orders and lets the user cancel or pay an unpaid
 * one. onCreate keeps the host activity as context and onCreateView finds the refresh layout and
 * list. Each onResume rebuilds the order list, the adapter and a WashAllListCallback presenter,
 * then requests page 0. Pull-to-refresh resets to page 0, and load-more advances pageIndex while
 * canLoadMore is true. The listener and callback classes reach the public fields through the
 * static accessors. Paying goes through PayDialog to submitPayment, and startPay sends a
 * SelectTypeData to the route chosen by payType.
 */
package com.jallalix.me.module.repair.washorder;

import android.support.annotation.Nullable;
import android.support.annotation.NonNull;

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
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.listener.PayWindow;
import app.mall.listener.MallUtils;
import app.mall.payorder.OrderPayApi;
import app.net.callback.NetworkRequest;
import app.net.request.RequestBuilder;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;

import repair.wash.listener.WashAllItemClickListener;
import repair.wash.listener.WashAllListCallback;
import repair.wash.listener.WashAllCancelCallback;
import repair.wash.listener.WashAllPayClickListener;
import repair.wash.listener.WashAllPayTypeListener;
import repair.wash.listener.WashAllPopupTouchListener;
import repair.wash.listener.WashAllTaskListener;
import repair.wash.listener.WashAllTypeCallback;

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
 * 清洗所有订单界面
 */
public class WashAllFragment extends Fragment implements BGARefreshLayout.BGARefreshLayoutDelegate {

    /**
     * Host activity, set in onCreate; it is null before that and is passed to every new adapter.
     */
    public Context context;
    /**
     * The adapter holds this same list object, so clearing it here and calling
     * notifyDataSetChanged empties the rows. initData replaces both the list and the adapter on
     * every resume.
     */
    public List<WashOrderList.Data> orders;//订单数据列表,

    public OrderAdapter adapter;
    public NetworkRequest presenter;
    public BGARefreshLayout refreshLayout;//分页加载
    /**
     * Gates onBGARefreshLayoutBeginLoadingMore. initData and pull-to-refresh set it to true, and
     * it can be changed from outside through setCanLoadMore.
     */
    public boolean canLoadMore;
    /**
     * Zero-based index of the last page requested. Load-more increments it before requesting, so
     * after page 0 the next request is for page 1.
     */
    public int pageIndex; //页码
    public ListView listView;//订单列表


    public PayWindow payHelper;
    /**
     * Created once in initViews as a WashAllTaskListener bound to this fragment, and read through
     * getListener.
     */
    public PayWindow.PayCallback listener;
    /**
     * Values 1, 2 and 3 pick the routes in startPay, and PayDialog preselects the matching radio
     * button. Any other value checks no button, and startPay then does nothing.
     */
    public int payType = 1;//支付方式 微信、支付宝、网银

    /**
     * Read and written only through isLoading and setLoading; no method in this class changes it.
     */
    public boolean loading = false;

    // Static field accessors, used by the listener and callback classes
    public static BGARefreshLayout getRefreshLayout(WashAllFragment fragment) {
        return fragment.refreshLayout;
    }

    public static List<WashOrderList.Data> getOrders(WashAllFragment fragment) {
        return fragment.orders;
    }

    public static OrderAdapter getAdapter(WashAllFragment fragment) {
        return fragment.adapter;
    }

    public static ListView getListView(WashAllFragment fragment) {
        return fragment.listView;
    }

    public static PayWindow getPayHelper(WashAllFragment fragment) {
        return fragment.payHelper;
    }

    public static PayWindow.PayCallback getListener(WashAllFragment fragment) {
        return fragment.listener;
    }

    public static int getPageIndex(WashAllFragment fragment) {
        return fragment.pageIndex;
    }

    public static boolean isLoading(WashAllFragment fragment) {
        return fragment.loading;
    }

    /**
     * Each setter returns the value it stored, so a caller can assign and use it in one
     * expression.
     */
    public static boolean setCanLoadMore(WashAllFragment fragment, boolean canLoadMore) {
        fragment.canLoadMore = canLoadMore;
        return canLoadMore;
    }

    public static int setPageIndex(WashAllFragment fragment, int pageIndex) {
        fragment.pageIndex = pageIndex;
        return pageIndex;
    }

    public static PayWindow setPayHelper(WashAllFragment fragment, PayWindow payHelper) {
        fragment.payHelper = payHelper;
        return payHelper;
    }

    public static int setPayType(WashAllFragment fragment, int payType) {
        fragment.payType = payType;
        return payType;
    }

    public static boolean setLoading(WashAllFragment fragment, boolean loading) {
        fragment.loading = loading;
        return loading;
    }

    /**
     * Runs after onCreateView, so refreshLayout has already been found. Registering this fragment
     * as the delegate routes pull-to-refresh and load-more to the two callbacks below.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        refreshLayout.setDelegate(this);
        // The true flag turns on the load-more footer of the BGA refresh layout.
        refreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(context, true));

    }

    /**
     * Returning false tells the layout there is nothing more to load. Returning true means the
     * request for the next page has been sent.
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        if (canLoadMore) {
            pageIndex++;
            requestPage(pageIndex);
            return true;
        }
        return false;
    }

    /**
     * Empties the shared list and the rows before requesting page 0, so the refreshed first page
     * is not appended to stale rows. canLoadMore is reopened only after the request is sent.
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        pageIndex = 0;
        orders.clear();
        adapter.notifyDataSetChanged();
        requestPage(pageIndex);//加载第一页
        this.canLoadMore = true;
    }


    /**
     * 第一次创建调用
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the layout_* attributes on the root element of the XML
        // are not applied.
        View rootView = inflater.inflate(R.layout.totalorder, null);
        initViews(rootView);

        return rootView;
    }


    /**
     * initData runs before super.onResume on every resume, so returning to this screen discards
     * the loaded pages and reloads from page 0.
     */
    @Override
    public void onResume() {
        initData();
        super.onResume();
    }

    public void initData() {
        //初始化订单列表适配器
        orders = new ArrayList<>();
        orders.clear();
        adapter = new OrderAdapter(orders, context);
        // Set before setAdapter, so the first getView call already finds the owning fragment.
        adapter.fragment = this;
        // Attached at once, so an empty first page does not leave the old rows on screen.
        listView.setAdapter(adapter);
        //初始化网路请求类
        initPresenter();

        // Set after initPresenter has already sent the page 0 request.
        canLoadMore = true;//允许分页，还有数据可加载
    }

    /**
     * Called from onCreateView. It only finds the views and creates the pay listener; loading data
     * is left to initData on resume.
     */
    public void initViews(View view) {
        refreshLayout = (BGARefreshLayout) view.findViewById(R.id.lv);
        listView = (ListView) view.findViewById(R.id.listview);
        listView.setVerticalScrollBarEnabled(true);

        listener = new WashAllTaskListener(this);
    }

    public void initPresenter() {
        // A new callback with an empty WashOrderList is built on each resume. presenter must exist
        // before requestPage runs, which is why the page request follows this line.
        presenter = new WashAllListCallback(this, new WashOrderList());

        // pageIndex is reset here, since the list was just rebuilt empty.
        pageIndex = 0;
        requestPage(pageIndex);//加载第一页订单数据

    }


    /**
     * 分页请求加载
     */
    public void requestPage(int pageIndex) {


        // Builds the query by plain concatenation; for page 2 it ends with pageindex=2, then
        // pagesize from MallUtils.pageSize and status from MallUtils.counter. The parameter
        // shadows the field, and getLoginInfo() must not return null here.
        String url = ApiUrl.baseShopUrl() + ApiUrl.washOrderList() + "userid=" + App.getInstance().getLoginInfo().getId() + "&pageindex=" + pageIndex + "&pagesize=" + MallUtils.pageSize + "&status=" + MallUtils.counter;
        presenter.getJsonPlain(url);
    }


    public void queryWashOrder(String orderID, Context context) {
        ApiParams apiParams = new ApiParams();
        // The order id is sent in the query string. The response is read as BaseDatamall and
        // handed to WashAllCancelCallback together with the given context.
        new RequestBuilder()
                .setUrl(ApiUrl.cellWashOrder() + "orderid=" + orderID)
                .setDataType(BaseDatamall.class).build()
                .execute(new WashAllCancelCallback(this, context));
    }

    /**
     * 提交支付
     *
     * @param orderId 订单id
     * @param payType 支付方式
     */
    public void submitPayment(String orderId, int payType) {
        // Posts OrderNo and PayType as parameters. The reply is read as a ResponseObjectSet of
        // SelectTypeData and handed to WashAllTypeCallback along with this fragment.
        ApiParams params = new ApiParams();
        params.put("OrderNo", orderId);
        params.put("PayType", payType);

        new RequestBuilder()
                .setUrl(ApiUrl.selectsType())
                .setHeaders(new HttpHeader()
                        .with("post", "post"))
                .setParams(params)
                .setDataTypes(ResponseObjectSet.class, SelectTypeData.class)
                .build()
                .execute(new WashAllTypeCallback(this));

    }

    /**
     * 启动支付
     *
     * @param orderInfo 订单信息
     */
    public void startPay(SelectTypeData orderInfo) {
        // A null orderInfo does nothing. The price is used only by the bank route, where
        // concatenation turns a double 12.5 into the text "12.5".
        if (orderInfo != null) {
            double price = orderInfo.getPayMoney();
            // 获取商品单号
            String orderNo = orderInfo.getOrderNo();
            // 开始支付
            switch (payType) {
                // 微信
                case 1:
                    OrderPayApi.payByWechat(
                            orderNo,
                            AppConfig.wechatSecretKey(),
                            context
                    );
                    break;
                // 支付宝
                case 2:
                    OrderPayApi.payByAlipay(
                            orderNo,
                            AppConfig.alipaySecretKey(),
                            context
                    );
                    break;
                // 网银
                case 3:
                    UnionsListActivity.start(context, orderNo, price + "");
                    break;
            }
        }
    }

    /**
     * 支付对话框
     */
    public class PayDialog extends Dialog implements View.OnClickListener {

        /**
         * The constructor casts the context to Activity, so building this dialog with a
         * non-Activity context throws ClassCastException.
         */
        public Context activity;
        public String orderNo;
        // The fragment that opened this dialog; WashAllPayTypeListener stores the choice on it.
        public final WashAllFragment fragment = WashAllFragment.this;

        /**
         * The whole view is built in the constructor, so the radio preselection reflects payType
         * at the moment of construction.
         */
        public PayDialog(@NonNull Context context, String orderNo) {
            super(context, R.style.dialog_style);
            activity = (Activity) context;
            this.orderNo = orderNo;
            initView();
        }

        private void initView() {
            //获取Dialog的布局文件
            View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_pay_bottom, null);
            // Anchors the dialog to the bottom and removes the decor view's side padding, so the
            // MATCH_PARENT width spans the full screen width.
            Window dialogWindow = getWindow();
            dialogWindow.setGravity(Gravity.BOTTOM);
            dialogWindow.setWindowAnimations(R.style.dialog_enter_exit_animation);

            dialogWindow.getDecorView().setPadding(
                    0, dialogWindow.getDecorView().getPaddingTop(),
                    0, dialogWindow.getDecorView().getPaddingBottom()
            );

            WindowManager.LayoutParams params = dialogWindow.getAttributes();
            params.width = RelativeLayout.LayoutParams.MATCH_PARENT;
            params.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
            dialogWindow.setAttributes(params);
            // The findViewById calls below work only after setContentView has attached the layout.
            this.setContentView(view); //添加视图

            ImageView point = (ImageView) findViewById(R.id.point);
            Button submit = (Button) findViewById(R.id.submit);
            point.setOnClickListener(this);
            submit.setOnClickListener(this);
            RadioGroup typeGroup = (RadioGroup) findViewById(R.id.zx_group);

            // The listener is attached before the preselection below, so checking a button there
            // also fires it with the current choice.
            typeGroup.setOnCheckedChangeListener(new WashAllPayTypeListener(this));

            RadioButton wxBtn = (RadioButton) findViewById(R.id.pay_btn_wx);
            RadioButton alBtn = (RadioButton) findViewById(R.id.pay_btn_al);
            RadioButton bankBtn = (RadioButton) findViewById(R.id.pay_btn_bank);
            switch (payType) {
                case 1:
                    wxBtn.setChecked(true);
                    break;
                case 2:
                    alBtn.setChecked(true);
                    break;
                case 3:
                    bankBtn.setChecked(true);
                    break;
            }
            // The touch listener receives both the dialog and its root view.
            view.setOnTouchListener(new WashAllPopupTouchListener(this, view));
        }

        /**
         * 回调点击事件
         *
         * @param v 点击事件触发的View组件
         */
        @Override
        public void onClick(View v) {
            // Both buttons dismiss the dialog first. submit then sends a payment only for a
            // non-empty orderNo, using the fragment's current payType.
            switch (v.getId()) {
                case R.id.point:
                    this.dismiss();
                    break;
                case R.id.submit:
                    this.dismiss();
                    if (orderNo != null && orderNo.length() > 0) {

                        // PayDialog is a non-static inner class, so this call reaches the fragment
                        // instance that created the dialog.
                        submitPayment(orderNo, payType);
                    }
                    break;
            }
        }
    }


    /**
     * 订单列表适配器
     */
    public static class OrderAdapter extends BaseAdapter {
        // 数据源
        public List<WashOrderList.Data> orders;
        // 上下文
        public Context context;
        // The fragment that owns this adapter; the row listeners call back into it.
        public WashAllFragment fragment;

        /**
         * Gives row listeners the context; the listeners receive the adapter rather than the
         * fragment.
         */
        public static Context getContext(OrderAdapter adapter) {
            return adapter.context;
        }

        /**
         * Keeps the caller's list by reference, so changes the fragment makes to its orders list
         * show up after notifyDataSetChanged.
         */
        public OrderAdapter(List<WashOrderList.Data> orders, Context context) {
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
            // Row ids are positions, so an id changes whenever rows are inserted or removed above
            // it.
            return position;
        }

        /**
         * 绘制列表
         *
         * @param position    项目位置
         * @param convertView 视图
         * @param parent      父容器
         * @return 渲染后的列表项目视图
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // For a new row, inflates the layout and looks up its ten views once. For a recycled
            // convertView, takes the holder from its tag instead.
            View view;
            OrderViewHolder holder;
            // 视图绘制和缓存
            if (convertView == null) {
                holder = new OrderViewHolder();
                view = View.inflate(context, R.layout.washed_order_list, null);

                // 订单编号
                holder.orderNoText = (TextView) view.findViewById(R.id.ordenum);
                // 订单状态
                holder.statusText = (TextView) view.findViewById(R.id.stated);
                // 服务商家
                holder.shopText = (TextView) view.findViewById(R.id.out_shop);
                // 服务地点
                holder.addressText = (TextView) view.findViewById(R.id.sited);
                // 要洗的车的类型
                holder.carTypeText = (TextView) view.findViewById(R.id.type);
                // 金额
                holder.priceText = (TextView) view.findViewById(R.id.money);
                // 下单时间
                holder.timeText = (TextView) view.findViewById(R.id.timely);
                // 电话
                holder.phoneText = (TextView) view.findViewById(R.id.tele);
                // 取消订单按钮
                holder.cancelText = (TextView) view.findViewById(R.id.cell);
                // 支付按钮
                holder.payText = (TextView) view.findViewById(R.id.payed);
                // 设置缓存支架标记
                view.setTag(holder);
            } else {

                // The tag is the OrderViewHolder set when this adapter inflated the row.
                holder = (OrderViewHolder) convertView.getTag();
                view = convertView;
            }
            // 获取订单对象
            WashOrderList.Data order = orders.get(position);
            // 订单号
            String orderNo = order.getOrderId();
            if (orderNo != null) {
                holder.orderNoText.setText(context.getResources().getString(R.string.number_fixed) + orderNo);
            }
            String wxname = order.getBusinessName();
            if (wxname != null) {
                holder.shopText.setText(context.getResources().getString(R.string.washed) + wxname);
            }
            //服务地点
            String site = order.getBusinessAddress();
            if (site != null) {
                holder.addressText.setText(context.getResources().getString(R.string.ressed) + site);
            }
            //要洗的车的类型
            int cartype = order.getCarType();
            // Codes 1 to 3 each add a car-type label after the prefix. Any other code leaves the
            // text as it was.
            switch (cartype) {
                case 1:
                    holder.carTypeText.setText(context.getResources().getString(R.string.ctyped) + context.getResources().getString(R.string.sedacar));
                    break;
                case 2:
                    holder.carTypeText.setText(context.getResources().getString(R.string.ctyped) + context.getResources().getString(R.string.anycar));
                    break;
                case 3:
                    holder.carTypeText.setText(context.getResources().getString(R.string.ctyped) + context.getResources().getString(R.string.purcar));
                    break;
                default:
                    break;
            }
            //金额
            order.getOrderPrice();
            holder.priceText.setText(context.getResources().getString(R.string.amit) + order.getOrderPrice() + context.getResources().getString(R.string.yuan));//金额

            //手机号
            String phone = order.getMobileNo();
            if (phone != null) {
                holder.phoneText.setText(context.getResources().getString(R.string.teles) + phone);
            }

            //下单时间
            String dingTime = order.getCreateTime();
            if (dingTime != null) {
                // Replaces every T with a space, so a yyyy-MM-ddTHH:mm:ss value is shown as
                // yyyy-MM-dd HH:mm:ss. Both branches use the same prefix.
                if (dingTime.contains("T")) {
                    dingTime = dingTime.replace("T", " ");
                    holder.timeText.setText(context.getResources().getString(R.string.placetime) + dingTime);
                } else {
                    holder.timeText.setText(context.getResources().getString(R.string.placetime) + dingTime);
                }
            }
            /**
             * 1待付款，2已完成
             */
            int status = order.getStatus();
            // Status 1 shows the cancel and pay buttons with their labels, and status 2 hides
            // both. Any other status sets neither the text nor the visibility.
            switch (status) {
                case 1:
                    holder.statusText.setText(context.getResources().getString(R.string.nopay));
                    holder.cancelText.setVisibility(View.VISIBLE);
                    holder.payText.setVisibility(View.VISIBLE);
                    holder.cancelText.setText(context.getResources().getString(R.string.cellorder));
                    holder.payText.setText(context.getResources().getString(R.string.btn_pay));
                    break;
                case 2:
                    holder.statusText.setText(context.getResources().getString(R.string.has_finished));

                    holder.cancelText.setVisibility(View.GONE);

                    holder.payText.setVisibility(View.GONE);
                    break;
            }

            //订单单号
            holder.cancelText.setOnClickListener(new WashAllItemClickListener(this, orderNo));
            holder.payText.setOnClickListener(new WashAllPayClickListener(this, orderNo));

            return view;
        }

        /**
         * Caches the row's views, so findViewById runs only once for each inflated row.
         */
        class OrderViewHolder {
            public TextView orderNoText,
                    statusText,
                    shopText,// 服务商家
                    addressText,//服务地点
                    carTypeText,//要洗的车的类型
                    priceText,//金额
                    timeText,//时间
                    phoneText,//手机号
                    cancelText, //取消订单
                    payText; //支付
        }
    }
}
