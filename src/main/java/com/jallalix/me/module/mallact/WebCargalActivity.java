/*
 * Hosts a web page, taken from the loadUrl extra and shown with JavaScript on, that leads into
 * paying for an order. PayType (1 WeChat, 2 Alipay, 3 UnionPay) is the shared state: PayDialog
 * checks the matching radio button and, on submit, asks CargoPresenter to load the order with the
 * matching key. The result returns through CargalData, which routes by the same PayType. WeChat
 * goes through WeChatPayPresenter to WeChatSuccess and a WechatPayTask, Alipay goes through
 * PayInfoPresenter to onGetPayInfoSuccess and an AlipayPayTask, and UnionPay opens
 * UnionsListActivity directly.
 */
package com.jallalix.me.module.mallact;

import android.support.annotation.NonNull;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import app.mall.callback.PayInfoCallback;
import app.mall.callback.WeChatPayCallback;
import app.mall.order.PayInfoPresenter;
import app.mall.order.WeChatPayPresenter;
import app.mall.listener.CargalPayTypeListener;
import app.mall.listener.CargalPopupTouchListener;
import app.mall.listener.CargalRechargeListener;
import app.mall.listener.CargalWebChromeClient;
import app.mall.listener.CargalWebViewClient;
import app.core.module.shop.mall.listener.CargalListener;
import app.mall.presenter2.CargoPresenter;
import app.net.json.JsonUtil;
import com.jallalix.pay.PayTask;
import com.jallalix.pay.alipay.AlipayPayTask;
import com.jallalix.pay.wechat.WechatPayTask;

import com.alibaba.fastjson.JSONObject;
import com.jallalix.me.R;
import com.jallalix.me.application.App;
import com.jallalix.me.base.BaseActivity;
import com.jallalix.me.config.AppConfig;
import com.jallalix.me.model.mall.ChatPayData;
import com.jallalix.me.model.pairmodel.Cargaldata;
import com.jallalix.me.module.repair.UnionsListActivity;
import com.jallalix.pay.alipay.AlipayInfo;
import com.jallalix.pay.wechat.WechatPayInfo;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class WebCargalActivity extends BaseActivity implements  CargalListener,PayInfoCallback,WeChatPayCallback {
    public WebView web;
    /**
     * Created along with the instance, so the chrome client holds this activity from construction
     * on.
     */
    public WebChromeClient weblient=new CargalWebChromeClient(this);
    public ProgressBar pg1;
    public String Urls;
    /**
     * Payment method code, defaulting to WeChat. Any value other than 1 to 3 leaves no radio
     * button checked, and submit and CargalData then do nothing.
     */
    public int PayType = 1;
    public CargoPresenter cargalOrder;
    public PayInfoPresenter getPayInfoPresenter;
    public WeChatPayPresenter chatPayPresenter;

    /**
     * The URL travels in the loadUrl extra, which initData reads back.
     */
    public static void start(Context context, String webUrl) {
        Intent starter = new Intent(context, WebCargalActivity.class);
        starter.putExtra("loadUrl", webUrl);
        context.startActivity(starter);
    }

    @Override
    public void bindListener() {

    }

    @Override
    public void findViewsId() {
        web=(WebView)this.findViewById(R.id.web_ment);
        pg1 = (ProgressBar)this.findViewById(R.id.progressBar1);
    }

    @Override
    public void initContentView() {
        setContentView(R.layout.webmentact);
    }

    @Override
    public void initData() {
        Urls=getIntent().getStringExtra("loadUrl");
        Log.i("gigig",Urls);
        web.loadUrl(Urls);
        // Each presenter receives this activity, which implements the matching callback interface:
        // CargalListener, PayInfoCallback or WeChatPayCallback.
        cargalOrder=new CargoPresenter(this,this,this);
        getPayInfoPresenter=new PayInfoPresenter(this,this,this);
        chatPayPresenter=new WeChatPayPresenter(this,this,this);
        web.setWebChromeClient(weblient);
        web.setWebViewClient(new CargalWebViewClient(this));
        web.getSettings().setJavaScriptEnabled(true);
    }

    /**
     * Order data from CargoPresenter; a null result is ignored.
     */
    @Override
    public void CargalData(Cargaldata data) {
        if(data!=null){
            String orderno=data.getOrderNo();
            double totalamount=data.getTotalAmt();
            String goodsdesc=data.getGoodsDesc();
            String goodsname=data.getGoodsName();
            switch (PayType) {
                case 1:
                    // The total is cast to long, which drops any fraction: 12.9 is sent to WeChat
                    // as "12" and to Alipay as 12, while the UnionPay branch passes totalamount+""
                    // and so sends "12.9".
                    chatPayPresenter.requestWeChatPay(App.getInstance().getLoginInfo().getId(), orderno, (long) totalamount + "", goodsname, goodsdesc, data.getData(), AppConfig.wechatSecretKey());
                    break;
                case 2:
                    getPayInfoPresenter.requestTradePay(App.getInstance().getLoginInfo().getId(), orderno, (long) totalamount, goodsname, goodsdesc, data.getData(), AppConfig.alipaySecretKey());
                    break;
                case 3:
                    UnionsListActivity.start(context,orderno,totalamount+"");
                    break;
            }
        }
    }

    /**
     * Bottom sheet for choosing the payment method and confirming; both its initial selection and
     * its submit action depend on the outer PayType.
     */
    public class PayDialog extends Dialog implements View.OnClickListener {
        public Context activity;
        public String orderNo;
        public String goodsInfo;

        public PayDialog(@NonNull Context context, String orderNo, String goodsInfo) {
            super(context, R.style.dialog_style);
            // The context must be an Activity, otherwise this cast throws ClassCastException.
            this.activity = (Activity) context;
            this.orderNo = orderNo;
            this.goodsInfo = goodsInfo;
            setupViews();
        }

        private void setupViews() {
            View payView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_pay_bottom, null);
            Window window = this.getWindow();
            // The window sits at the bottom with full width and content height, and its side
            // padding is removed so the sheet spans the screen from edge to edge.
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.dialog_enter_exit_animation);
            window.getDecorView().setPadding(0, window.getDecorView().getPaddingTop(), 0, window.getDecorView().getPaddingBottom());
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(layoutParams);
            setContentView(payView);

            ImageView point = (ImageView) findViewById(R.id.point);
            point.setOnClickListener(this);

            Button submit = (Button) findViewById(R.id.submit);
            submit.setOnClickListener(this);

            RadioGroup zx_group = (RadioGroup) findViewById(R.id.zx_group);
            // Radio selection changes go to CargalPayTypeListener, which is given this dialog.
            zx_group.setOnCheckedChangeListener(new CargalPayTypeListener(this));

            RadioButton wxpay = (RadioButton) findViewById(R.id.pay_btn_wx);
            RadioButton aliapy = (RadioButton) findViewById(R.id.pay_btn_al);
            RadioButton unionpay = (RadioButton) findViewById(R.id.pay_btn_bank);

            // Checks the option that matches the current PayType.
            switch (PayType) {
                case 1:
                    wxpay.setChecked(true);
                    break;
                case 2:
                    aliapy.setChecked(true);
                    break;
                case 3:
                    unionpay.setChecked(true);
                    break;
            }

            // Touches on the sheet are handled by CargalPopupTouchListener, which receives this
            // dialog and its view.
            payView.setOnTouchListener(new CargalPopupTouchListener(this,payView));
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.point:
                    dismiss();
                    break;
                case R.id.submit:
                    // The sheet closes before the order request starts; each method sends its own
                    // key from AppConfig.
                    dismiss();
                    if (PayType == 1) {
                        cargalOrder.loadCargo(orderNo, goodsInfo, AppConfig.wechatSecretKey());
                    } else if (PayType == 2) {
                        cargalOrder.loadCargo(orderNo, goodsInfo, AppConfig.alipaySecretKey());
                    }else if(PayType==3) {
                        cargalOrder.loadCargo(orderNo, goodsInfo, AppConfig.unionquickSecretKey());
                    }
                    break;
            }
        }
    }

    /**
     * Alipay order info arrives URL-encoded; it is decoded as UTF-8 and parsed. Only the type
     * pay_alipay_app starts a payment, and any other type is ignored.
     */
    @Override
    public void onGetPayInfoSuccess(String data) {
        JSONObject payInfoJSON;
        try {
            payInfoJSON = JsonUtil.parseJsonObject(URLDecoder.decode(data, "UTF-8"));
            Log.d("URLDecoder", URLDecoder.decode(data, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            // If UTF-8 decoding fails, no payment starts.
            return;
        }
        String type = payInfoJSON.getString("type");
        switch (type) {
            case "pay_alipay_app":
                AlipayInfo alipayInfo = new AlipayInfo(payInfoJSON.getString("data"));
                Log.d("payInfoJSON", payInfoJSON.getString("data"));
                PayTask<AlipayInfo> alipayTask = new AlipayPayTask(this);
                alipayTask.setPayInfo(alipayInfo);
                // The Alipay outcome goes to CargalRechargeListener, which holds this activity.
                alipayTask.setResultListener(new CargalRechargeListener(this));
                alipayTask.execute();
                break;
        }
    }

    @Override
    public void WeChatSuccess(ChatPayData data) {
        // Builds the WeChat request from the server's signed fields plus the app id from
        // AppConfig.wxShareId(); a null result starts nothing.
        if(data!=null){
            WechatPayInfo wechatPayInfo = new WechatPayInfo(
                    AppConfig.wxShareId(),
                    data.getTimeStamp(), data.getNonceStr(), data.getPackageValue(),
                    data.getPartnerId(), data.getPrepayId(),data.getSign());
            PayTask<WechatPayInfo> wechatPayTask = new WechatPayTask(context);

            wechatPayTask.setPayInfo(wechatPayInfo);
            wechatPayTask.execute();
        }
    }
}
