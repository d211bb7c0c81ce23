/*
 * Handles the server's reply to the Alipay order that PayWayDialog.payByAliPay sends. On success
 * it closes the dialog, URL-decodes the returned string as UTF-8 and parses it as JSON. The inner
 * "data" string is then handed to an AlipayPayTask, whose outcome reaches AlipayResultCallback and
 * from there the dialog's PayCallback. Request errors are shown as a toast.
 */
package app.listener;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.jallalix.me.model.common.ResponseObject;
import com.jallalix.pay.alipay.AlipayInfo;

import app.net.callback2.BaseCallback;
import app.net.json.JsonUtil;
import com.jallalix.pay.PayTask;
import com.jallalix.pay.alipay.AlipayPayTask;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * 支付回调：支付宝支付下单回调
 * - onSuccess: 解析返回的支付信息，启动支付宝支付
 */
public class AlipayOrderCallback extends BaseCallback<ResponseObject<String>> {
    public AlipayOrderCallback(PayWayDialog payWayDialog) {
        super();
        this.payDialog = payWayDialog;
    }

    /**
     * AlipayResultCallback reads this field to reach the dialog's PayCallback, so it links the pay
     * task's result back to the caller.
     */
    public final PayWayDialog payDialog;

    @Override
    public void onSuccess(ResponseObject<String> obj) {
        // dismiss runs the popup's OnDismissListener before the payment task starts.
        payDialog.dismiss();
        // 获取支付信息
        String data = obj.getData();
        try {
            // The payload is URL-encoded JSON, so it is decoded before parsing. Its "data" member
            // is the order string that the pay task receives.
            JSONObject payInfoJSON = JsonUtil.parseJsonObject(java.net.URLDecoder.decode(data, "UTF-8"));
            Log.d("URLDecoder", URLDecoder.decode(data, "UTF-8"));
            AlipayInfo payInfo = new AlipayInfo(payInfoJSON.getString("data"));
            Log.d("payInfoJSON", payInfoJSON.getString("data"));
            // 开启支付
            PayTask<AlipayInfo> alipayPayTask = new AlipayPayTask((Activity) PayWayDialog.getContext(payDialog));
            alipayPayTask.setPayInfo(payInfo);
            alipayPayTask.setResultListener(new AlipayResultCallback(this));
            alipayPayTask.execute();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }
    @Override
    public void onTokenInvalid() {

    }

    @Override
    public void onError(String errorMsg, Integer errorCode) {
        Toast.makeText(PayWayDialog.getContext(payDialog), errorMsg, Toast.LENGTH_SHORT).show();
    }
}
