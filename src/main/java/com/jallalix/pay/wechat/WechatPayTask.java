package com.jallalix.pay.wechat;

import android.content.Context;

import com.jallalix.pay.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Opens the WeChat pay panel for the given pay info. WeChat reports the outcome to the app's
 * WXPayEntryActivity, not to this task.
 */
public class WechatPayTask extends PayTask<WechatPayInfo> {

    private final Context context;

    public WechatPayTask(Context context) {
        this.context = context;
    }

    @Override
    public void execute() {
        IWXAPI api = WXAPIFactory.createWXAPI(context, payInfo.getAppId());
        api.registerApp(payInfo.getAppId());
        PayReq req = new PayReq();
        req.appId = payInfo.getAppId();
        req.partnerId = payInfo.getPartnerId();
        req.prepayId = payInfo.getPrepayId();
        req.packageValue = payInfo.getPackageValue();
        req.nonceStr = payInfo.getNonceStr();
        req.timeStamp = payInfo.getTimeStamp();
        req.sign = payInfo.getSign();
        api.sendReq(req);
    }
}
