/*
 * Shows a mall web page in a WebView and turns what it sends back into mobile charge orders and
 * payments through WeChat, Alipay or a bank card list. start puts the page address in the loadUrl
 * extra, and initData reads it, creates the presenters with this activity as their listener, then
 * loads the page. handle pulls eight positional query values from a url and hands them to the flow
 * charge presenter. Results come back through the listener methods EasData, AmtData, selectType,
 * OrderPayData and WeChatSuccess. PayType is shared state: the bottom dialog preselects a button
 * from it and submits it, and selectType reads it to pick which pay request to send.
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
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import app.mall.listener.WebMentDialogListener;
import app.mall.listener.WebMentPayTypeListener;
import app.mall.listener.WebMentPopupTouchListener;
import app.mall.listener.WebMentRechargeListener;
import app.mall.listener.WebMentWebChromeClient;
import app.mall.listener.WebMentWebViewClient;
import app.mall.presenter2.FlowsChargePresenter;
import app.mall.presenter2.OrderPayPresenter;
import app.mall.presenter2.PayPresenter;
import app.mall.presenter2.PhoneChargePresenter;
import app.mall.presenter2.SelectTypePresenter;
import app.core.module.shop.mall.listener.AmtListener;
import app.core.module.shop.mall.listener.EasListener;
import app.core.module.shop.mall.listener.OrderPayListener;
import app.core.module.shop.mall.listener.SelectTypeListener;
import app.mall.callback.WeChatPayCallback;
import app.net.json.JsonUtil;
import com.jallalix.pay.PayTask;
import com.jallalix.pay.alipay.AlipayPayTask;
import com.jallalix.pay.wechat.WechatPayTask;
import app.listener.PayWindow;

import com.alibaba.fastjson.JSONObject;
import com.jallalix.me.R;
import com.jallalix.me.base.BaseActivity;
import com.jallalix.me.config.AppConfig;
import com.jallalix.me.model.mall.ChatPayData;
import com.jallalix.me.model.mall.SelectTypeData;
import com.jallalix.me.module.repair.UnionsListActivity;
import com.jallalix.pay.alipay.AlipayInfo;
import com.jallalix.pay.wechat.WechatPayInfo;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

//商城
public class WebMentActivity extends BaseActivity implements EasListener, OrderPayListener,
        AmtListener, SelectTypeListener, WeChatPayCallback {

    /**
     * Chosen pay channel. 1 sends a WeChat pay request, 2 an Alipay one and 3 opens the bank card
     * list. selectType and the dialog's radio buttons use the same numbering, and any other value
     * makes selectType do nothing.
     */
    public int PayType = 1;
    public WebView web;
    public ProgressBar pg1;
    public PayPresenter wxPresenter;
    public OrderPayPresenter Payment;
    public SelectTypePresenter typesPresenter;
    public PhoneChargePresenter easyOrder;
    public PayWindow window;
    /**
     * Page address taken from the loadUrl extra that start puts on the intent.
     */
    public String Urls;
    public FlowsChargePresenter flowsChargePresenter;
    public String enarea, area, amount;
    public PayWindow.PayCallback payCallBack;//支付充值状态回调
    /**
     * Built during field initialisation with this activity, so it already exists when initData
     * attaches it to the WebView.
     */
    public WebChromeClient weblient = new WebMentWebChromeClient(this);

    @Override
    public void initContentView() {
        setContentView(R.layout.webmentact);
    }

    @Override
    public void findViewsId() {
        web = findViewById(R.id.web_ment);
        pg1 = findViewById(R.id.progressBar1);
    }

    /**
     * Opens the activity for the given address; initData reads it back under the same loadUrl key.
     */
    public static void start(Context context, String url) {
        Intent starter = new Intent(context, WebMentActivity.class);
        starter.putExtra("loadUrl", url);
        context.startActivity(starter);
    }

    /**
     * Creates every presenter with this activity in all three arguments before the page is loaded;
     * JavaScript is enabled as the last step.
     */
    @Override
    public void initData() {
        easyOrder = new PhoneChargePresenter(this, this, this);//话费直充
        flowsChargePresenter = new FlowsChargePresenter(this, this, this);
        typesPresenter = new SelectTypePresenter(this, this, this);
        wxPresenter = new PayPresenter(this, this, this);
        Payment = new OrderPayPresenter(this, this, this);
        Urls = getIntent().getStringExtra("loadUrl");
        web.loadUrl(Urls);
        web.setWebChromeClient(weblient);
        web.setWebViewClient(new WebMentWebViewClient(this));
        web.getSettings().setJavaScriptEnabled(true);
    }

    @Override
    public void bindListener() {
        // The dialog callback is created here and handed to each PayWindow that EasData builds.
        payCallBack = new WebMentDialogListener(this);
    }

    // Reads the first eight query parameters of the url in order and submits them as an order
    public void handle(String s) {
        // The query is the text after the first question mark; a url without one gives a single
        // piece and nothing is charged. Parameter names are ignored and values are taken by
        // position, so for a?u=7&p=138&t=1&ar=x&am=10&at=2&dv=100&du=M the user id is 7 and the
        // data unit is M.
        String[] ss = s.split("[?]");
        if (ss.length > 1) {
            String[] params = ss[1].split("&");
            // Fewer than eight parameters ends without charging; any parameters after the eighth
            // are ignored.
            if (params.length < 8) {
                return;
            }
            String[] ss2 = params[0].split("=");
            String[] ss3 = params[1].split("=");
            String[] ss4 = params[2].split("=");
            String[] ss5 = params[3].split("=");
            String[] ss6 = params[4].split("=");
            String[] ss7 = params[5].split("=");
            String[] ss8 = params[6].split("=");
            String[] ss9 = params[7].split("=");
            // A parameter with nothing after its equals sign, such as p= or a bare p, also ends
            // without charging; for a=b=c only b is kept.
            if (ss2.length < 2 || ss3.length < 2 || ss4.length < 2 || ss5.length < 2
                    || ss6.length < 2 || ss7.length < 2 || ss8.length < 2 || ss9.length < 2) {
                return;
            }
            String userId = ss2[1];
            String phone = ss3[1];
            String type = ss4[1];
            String encodedArea = ss5[1];
            String encodedAmount = ss6[1];
            String areaType = ss7[1];
            String dataValue = ss8[1];
            String dataUnit = ss9[1];
            try {
                // Only the fourth and fifth values are URL-decoded; the others reach chargeFlows
                // still encoded. UTF-8 is a charset every Java platform must support, so this
                // catch is not reached in practice.
                area = URLDecoder.decode(encodedArea, "UTF-8");
                amount = URLDecoder.decode(encodedAmount, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            // area and amount are kept in the activity fields, so after the call they still hold
            // the last decoded values.
            flowsChargePresenter.chargeFlows(userId, phone, type, area, amount, areaType, dataValue, dataUnit);
        }
    }


    /**
     * Shows a PayWindow for a non-empty result. A new window is built only when none exists or the
     * current one is not showing, and only while isShow is false; isShow is set to true just
     * before the window is built.
     */
    @Override
    public void EasData(String data) {
        if (data != null && data.length() > 0) {
            if (window == null) {
                if (!isShow) {
                    isShow = true;
                    window = new PayWindow(context, pg1, data, "", payCallBack);
                }
            } else {
                // A window already on screen is left as it is, and this data is not shown.
                if (window.isShowing()) {

                } else {
                    if (!isShow) {
                        isShow = true;
                        window = new PayWindow(context, pg1, data, "", payCallBack);
                    }
                }

            }

        }
    }

    /**
     * Gate for EasData: once true, EasData builds no further PayWindow until something sets it
     * back to false.
     */
    public boolean isShow = false;

    /**
     * payUrl arrives URL-encoded. Once decoded, it is parsed as JSON and its data string becomes
     * the Alipay order info, and the Alipay task then runs with WebMentRechargeListener receiving
     * its result. The catch covers only the charset exception.
     */
    @Override
    public void OrderPayData(String payUrl) {
        String payInfoJSON = "";
        try {
            payInfoJSON = URLDecoder.decode(payUrl, "UTF-8");
            JSONObject json = JsonUtil.parseJsonObject(payInfoJSON);
            Log.d("URLDecoder", URLDecoder.decode(payUrl, "UTF-8"));
            AlipayInfo info = new AlipayInfo(json.getString("data"));
            Log.d("payInfoJSON", json.getString("data"));

            PayTask<AlipayInfo> payResult = new AlipayPayTask(this);
            payResult.setPayInfo(info);

            payResult.setResultListener(new WebMentRechargeListener(this));

            payResult.execute();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

    }

    /**
     * A non-empty result is treated as an order number and opened in the bottom pay dialog.
     */
    @Override
    public void AmtData(String data) {
        if (data != null && data.length() > 0)
            new PayBottomDialog(context, data).show();
    }


    /**
     * Sends the order to whichever channel PayType holds at the time of the call. The WeChat and
     * Alipay requests carry the order number and a key from AppConfig. The bank option opens
     * UnionsListActivity with the amount as text, so 12.5 becomes "12.5" and 10 becomes "10.0".
     */
    @Override
    public void selectType(SelectTypeData data) {
        if (data != null) {
            String orderNo = data.getOrderNo();
            double payMoney = data.getPayMoney();
            switch (PayType) {
                case 1: {
                    wxPresenter.payOrder(orderNo, AppConfig.wechatSecretKey());
                    break;
                }
                case 2: {
                    Payment.payOrder(orderNo, AppConfig.alipaySecretKey());
                    break;
                }
                case 3: {
                    UnionsListActivity.start(context, orderNo, "" + payMoney);
                    break;
                }
            }
        }
    }

    /**
     * Builds the WeChat pay info from the server reply plus the app id from AppConfig, then starts
     * the pay task; a null reply is ignored. Unlike the Alipay path, no result listener is set on
     * this task.
     */
    @Override
    public void WeChatSuccess(ChatPayData mJson) {
        if (mJson != null) {
            WechatPayInfo payinfo = new WechatPayInfo(AppConfig.wxShareId(),
                    mJson.getTimeStamp(),
                    mJson.getNonceStr(),
                    mJson.getPackageValue(),
                    mJson.getPartnerId(),
                    mJson.getPrepayId(),
                    mJson.getSign());
            PayTask<WechatPayInfo> payTask = new WechatPayTask(context);
            payTask.setPayInfo(payinfo);
            payTask.execute();
        }
    }

    /**
     * Declared as an inner class rather than a static one, so it reads the activity's PayType and
     * calls its typesPresenter directly. The context must be an Activity: the constructor casts it
     * and throws ClassCastException otherwise.
     */
    public class PayBottomDialog extends Dialog implements View.OnClickListener {
        public Context activity;
        public String orderNo;

        public PayBottomDialog(@NonNull Context context, String orderNo) {
            super(context, R.style.dialog_style);
            this.activity = (Activity) context;
            this.orderNo = orderNo;
            setupViews();
        }


        private void setupViews() {
            final View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_pay_bottom, null);
            final Window window = getWindow();
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.dialog_enter_exit_animation);
            // Zeroing the left and right decor padding while keeping the top and bottom padding,
            // together with a MATCH_PARENT width, makes the sheet span the full screen width at
            // the bottom.
            window.getDecorView().setPadding(0, window.getDecorView().getPaddingTop(), 0, window.getDecorView().getPaddingBottom());
            WindowManager.LayoutParams p = window.getAttributes();
            p.width = WindowManager.LayoutParams.MATCH_PARENT;
            p.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(p);
            setContentView(view);
            findViewById(R.id.point).setOnClickListener(this);
            findViewById(R.id.submit).setOnClickListener(this);

            RadioGroup group_fx = findViewById(R.id.zx_group);
            group_fx.setOnCheckedChangeListener(new WebMentPayTypeListener(this));

            RadioButton weChatBtn = findViewById(R.id.pay_btn_wx);
            RadioButton AlPayBtn = findViewById(R.id.pay_btn_al);
            RadioButton BankBtn = findViewById(R.id.pay_btn_bank);
            // Preselects the radio button matching the current PayType, so a reopened dialog shows
            // the last choice; any other value leaves every button unchecked.
            switch (PayType) {
                case 1:
                    weChatBtn.setChecked(true);
                    break;
                case 2:
                    AlPayBtn.setChecked(true);
                    break;
                case 3:
                    BankBtn.setChecked(true);
                    break;
            }

            view.setOnTouchListener(new WebMentPopupTouchListener(this, view));
        }


        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.point:
                    dismiss();
                    break;
                // The dialog closes before the request is sent, and a null or empty order number
                // only closes it. The type sent is the value PayType holds when the button is
                // clicked.
                case R.id.submit:
                    this.dismiss();
                    if (orderNo != null && orderNo.length() > 0)
                        typesPresenter.selectType(orderNo, PayType);

                    break;
            }

        }
    }
}
