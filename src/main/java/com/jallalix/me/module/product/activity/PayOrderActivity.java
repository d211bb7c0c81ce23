/*
 * Shows the product's price, name and description from the launch intent, then on confirm creates
 * an order through one of three presenters, chosen by the checked radio button. The Alipay path
 * runs createProductOrderWithType, then onProductCreateOrderSuccess asks PayInfoPresenter for pay
 * info, and onGetPayInfoSuccess parses it and starts the SDK task named by its "type" field. The
 * WeChat path runs createQrCodeOrder, then onProductCreateOrderQRCodeSuccess asks
 * WeChatPayPresenter, and WeChatSuccess builds and runs a WechatPayTask. The bank path creates the
 * order and passes its number and amount to UnionsListActivity. The activity is the callback for
 * every presenter, and the callbacks read the radio group again to pick the secret key.
 */
package com.jallalix.me.module.product.activity;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.jallalix.pay.PayTask;
import com.jallalix.pay.alipay.AlipayPayTask;
import com.jallalix.pay.wechat.WechatPayTask;
import app.product.buy.PayOrderCallback;
import app.mall.callback.OrderCreateCallback;
import app.mall.callback.PayInfoCallback;
import app.mall.callback.ProductCreateOrderCallback;
import app.mall.callback.ProductCreateOrderQrCallback;
import app.mall.callback.WeChatPayCallback;
import app.mall.order.OrderCreatePresenter;
import app.mall.order.PayInfoPresenter;
import app.mall.order.ProductOrderPresenter;
import app.mall.order.QrCodeOrderPresenter;
import app.mall.order.WeChatPayPresenter;
import app.net.json.JsonUtil;

import com.alibaba.fastjson.JSONObject;
import com.jallalix.me.R;
import com.jallalix.me.application.App;
import com.jallalix.me.base.BaseActivity;
import com.jallalix.me.config.AppConfig;
import com.jallalix.me.model.entity.ProductCreateOrderInfo;
import com.jallalix.me.model.mall.ChatOrderInfo;
import com.jallalix.me.model.mall.ChatPayData;
import com.jallalix.me.module.repair.UnionsListActivity;
import com.jallalix.me.util.MoneyConveterUtil;
import com.jallalix.pay.alipay.AlipayInfo;
import com.jallalix.pay.wechat.WechatPayInfo;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * 确认并支付
 */
public class PayOrderActivity extends BaseActivity implements View.OnClickListener,ProductCreateOrderCallback,PayInfoCallback,ProductCreateOrderQrCallback,WeChatPayCallback,OrderCreateCallback {
    public TextView tv_pay_order_tradeAmt;
    public TextView tv_pay_order_product_name;
    public TextView tv_pay_order_product_desc;
    public RadioGroup rg_pay_order;
    /**
     * Boxed type, but initData fills it with getIntExtra, so it is never null there and is -1 when
     * the extra is missing.
     */
    public Long productId;
    public Integer productType;
    public double productPrice;
    public int type;
    public String productName;
    public String productDesc;
    public View tv_confirm_pay;

    public ProductOrderPresenter productCreateOrderPresenter;
    public PayInfoPresenter getPayInfoPresenter;
    public QrCodeOrderPresenter productCreateOrderQRCodePresenter;
    public OrderCreatePresenter messOrderPresenter;
    public WeChatPayPresenter chatPayPresenter;
    /**
     * Set only on the Alipay path, from the order returned to onProductCreateOrderSuccess.
     */
    public String orderId;

    /**
     * 商品购买支付流程
     * 1、选择微支付/支付宝，创建支付订单
     * 2、创建完订单直接调起支付
     */
    public static void start(Context context, Integer productType, Long ProductId, double productPrice, String productName, String productDesc, int type) {
        // These keys must match the ones initData reads back. There, missing productType,
        // productId and type fall back to -1 and a missing price falls back to 0.
        Intent intent = new Intent(context, PayOrderActivity.class);
        intent.putExtra("productType", productType);
        intent.putExtra("productId", ProductId);
        intent.putExtra("productPrice", productPrice);
        intent.putExtra("productName", productName);
        intent.putExtra("productDesc", productDesc);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_pay_order);
    }

    @Override
    public void findViewsId() {
        tv_pay_order_tradeAmt = (TextView) findViewById(R.id.tv_pay_order_tradeAmt);
        tv_pay_order_product_name = (TextView) findViewById(R.id.tv_pay_order_product_name);
        tv_pay_order_product_desc = (TextView) findViewById(R.id.tv_pay_order_product_desc);
        rg_pay_order = (RadioGroup) findViewById(R.id.rg_pay_order);
        tv_confirm_pay = findViewById(R.id.tv_confirm_pay);
    }

    @Override
    public void bindListener() {
        tv_confirm_pay.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // Every presenter gets this activity as both context and callback. They are built here,
        // before any click can reach onClick.
        navigationbar.setTitle("支付订单");
        productCreateOrderQRCodePresenter = new QrCodeOrderPresenter(this, this, this);
        productCreateOrderPresenter = new ProductOrderPresenter(this, this, this);
        messOrderPresenter = new OrderCreatePresenter(this,this, this);
        getPayInfoPresenter = new PayInfoPresenter(this, this, this);
        chatPayPresenter = new WeChatPayPresenter(this,this,this);
        productType = getIntent().getIntExtra("productType", -1);
        productId = getIntent().getLongExtra("productId", -1);
        productPrice = getIntent().getDoubleExtra("productPrice", 0);
        productName = getIntent().getStringExtra("productName");
        productDesc = getIntent().getStringExtra("productDesc");
        type = getIntent().getIntExtra("type", -1);
        // The price is run through MoneyConveterUtil.conveterToYuan and prefixed with ￥. Its raw
        // value is never shown.
        tv_pay_order_tradeAmt.setText(String.format("￥%s", MoneyConveterUtil.conveterToYuan(productPrice)));
        tv_pay_order_product_name.setText(productName);
        tv_pay_order_product_desc.setText(productDesc);
    }

    @Override
    public void onClick(View v) {
        // Only the confirm button is handled. If no payment radio button is checked, a click does
        // nothing.
        switch (v.getId()) {
            case R.id.tv_confirm_pay://确认并支付
                // Inside this branch the ternary checks the same Alipay id again, so it always
                // passes 20. In the WeChat branch below the same ternary always yields 10.
                if (rg_pay_order.getCheckedRadioButtonId() == R.id.rb_pay_order_alipay) {
                    productCreateOrderPresenter.createProductOrderWithType(App.getInstance().getLoginInfo().getId(), productType, productId,
                            rg_pay_order.getCheckedRadioButtonId() == R.id.rb_pay_order_alipay ? 20 : 10,type);
                }else if(rg_pay_order.getCheckedRadioButtonId() == R.id.rb_pay_order_wechat){

                    //微信下单
                    productCreateOrderQRCodePresenter.createQrCodeOrder(App.getInstance().getLoginInfo().getId(), productType, productId,
                            rg_pay_order.getCheckedRadioButtonId() == R.id.rb_pay_order_alipay ? 20 : 10,type);
                }else if(rg_pay_order.getCheckedRadioButtonId() == R.id.rb_pay_bank ){
                    // The bank option passes a fixed 40 to a separate presenter, whose reply
                    // arrives in OrderCreate rather than in the Alipay or WeChat callbacks.
                    messOrderPresenter.createProductOrder(App.getInstance().getLoginInfo().getId(), productType, productId, 40, type);
                }
                break;
        }
    }

    @Override
    public void onProductCreateOrderSuccess(ProductCreateOrderInfo productCreateOrderInfo) {
        // The key chosen below depends on the radio group when the reply arrives, not when the
        // order was placed. If Alipay is still checked, the Alipay key is sent.
        orderId = productCreateOrderInfo.getOrderId();
        // 创建完订单，直调调起微信或支付宝支付
        getPayInfoPresenter.requestTradePay(App.getInstance().getLoginInfo().getId(), productCreateOrderInfo.getOrderNo(), productCreateOrderInfo.getTotalAmt(),
                productCreateOrderInfo.getGoodsName(), productCreateOrderInfo.getGoodsDesc(), productCreateOrderInfo.getData(),
                rg_pay_order.getCheckedRadioButtonId() == R.id.rb_pay_order_alipay ? AppConfig.alipaySecretKey() : AppConfig.wechatSecretKey());

    }


    /**
     * Reached after the WeChat branch. With WeChat still checked, the ternary yields
     * wechatSecretKey. If the user switches to Alipay before the reply arrives, it yields the
     * Alipay key instead.
     */
    @Override
    public void onProductCreateOrderQRCodeSuccess(ChatOrderInfo chatOrderInfo) {
        //创建完订单后去请求微信支付
        chatPayPresenter.requestWeChatPay(App.getInstance().getLoginInfo().getId(),chatOrderInfo.getOrderNo(),chatOrderInfo.getTotalAmt(),
                chatOrderInfo.getGoodsName(),chatOrderInfo.getGoodsDesc(),chatOrderInfo.getData(),
                rg_pay_order.getCheckedRadioButtonId() == R.id.rb_pay_order_alipay ? AppConfig.alipaySecretKey() : AppConfig.wechatSecretKey());
    }


    @Override
    public void onGetPayInfoSuccess(String payInfoJSON) {
        JSONObject jsonObject = null;
        try {
            // The payload arrives URL-encoded. It is decoded as UTF-8 and then parsed, and if the
            // decode throws UnsupportedEncodingException the handler returns without paying.
            jsonObject = JsonUtil.parseJsonObject(URLDecoder.decode(payInfoJSON, "UTF-8"));
            Log.d("URLDecoder", URLDecoder.decode(payInfoJSON, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return;
        }
        // The "type" field from the decoded JSON picks the SDK. Any value other than the two cases
        // below falls through and does nothing.
        String type = jsonObject.getString("type");
        switch (type) {
            case "pay_weixin_app":
                // This parses the raw payInfoJSON, not the decoded text that produced jsonObject.
                WechatPayInfo wechatPayInfo = JsonUtil.parseBean(payInfoJSON, WechatPayInfo.class);
                PayTask<WechatPayInfo> wechatPayInfoTask = new WechatPayTask(context);
                wechatPayInfoTask.setPayInfo(wechatPayInfo);
                break;
            case "pay_alipay_app":
                // Only the "data" string of the decoded object is handed to the Alipay SDK.
                // PayOrderCallback receives the result once execute starts the task.
                AlipayInfo alipayInfo = new AlipayInfo(jsonObject.getString("data"));
                Log.d("payInfoJSON", jsonObject.getString("data"));
                PayTask<AlipayInfo> aliPayInfoTask = new AlipayPayTask(this);
                aliPayInfoTask.setPayInfo(alipayInfo);
                aliPayInfoTask.setResultListener(new PayOrderCallback(this));
                aliPayInfoTask.execute();
                break;
        }
    }

    @Override
    public void WeChatSuccess(ChatPayData payInfoJSON) {
        if(payInfoJSON!=null){
            // The app id comes from AppConfig.wxShareId(), and every other field is copied from
            // the server's ChatPayData. A null reply starts no payment.
            final WechatPayInfo wechatPayInfo = new WechatPayInfo(AppConfig.wxShareId(),payInfoJSON.getTimeStamp(),payInfoJSON.getNonceStr(),payInfoJSON.getPackageValue(),payInfoJSON.getPartnerId(),payInfoJSON.getPrepayId(),payInfoJSON.getSign());
            PayTask<WechatPayInfo> wechatPayInfoTask = new WechatPayTask(context);
            wechatPayInfoTask.setPayInfo(wechatPayInfo);
            wechatPayInfoTask.execute();
        }
    }

    @Override
    public void OrderCreate(ProductCreateOrderInfo productCreateOrderInfo) {
        if(productCreateOrderInfo != null){
            // The order number, not the order id, is passed on as orderId. If the number is null,
            // nothing happens and no bank list opens.
            String orderId = productCreateOrderInfo.getOrderNo();
            String amount = productCreateOrderInfo.getTotalAmt()+"";
            if(orderId != null){
                UnionsListActivity.start(context,orderId,amount);
            }
        }
    }
}
