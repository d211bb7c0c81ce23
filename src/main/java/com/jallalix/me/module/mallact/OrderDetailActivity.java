/*
 * Shows one mall order and drives its follow-up actions: cancelling, paying, confirming receipt
 * and rating. initData reads the order id from the intent, builds the presenters and the product
 * adapter, then starts a pull-to-refresh. detailInfo takes the order reply and fills the page,
 * choosing which buttons show and what they do from the order status and the first product.
 * Payment starts in PayBottomDialog: its submit calls typesPresenter.selectType with the chosen
 * PayType, and selectType then sends the order to the matching presenter or screen. WeChatSuccess
 * and OrderPayData turn the pay replies into a WechatPayTask or AlipayPayTask and run it.
 */
package com.jallalix.me.module.mallact;

import android.support.annotation.NonNull;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.listener.PayWindow;
import app.adapter.layout.LayoutListAdapter;
import app.mall.callback.WeChatPayCallback;
import app.mall.listener.CancelOrderCallback;
import app.mall.listener.CancelOrderClickListener;
import app.mall.listener.ConfirmReceiveClickListener;
import app.mall.listener.JudgeClickListener;
import app.mall.listener.OrderDetailDialogListener;
import app.mall.listener.OrderDetailRefreshListener;
import app.mall.listener.OrderDetailSuccessListener;
import app.mall.listener.OrderItemClickListener;
import app.mall.listener.OrderProductAdapter;
import app.mall.listener.PayClickListener;
import app.mall.listener.PayTypeChangeListener;
import app.mall.listener.PopDismissTouchListener;
import app.mall.presenter2.CancelOrderPresenter;
import app.mall.presenter2.OrderDetailPresenter;
import app.mall.presenter2.OrderPayPresenter;
import app.mall.presenter2.PayPresenter;
import app.mall.presenter2.SelectTypePresenter;
import app.net.json.JsonUtil;
import app.net.request.RequestBuilder;
import app.core.module.shop.mall.listener.CancelOrderListener;
import app.core.module.shop.mall.listener.OrderPayListener;
import app.core.module.shop.mall.listener.OrderTailListener;
import app.core.module.shop.mall.listener.SelectTypeListener;
import com.jallalix.pay.PayTask;
import com.jallalix.pay.alipay.AlipayPayTask;
import com.jallalix.pay.wechat.WechatPayTask;

import com.alibaba.fastjson.JSONObject;
import com.jallalix.anew.activity.IndexActivity;
import com.jallalix.me.R;
import com.jallalix.me.base.BaseActivity;
import com.jallalix.me.config.ApiUrl;
import com.jallalix.me.config.AppConfig;
import com.jallalix.me.model.common.mallcommon.BaseDatamall;
import com.jallalix.me.model.mall.ChatPayData;
import com.jallalix.me.model.mall.OrderTailDatas;
import com.jallalix.me.model.mall.SelectTypeData;
import com.jallalix.me.module.repair.UnionsListActivity;
import com.jallalix.me.widget.refresh.PtrScrollViewLayout;
import com.jallalix.net.common.ApiParams;
import com.jallalix.pay.alipay.AlipayInfo;
import com.jallalix.pay.wechat.WechatPayInfo;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

/**
 * 订单详情页
 */
public class OrderDetailActivity extends BaseActivity implements View.OnClickListener, WeChatPayCallback, OrderTailListener, CancelOrderListener, OrderPayListener, SelectTypeListener {


    /**
     * Created in initData with this activity passed as all three constructor arguments, like the
     * other presenters below.
     */
    public OrderDetailPresenter TailPresenter;
    /**
     * Read from the intent extra "skipOrderTail", with 0 when the extra is absent. The back image,
     * the back key and a successful cancel all check it the same way.
     */
    public int skipOrderTail;//  为12时返回首页
    /**
     * Bound by ButterKnife in onCreate, not in findViewsId; detailInfo fills it only for
     * self-pickup orders.
     */
    @BindView(R.id.address_detail)
    public TextView address_detail;
    @BindView(R.id.ll_address)
    public LinearLayout llAddress;


    /**
     * Assigned in bindListener; nothing in this class calls it.
     */
    public PayWindow.PayCallback payCallBack;
    public CancelOrderPresenter cancelPresenter;

    /**
     * Its reply arrives in OrderPayData when PayType is 2.
     */
    public OrderPayPresenter patPresenter;//支付宝支付
    /**
     * Its reply arrives in WeChatSuccess when PayType is 1.
     */
    public PayPresenter wxPresenter;//微信支付
    /**
     * 收货人姓名
     */
    public TextView acptname;
    /**
     * 电话
     */
    public TextView phone;
    /**
     * 收获地址
     */
    public TextView resstail;

    /**
     * 订单ID
     */
    public String OrderId;
    /**
     * 商品Id
     */
    public int ProductId;
    /**
     * 取消订单
     */
    public Button qxorder;
    /**
     * 第一个商品
     */
    public OrderTailDatas.Products nProduct;
    /**
     * 留言
     */
    public TextView leftword;
    /**
     * 商品列表
     */
    public ListView list;
    /**
     * 订单号
     */
    public TextView orderhao;
    /**
     * 订单状态
     */
    public TextView orderstate;
    /**
     * 左侧返回
     */
    public ImageView navigation_bar_iv_left;
    /**
     * 返回
     */
    public ImageView navigation_bar_img;
    /**
     * 列表适配器
     */
    public LayoutListAdapter mAdapter;
    /**
     * 商品列表
     */
    public List<OrderTailDatas.Products> mProducts;
    /**
     * 操作按钮
     */
    public Button sure_receive;
    /**
     * 物流布局
     */
    public LinearLayout layout_ress;

    /**
     * 默认选择微信支付
     */
    public int PayType = 1;
    public boolean isShow = false;
    /**
     * 配送方式
     */
    public TextView pstent;
    /**
     * 物流费用
     */
    public TextView costent;
    /**
     * 快递布局
     */
    public LinearLayout kdlayout;
    /**
     * 积分抵扣
     */
    public TextView distpay;
    /**
     * 创建时间
     */
    public TextView cjsj;
    /**
     * Hidden only when the order is finished (status 4) and the first product is already rated.
     */
    public View line;
    /**
     * Shown only when the order remark is non-null and non-empty.
     */
    public LinearLayout word_out;
    /**
     * Holds the paid amount, for example "¥12.5".
     */
    public TextView hjminey;
    /**
     * Holds the deducted amount, for example "¥3.0".
     */
    public TextView mydist;
    /**
     * Its request carries the order number and PayType, and selectType below dispatches on the
     * same PayType.
     */
    public SelectTypePresenter typesPresenter;

    public PtrScrollViewLayout ptr_index_scroll;// 下拉刷新
    public ScrollView sv_index_content;// 主内容区域

    /**
     * 支付弹窗
     */
    public PayWindow window;

    /**
     * Each lookup casts to the type shown, so the order_detail layout must hold a view of that
     * type under each id. The lookups only find views after initContentView has set that layout.
     */
    @Override
    public void findViewsId() {

        ptr_index_scroll = (PtrScrollViewLayout) findViewById(R.id.ptr_index_scroll);
        sv_index_content = (ScrollView) findViewById(R.id.sv_index_content);

        acptname = (TextView) findViewById(R.id.acptname);
        phone = (TextView) findViewById(R.id.phone);
        resstail = (TextView) findViewById(R.id.address);
        qxorder = (Button) findViewById(R.id.qxorder);
        leftword = (TextView) findViewById(R.id.leftword);
        list = (ListView) findViewById(R.id.list);
        orderhao = (TextView) findViewById(R.id.orderhao);
        orderstate = (TextView) findViewById(R.id.order_state);
        navigation_bar_iv_left = (ImageView) findViewById(R.id.navigation_bar_iv_left);
        navigation_bar_img = (ImageView) findViewById(R.id.navigation_bar_img);
        sure_receive = (Button) findViewById(R.id.sure_receive);
        layout_ress = (LinearLayout) findViewById(R.id.layout_ress);
        pstent = (TextView) findViewById(R.id.pstent);
        costent = (TextView) findViewById(R.id.costent);
        kdlayout = (LinearLayout) findViewById(R.id.kdlayout);
        distpay = (TextView) findViewById(R.id.distpay);
        cjsj = (TextView) findViewById(R.id.cjsj);
        line = (View) findViewById(R.id.line);
        word_out = (LinearLayout) findViewById(R.id.word_out);
        hjminey = (TextView) findViewById(R.id.hjminey);
        mydist = (TextView) findViewById(R.id.mydist);
    }

    @Override
    public void bindListener() {
        // Pulling the scroll view down reloads the order through this listener; autoRefresh in
        // initData starts the same path.
        ptr_index_scroll.setOnRefreshListener(new OrderDetailRefreshListener(this));
        list.setOnItemClickListener(new OrderItemClickListener(this));
        // The listener is built but only stored here, in payCallBack.
        payCallBack = new OrderDetailDialogListener(this);
    }


    /**
     * Builds all the order screen's state before the first load. The adapter is given the same
     * mProducts list that detailInfo refills later.
     */
    @Override
    public void initData() {
        navigationbar.setTitle(getString(R.string.orderTail));
        navigation_bar_iv_left.setVisibility(View.INVISIBLE);
        navigation_bar_img.setVisibility(View.VISIBLE);
        navigation_bar_img.setOnClickListener(this);

        // A missing extra leaves OrderId null.
        OrderId = getIntent().getStringExtra("OrderId");
        skipOrderTail = getIntent().getIntExtra("skipOrderTail", 0);

        // The adapter is built on this exact list instance, and detailInfo refills it with the
        // reply's products and notifies. Replacing the reference later would detach it from the adapter.
        mProducts = new ArrayList<OrderTailDatas.Products>();
        mProducts.clear();
        TailPresenter = new OrderDetailPresenter(this, this, this);
        typesPresenter = new SelectTypePresenter(this,this,this);
        patPresenter = new OrderPayPresenter(this, this, this);
        wxPresenter = new PayPresenter(this, this, this);
        cancelPresenter = new CancelOrderPresenter(this, this, this);
        mAdapter = new OrderProductAdapter(this, context, mProducts, R.layout.item_order_middle);
        list.setAdapter(mAdapter);
        // Links the pull gesture to the content scroll view, so a pull only starts while that view
        // can be dragged down.
        ptr_index_scroll.setTargetView(sv_index_content);
        // Gives focus to the root view, not to a child.
        ptr_index_scroll.getRootView().setFocusable(true);
        ptr_index_scroll.getRootView().setFocusableInTouchMode(true);
        ptr_index_scroll.getRootView().requestFocus();
        // This last step starts the first load. By now the adapter and presenters exist, so the
        // reply can be shown at once.
        ptr_index_scroll.autoRefresh();
    }

    /**
     * 布局内容显示
     *
     */
    @Override
    public void detailInfo(OrderTailDatas model) {
        // A non-null reply ends the refresh indicator; a null reply leaves it running and changes
        // nothing else.
        ptr_index_scroll.setRefreshing(model == null);
        if (model != null) {
            // The cast expects getProducts to return an ArrayList.
            ArrayList<OrderTailDatas.Products> products = (ArrayList<OrderTailDatas.Products>) model.getProducts();
            if (products != null && products.size() > 0) {
                // Set only when the reply has products. With an empty list, nProduct keeps the
                // product from an earlier load.
                nProduct = products.get(0);
            }

            // An empty remark is still written to leftword further down, but its row stays hidden.
            if (model.getRemark() != null && model.getRemark().length() > 0) {
                word_out.setVisibility(View.VISIBLE);
            } else {
                word_out.setVisibility(View.GONE);
            }
            // Money is shown by plain concatenation, so 12.5 shows as "¥12.5" and 12.0 as "¥12.0".
            double payMoney = model.getPayMoney();//实付金额
            mydist.setText("¥"+model.getDeductionMoney());
            hjminey.setText("¥"+payMoney);
            // ProductId is updated only when a first product is known.
            if (nProduct != null) {
                ProductId = nProduct.getProductId();
            }
            int orderStatus = model.getOrderStatus();//订单状态
            Log.i("jdjjdj", "tttt------" + orderStatus);
            // The buttons come from this status switch. A status other than 1 to 4 leaves both
            // buttons as the layout or an earlier load set them.
            switch (orderStatus) {
                /**1、待付款 2、待发货 3、待收货 4、已完成*/
                case 1://待付款
                    // The product must have status 1 before cancel and pay are offered.
                    if (nProduct != null && nProduct.getProductStatus() == 1) {//产品状态
                        qxorder.setVisibility(View.VISIBLE);
                        qxorder.setOnClickListener(new CancelOrderClickListener(this));

                        sure_receive.setVisibility(View.VISIBLE);
                        sure_receive.setText(context.getResources().getString(R.string.payfor));
                        sure_receive.setOnClickListener(new PayClickListener(this));
                    } else {
                        qxorder.setVisibility(View.GONE);
                        sure_receive.setVisibility(View.VISIBLE);
                        sure_receive.setText(context. getResources().getString(R.string.notestore));
                    }

                    break;
                case 2://待发货
                    qxorder.setVisibility(View.GONE);
                    sure_receive.setVisibility(View.GONE);
                    break;
                case 3://待收货
                    qxorder.setVisibility(View.GONE);
                    sure_receive.setVisibility(View.VISIBLE);
                    sure_receive.setText(context.getResources().getString(R.string.acptgood));
                    sure_receive.setOnClickListener(new ConfirmReceiveClickListener(this));
                    break;
                case 4://已完成
                    qxorder.setVisibility(View.GONE);
                    // An isComment value other than 0 or 1 leaves the button and divider
                    // unchanged.
                    if (nProduct != null && nProduct.getIsComment() == 0) {//是否已评价
                        sure_receive.setVisibility(View.VISIBLE);
                        sure_receive.setText(context.getResources().getString(R.string.judge));
                        sure_receive.setOnClickListener(new JudgeClickListener(this));
                    } else if (nProduct != null && nProduct.getIsComment() == 1) {//已评价
                        line.setVisibility(View.GONE);
                        sure_receive.setVisibility(View.GONE);
                    }
                    break;
            }
            int distribution = model.getDistribution();
            cjsj.setText(model.getCreateTime());

            // Only 1 means delivery; every other value takes the self-pickup branch.
            if (distribution == 1) {//物流
                OrderTailDatas.UserAddress userAddress = model.getUserAddress();
                // A null address leaves the delivery rows as they were and skips the cost and
                // receiver fields.
                if (userAddress != null) {
                    String receiverName = userAddress.getReceiverName();
                    String mobileNo = userAddress.getMobileNo();
                    pstent.setText(context.getResources().getString(R.string.kd));
                    kdlayout.setVisibility(View.VISIBLE);
                    costent.setText("¥"+model.getKdMoney());
                    layout_ress.setVisibility(View.VISIBLE);
                    if (receiverName != null)
                        acptname.setText(receiverName);
                    if (mobileNo != null)
                        phone.setText(mobileNo);

                    String addressDetail = userAddress.getAddressDetail();
                    // The parts are joined with no separators, for example "A" + "B" + "C" + "Room
                    // 1" gives "ABCRoom 1". A null part is appended as the text "null".
                    resstail.setText(userAddress.getProvinceName() + userAddress.getCityName() + userAddress.getAreaName() + addressDetail);
                }
            } else {//门店自提
                pstent.setText(context.getResources().getString(R.string.mdzt));
                llAddress.setVisibility(View.VISIBLE);
                address_detail.setText("示例市示例区示例路1号示例大厦1栋1楼");//门店地址
                layout_ress.setVisibility(View.GONE);
                kdlayout.setVisibility(View.GONE);

            }
            // For example, 100 shows as "100积分".
            distpay.setText(model.getIntegration()+"积分");
            String remark = model.getRemark();
            if (remark != null) {
                leftword.setText(remark);
            }
            String orderId = model.getOrderId();
            orderhao.setText(orderId);
            // Reads the products a second time to refill the adapter list.
            List<OrderTailDatas.Products> products1 = model.getProducts();
            if (products1 != null && products1.size() > 0) {
                // The list holds the reply's products once; a null or empty list leaves it unchanged.
                mProducts.clear();
                mProducts.addAll(products1);
                mAdapter.notifyDataSetChanged();
            }
            // Status text uses the same 1 to 4 codes as the button switch. Other codes leave the
            // previous text.
            switch (orderStatus) {
                case 1:
                    orderstate.setText(context.getResources().getString(R.string.waitpayfor));////未付款
                    break;
                case 2:
                    orderstate.setText(context.getResources().getString(R.string.waitsend));////未发货
                    break;
                case 3:
                    orderstate.setText(context.getResources().getString(R.string.waitacptgood));////未收货
                    break;
                case 4:
                    orderstate.setText(context.getResources().getString(R.string.trade));//交易完成
                    break;
            }
        }
    }

    /**
     * 支付类型选择
     */
    @Override
    public void selectType(SelectTypeData data) {
        // Dispatches on the PayType held by the activity, which defaults to 1 and is the same
        // value PayBottomDialog sent. A null reply or a PayType outside 1 to 3 does nothing.
        if (data != null) {
            // Used only by the third branch. For example, 99.9 becomes "99.9".
            String payMoney = data.getPayMoney() + "";
            String orderNo = data.getOrderNo();
            switch (PayType) {
                case 1://微信支付
                    wxPresenter.payOrder(orderNo, AppConfig.wechatSecretKey());
                    break;
                case 2://支付宝支付
                    // Its reply comes back through OrderPayData.
                    patPresenter.payOrder(orderNo, AppConfig.alipaySecretKey());
                    break;
                case 3://银联支付
                    // Payment continues on another screen with the order number and amount.
                    UnionsListActivity.start(context, orderNo, payMoney);
                    break;
            }
        }
    }

    /**
     * 取消订单
     */
    @Override
    public void cancelOrder(String resultCode) {
        // A null result code leaves the page open without a message; any non-null code counts as a
        // successful cancel.
        if (resultCode != null) {
            Toast.makeText(context, context.getResources().getString(R.string.qxorder), Toast.LENGTH_SHORT).show();
            // With skipOrderTail 12, the index screen opens before this one closes; otherwise the
            // page only closes.
            if (skipOrderTail == 12) {
                IndexActivity.start(context);
                finish();
            } else {
                finish();
            }
        }


    }

    /**
     * 微信支付
     */
    @Override
    public void WeChatSuccess(ChatPayData model) {

        // Fills a WechatPayInfo from the reply fields plus AppConfig.wxShareId() and runs the task
        // at once. A null reply does nothing.
        if (model != null) {
            //直接调起微信支付面板
            PayTask weixinPayTask = new WechatPayTask(context);
            WechatPayInfo wxPayInfo = new WechatPayInfo(AppConfig.wxShareId(), model.getTimeStamp(), model.getNonceStr(), model.getPackageValue(), model.getPartnerId(), model.getPrepayId(),
                    model.getSign());
            weixinPayTask.setPayInfo(wxPayInfo);
            weixinPayTask.execute();

        }
    }

    /**
     * 支付宝支付
     *
     * @param payData
     */
    @Override
    public void OrderPayData(String payData) {
        // Expects payData to be URL-encoded JSON whose "data" field is the alipay order string.
        try {
            // URLDecoder turns "%22" into a quote and "+" into a space, so a literal plus must
            // arrive encoded as "%2B".
            String data = URLDecoder.decode(payData, "UTF-8");
            JSONObject payJSON = JsonUtil.parseJsonObject(data);
            Log.d("URLDecoder", URLDecoder.decode(payData, "UTF-8"));
            AlipayInfo aliPayInfo = new AlipayInfo(payJSON.getString("data"));
            Log.d("payInfoJSON", payJSON.getString("data"));
            PayTask aliPayTask = new AlipayPayTask(this);
            aliPayTask.setPayInfo(aliPayInfo);
            // The outcome goes to OrderDetailSuccessListener, built with this activity.
            aliPayTask.setResultListener(new OrderDetailSuccessListener(this));
            aliPayTask.execute();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * 更新订单状态
     */
    public void UpdateOrder(String orderNo, int orderStatus) {
        // Builds the query string by plain concatenation: orderNo "A1" and status 4 give
        // updateOrder() + "?orderno=A1&status=4". The values are not URL-encoded, and the reply
        // goes to CancelOrderCallback.
        ApiParams param = new ApiParams();
        new RequestBuilder()
                .setUrl(ApiUrl.updateOrder() + "?orderno=" + orderNo + "&status=" + orderStatus)
                .setDataType(BaseDatamall.class)
                .build()
                .execute(new CancelOrderCallback(this));
    }

    @Override
    public void initContentView() {
        setContentView(R.layout.order_detail);
    }


    @Override
    public void onClick(View v) {
        // Only the navigation image is handled. It uses the same skipOrderTail rule as the back
        // key.
        switch (v.getId()) {
            case R.id.navigation_bar_img:
                if (skipOrderTail == 12) {
                    IndexActivity.start(context);
                    finish();
                } else {
                    finish();
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills address_detail and llAddress through OrderDetailActivity_ViewBinding, which
        // searches the window's decor view. Those two fields stay null until this has run.
        ButterKnife.bind(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key follows the same skipOrderTail rule as the navigation image.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (skipOrderTail == 12) {
                IndexActivity.start(context);
                finish();
            } else {
                finish();
            }
        }
        // The event is still passed to the superclass after finish, whichever key was pressed.
        return super.onKeyDown(keyCode, event);
    }


    /**
     * 弹出对话框，点击我要结账时
     */
    public class PayBottomDialog extends Dialog implements View.OnClickListener {
        public Context activity;
        public String orderNo;

        /**
         * The context is cast to Activity, so passing any other Context throws ClassCastException.
         */
        public PayBottomDialog(@NonNull Context context, String orderNo) {
            super(context, R.style.dialog_style);
            this.activity = (Activity) context;
            this.orderNo = orderNo;
            initView();
        }

        private void initView() {
            //找到布局
            View contentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_pay_bottom, null);
            //找到dialog的所在的window
            Window dialogWin = this.getWindow();
            dialogWin.setGravity(Gravity.BOTTOM);
            dialogWin.setWindowAnimations(R.style.dialog_enter_exit_animation);

            // Clears only the left and right padding of the decor view and keeps top and bottom,
            // so the sheet can reach both screen edges.
            dialogWin.getDecorView().setPadding(0, dialogWin.getDecorView().getPaddingTop(), 0, dialogWin.getDecorView().getPaddingBottom());

            //设置dialog的弹出的宽高属性，默认宽高属性是wrap_content
            WindowManager.LayoutParams layoutParams = dialogWin.getAttributes();
            // Width and height are changed on the window's attributes and only take effect through
            // setAttributes below.
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialogWin.setAttributes(layoutParams);

            // The content must be set before the findViewById calls below, because a Dialog
            // searches only its own content view.
            this.setContentView(contentView);
            //去找到控件做它要做的事情
            this.findViewById(R.id.point).setOnClickListener(this);
            this.findViewById(R.id.submit).setOnClickListener(this);


            RadioGroup payGroup = (RadioGroup) findViewById(R.id.zx_group);
            payGroup.setOnCheckedChangeListener(new PayTypeChangeListener(this));


            RadioButton wx = (RadioButton) this.findViewById(R.id.pay_btn_wx);
            RadioButton al = (RadioButton) this.findViewById(R.id.pay_btn_al);
            RadioButton bank = (RadioButton) this.findViewById(R.id.pay_btn_bank);
            // Pre-checks the radio button for the current PayType. A value outside 1 to 3 leaves
            // none checked.
            switch (PayType) {
                case 1:
                    wx.setChecked(true);
                    break;
                case 2:
                    al.setChecked(true);
                    break;
                case 3:
                    bank.setChecked(true);
                    break;
            }


            // Touches on the sheet's root view go to PopDismissTouchListener, which receives both
            // the dialog and the view.
            contentView.setOnTouchListener(new PopDismissTouchListener(this, contentView));
        }

        @Override
        public void onClick(View v) {
            // "point" only closes the sheet; "submit" closes it and then asks for a pay type.
            switch (v.getId()) {
                case R.id.point:
                    dismiss();
                    break;

                case R.id.submit://确定

                    this.dismiss();

                    // A null or empty order number closes the sheet without sending a request, so
                    // selectType never runs.
                    if (orderNo != null && orderNo.length() > 0) {
                        typesPresenter.selectType(orderNo, PayType);
                    }
                    break;
            }
        }

    }

}
