/*
 * Hosts a web page in an AgentWeb view and drives payment flows from presenter callbacks. start
 * passes the URL, an optional title and share data. initData loads the page, exposes a
 * PayJsInterface to its script as largePay, and creates the presenters with this activity as their
 * listener. A recharge order number arriving in EasData opens PayDialog, whose submit asks
 * typesPresenter about the order; selectType then routes by PayType to the WeChat presenter, the
 * Alipay presenter or the bank card list. PayType is shared: the dialog reads it to preselect a
 * button and selectType reads it to pick the route.
 */
package com.jallalix.me.module.repair.mend;

import android.support.annotation.NonNull;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import app.listener.PayWindow;
import app.mall.callback.WeChatPayCallback;
import app.core.module.shop.mall.listener.EasListener;
import app.core.module.shop.mall.listener.OrderPayListener;
import app.core.module.shop.mall.listener.SelectTypeListener;
import app.mall.presenter2.OrderPayPresenter;
import app.mall.presenter2.PayPresenter;
import app.mall.presenter2.PhoneChargePresenter;
import app.mall.presenter2.SelectTypePresenter;
import com.jallalix.pay.PayTask;
import com.jallalix.pay.alipay.AlipayPayTask;
import com.jallalix.pay.wechat.WechatPayTask;
import app.dialog.ShareDialog;
import app.net.json.JsonUtil;
import app.payresult.PayJsInterface;
import app.presenter.shop.GiftOrderPresenter;
import app.repair.mend.listener.KeyboardListener;
import app.repair.mend.listener.RechargeSuccessCallback;
import app.repair.mend.listener.SkipPayTypeListener;
import app.repair.mend.listener.SkipPopTouchListener;
import app.repair.mend.listener.SkipWebViewClient;
import app.repair.mend.listener.WebTitleCallback;
import data.callback.OrderCallback;

import com.alibaba.fastjson.JSONObject;
import com.just.library.AgentWeb;
import com.jallalix.me.R;
import com.jallalix.me.base.BaseActivity;
import com.jallalix.me.config.AppConfig;
import com.jallalix.me.model.entity.ShareInfo;
import com.jallalix.me.model.mall.ChatPayData;
import com.jallalix.me.model.mall.SelectTypeData;
import com.jallalix.me.module.repair.UnionsListActivity;
import com.jallalix.pay.alipay.AlipayInfo;
import com.jallalix.pay.wechat.WechatPayInfo;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class SkipWebView extends BaseActivity implements OrderCallback, SelectTypeListener, WeChatPayCallback, OrderPayListener, View.OnClickListener, EasListener {
    public LinearLayout ll_web_content;
    public View iv_back, view_offset;
    public AgentWeb mAgentWeb;
    public TextView tv_title, tv_close;

    /**
     * The PayWindow last built by order(); order checks it together with isShow so that no new
     * window is built while one is showing or isShow is set.
     */
    public PayWindow window;
    public String Urls;
    public PayWindow.PayCallback payCallBack;
    public GiftOrderPresenter selectOrder;
    public OrderPayPresenter Payment;        //支付宝支付
    public PayPresenter wxPresenter;        //微信支付
    public PhoneChargePresenter easyOrder;
    public SelectTypePresenter typesPresenter;
    public String enarea, TVtitle;

    public ShareInfo shareInfo;

    public TextView tvshare;
    /**
     * Starts at 1, so the first PayDialog opens with the WeChat button checked.
     */
    public int PayType = 1;    //1为微信 ，2为支付宝，3为银行卡
    /**
     * Set when order() builds a PayWindow; while it is true, order() builds no further window.
     */
    public boolean isShow = false;

    /**
     * Built at field initialisation with this activity and handed to AgentWeb in initData as the
     * page's WebViewClient.
     */
    public WebViewClient Client = new SkipWebViewClient(this);
    /**
     * Bottom sheet for picking how to pay a recharge order; as an inner class it reads the
     * activity's PayType and calls its typesPresenter.
     */
    public class PayDialog extends Dialog implements View.OnClickListener {
        public Context activity;
        public String orderNo;
        // The screen that owns this dialog; SkipPayTypeListener stores the choice on it.
        public final SkipWebView skipWebView = SkipWebView.this;

        /**
         * context must be an Activity, because the constructor casts it; the view is built at
         * once, so the dialog is ready when show() is called.
         */
        public PayDialog(@NonNull Context context, String orderNo) {
            super(context, R.style.dialog_style);
            activity = (Activity) context;
            this.orderNo = orderNo;
            initView();
        }

        private void initView() {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_pay_bottom, null);
            Window window = getWindow();
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.dialog_enter_exit_animation);
            // Zeroes the left and right padding of the decor view so that, with the MATCH_PARENT
            // width set below, the sheet spans the full screen width; top and bottom padding are
            // kept.
            window.getDecorView().setPadding(0, window.getDecorView().getPaddingTop(), 0, window.getDecorView().getPaddingBottom());
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(layoutParams);
            setContentView(view);
            ImageView imCancel = (ImageView) findViewById(R.id.point);
            imCancel.setOnClickListener(this);
            Button imNext = (Button) findViewById(R.id.submit);
            imNext.setOnClickListener(this);
            RadioGroup rgGroup = (RadioGroup) findViewById(R.id.zx_group);
            // The listener is given the dialog so it can write the chosen type back to PayType
            // through skipWebView.
            rgGroup.setOnCheckedChangeListener(new SkipPayTypeListener(this));
            RadioButton wePay = (RadioButton) findViewById(R.id.pay_btn_wx);  //微信支付
            RadioButton aliPay = (RadioButton) findViewById(R.id.pay_btn_al);    //支付宝
            RadioButton payBank = (RadioButton) findViewById(R.id.pay_btn_bank);    //银行卡支付
            // Preselects the button for the current PayType; for example, PayType 2 checks the
            // Alipay button. Any value other than 1 to 3 leaves no button checked.
            switch (PayType) {
                case 1:
                    wePay.setChecked(true);
                    break;
                case 2:
                    aliPay.setChecked(true);
                    break;
                case 3:
                    payBank.setChecked(true);
                    break;
            }
            view.setOnTouchListener(new SkipPopTouchListener(this, view));
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.point:
                    dismiss();
                    break;
                // Dismisses before the request so the sheet closes even when there is no order.
                // The activity, passed to typesPresenter as its listener, implements selectType to
                // handle the answer.
                case R.id.submit:
                    dismiss();
                    if (orderNo != null && orderNo.length() > 0) {
                        typesPresenter.selectType(orderNo, PayType);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Opens the screen without a title; an isShowShare of 1 shows the share button and any other
     * value hides it.
     */
    public static void start(Context con, String urls, int IsShowShare, ShareInfo sharedInfo) {
        Intent intent = new Intent(con, SkipWebView.class);
        intent.putExtra("loadUrl", urls);
        intent.putExtra("isShowShare", IsShowShare);
        intent.putExtra("sharedInfo", sharedInfo);
        con.startActivity(intent);
    }

    /**
     * Same as the other start, but it also passes a title, which initData reads into TVtitle.
     */
    public static void start(Context con, String urls, int IsShowShare, ShareInfo sharedInfo, String title) {
        Intent intent = new Intent(con, SkipWebView.class);
        intent.putExtra("loadUrl", urls);
        intent.putExtra("isShowShare", IsShowShare);
        intent.putExtra("title", title);
        intent.putExtra("sharedInfo", sharedInfo);
        con.startActivity(intent);
    }

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_web);
    }

    @Override
    public void initData() {
        navigationbar.setVisibility(View.GONE);
        initOffsetViewHeight(view_offset);
        easyOrder = new PhoneChargePresenter(this, this, this);
        Urls = getIntent().getStringExtra("loadUrl");
        TVtitle = getIntent().getStringExtra("title");
        Log.i("gigig", Urls);
        // A missing extra reads as -1, so the share button stays hidden unless a caller passed
        // exactly 1.
        int IsShow = getIntent().getIntExtra("isShowShare", -1);//是否显示分享
        shareInfo = (ShareInfo) getIntent().getSerializableExtra("sharedInfo");
        if (IsShow == 1) {
            tvshare.setVisibility(View.VISIBLE);

        } else {
            tvshare.setVisibility(View.GONE);
        }
        // Loads Urls at once with strict security, the shared Client, and WebTitleCallback for
        // received titles. The page is attached to ll_web_content, so findViewsId must have run
        // before this.
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(ll_web_content, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .defaultProgressBarColor()
                .setWebViewClient(Client)
                .setSecutityType(AgentWeb.SecurityType.strict)
                .setReceivedTitleCallback(new WebTitleCallback(this))
                .createAgentWeb()
                .ready()
                .go(Urls);
        // Registers a PayJsInterface on the underlying WebView under the name largePay, so the
        // page's script can call it through that name.
        mAgentWeb.getWebCreator().get().addJavascriptInterface(new PayJsInterface(this), "largePay");
        selectOrder = new GiftOrderPresenter(this, this, this);
        wxPresenter = new PayPresenter(this, this, this);
        Payment = new OrderPayPresenter(this, this, this);
        typesPresenter = new SelectTypePresenter(this, this, this);
    }

    @Override
    public void bindListener() {
        iv_back.setOnClickListener(this);
        tv_close.setOnClickListener(this);
        tvshare.setOnClickListener(this);
        // order() passes payCallBack to every PayWindow it builds, so it must be set before the
        // first order arrives.
        payCallBack = new KeyboardListener(this);
    }

    @Override
    public void findViewsId() {
        view_offset = findViewById(R.id.view_offset);
        iv_back = findViewById(R.id.iv_back);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_close = (TextView) findViewById(R.id.tv_close);
        tvshare = (TextView) findViewById(R.id.tv_share);
        ll_web_content = (LinearLayout) findViewById(R.id.ll_web_content);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
            case R.id.tv_close:
                // Back and close act the same. AgentWeb gets the back key first and steps back in
                // the page history if it can; only when it does not handle the key does the
                // activity itself go back.
                if (!mAgentWeb.handleKeyEvent(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))) {
                    onBackPressed();
                }
                break;
            case R.id.tv_share:
                // Builds the share dialog from the ShareInfo received through start, using its
                // title, content, image and link.
                new ShareDialog(context, shareInfo.getTitle(), shareInfo.getContent(), shareInfo.getImage(), shareInfo.getLink()).show();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // AgentWeb gets the result first so that a file chooser opened by the page receives the
        // picked file.
        mAgentWeb.uploadFileResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onPause() {
        // Pause, resume and destroy are each forwarded to AgentWeb's web lifecycle before the
        // activity's own handling.
        mAgentWeb.getWebLifeCycle().onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        mAgentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }

    @Override
    public void onDestroy() {
        mAgentWeb.getWebLifeCycle().onDestroy();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Keys that the web view consumes, such as back while page history remains, are not passed
        // on to the activity.
        if (mAgentWeb.handleKeyEvent(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void order(String number) {
        // Ignores null or empty order numbers. A PayWindow is built only when none exists yet or
        // the existing one is not showing, and in both cases only while isShow is false. isShow is
        // then set, so later calls build nothing until it is cleared.
        if (number != null && number.length() > 0) {
            if (window == null) {
                if (!isShow) {
                    isShow = true;
                    window = new PayWindow(this, iv_back, number, "", payCallBack);
                }
            } else {
                if (!window.isShowing() && !isShow) {
                    isShow = true;
                    window = new PayWindow(this, iv_back, number, "", payCallBack);
                }
            }
        }
    }

//    展示便捷充值支付方式
    @Override
    public void EasData(String flow) {
        // Shows the payment type sheet for the order number in flow; null or empty input opens
        // nothing.
        if (flow != null && flow.length() > 0) {
            SkipWebView.PayDialog rechargeDialog = new SkipWebView.PayDialog(context, flow);
            rechargeDialog.show();
        }
    }

    /**
     * Routes the order returned by typesPresenter by the PayType chosen in PayDialog. 1 asks
     * wxPresenter and 2 asks Payment, each with its key from AppConfig. 3 opens the bank card list
     * with the amount as text, so a payMoney of 30.0 is passed as "30.0". Other values and a null
     * typeData do nothing.
     */
    @Override
    public void selectType(SelectTypeData typeData) {
        if (typeData != null) {
            String order = typeData.getOrderNo();
            double payMoney = typeData.getPayMoney();
            switch (PayType) {
                case 1:
                    wxPresenter.payOrder(order, AppConfig.wechatSecretKey());
                    break;
                case 2:
                    Payment.payOrder(order, AppConfig.alipaySecretKey());
                    break;
                case 3:
                    UnionsListActivity.start(context,  order,   payMoney + "");
                    break;
            }
        }
    }


     //调用微信大支付回调
    @Override
    public void WeChatSuccess(ChatPayData chatPayData) {
        // Builds the WeChat pay request from the app id in AppConfig plus the timestamp, nonce,
        // package, partner id, prepay id and sign in chatPayData, then starts a WechatPayTask; a
        // null chatPayData does nothing.
        if (chatPayData != null) {
            WechatPayInfo weChatPayInfo = new WechatPayInfo(
                    AppConfig.wxShareId(),
                    chatPayData.getTimeStamp(),
                    chatPayData.getNonceStr(),
                    chatPayData.getPackageValue(),
                    chatPayData.getPartnerId(),
                    chatPayData.getPrepayId(),
                    chatPayData.getSign());
            PayTask<WechatPayInfo> payTask = new WechatPayTask(context);
            payTask.setPayInfo(weChatPayInfo);
            payTask.execute();
        }
    }

    @Override
    public void OrderPayData(String obj) {
        try {
            // obj arrives URL-encoded: it is decoded as UTF-8 and parsed as JSON, and the string
            // under data becomes the Alipay order info. The task then reports its result to
            // RechargeSuccessCallback.
            JSONObject json = JsonUtil.parseJsonObject(URLDecoder.decode(obj, "UTF-8"));
            Log.d("URLDecoder", URLDecoder.decode(obj, "UTF-8"));
            AlipayInfo payInfo = new AlipayInfo(json.getString("data"));
            Log.d("payInfoJSON", json.getString("data"));
            PayTask<AlipayInfo> payTask = new AlipayPayTask(this);
            payTask.setPayInfo(payInfo);
            payTask.setResultListener(new RechargeSuccessCallback(this));
            payTask.execute();

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }
}
