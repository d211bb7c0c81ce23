/*
 * Handles the server reply for a WeChat payment started from a PayWayDialog. An error shows its
 * message as a toast. On success it dismisses the dialog and, if data is present, builds
 * WechatPayInfo from the app's WeChat id and the reply's signed fields. It then runs a
 * WechatPayTask and stores the prepay id as the app channel.
 */
package app.listener;

import android.util.Log;
import android.widget.Toast;

import com.jallalix.me.application.App;
import com.jallalix.me.config.AppConfig;
import com.jallalix.me.model.common.ResponseObject;
import com.jallalix.me.model.mall.ChatPayData;
import com.jallalix.pay.wechat.WechatPayInfo;

import app.net.callback2.BaseCallback;
import com.jallalix.pay.PayTask;
import com.jallalix.pay.wechat.WechatPayTask;

/**
 * Description: 微信回调
 */

public class WechatPayCallback extends BaseCallback<ResponseObject<ChatPayData>> {
    public final PayWayDialog payPopup;


    public WechatPayCallback(PayWayDialog payPopup) {
        this.payPopup = payPopup;
    }

    @Override
    public void onTokenInvalid() {

    }

    @Override
    public void onError(String info, Integer object) {
        Toast.makeText(PayWindow.getContext(payPopup), info, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(ResponseObject<ChatPayData> responseObject) {
        // The dismiss comes before the null check, so a reply without data closes the dialog
        // without starting a payment.
        payPopup.dismiss();
        ChatPayData chatPayData = responseObject.getData();
        if(chatPayData != null){
            // Arguments follow the WechatPayInfo constructor order: app id, timestamp, nonce,
            // package, partner id, prepay id and sign.
            WechatPayInfo wechatPayInfo = new WechatPayInfo(AppConfig.wxShareId(),
                    chatPayData.getTimeStamp(),
                    chatPayData.getNonceStr(),
                    chatPayData.getPackageValue(),
                    chatPayData.getPartnerId(),
                    chatPayData.getPrepayId(),

                    chatPayData.getSign());
            PayTask wechatPayTask = new WechatPayTask(PayWindow.getContext(payPopup));
            wechatPayTask.setPayInfo(wechatPayInfo);
            Log.i("hhhh", "WeChat:" + wechatPayTask.toString());
            wechatPayTask.execute();
            App.getInstance().setChannel(wechatPayInfo.getPrepayId());
        }

    }
}
