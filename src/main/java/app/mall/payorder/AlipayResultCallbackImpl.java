/*
 * Network callback for a pay-order response. It URL-decodes the returned string, reads its data
 * field as the Alipay payment info, and runs an Alipay payment task on the held Context. The
 * task's result goes to AlipayPayResultCallback, which reads this object's context to show a
 * success toast. Errors and token invalidation do nothing.
 */
package app.mall.payorder;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.jallalix.me.model.common.ResponseObject;
import com.jallalix.pay.alipay.AlipayInfo;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import app.net.callback2.BaseCallback;
import app.net.json.JsonUtil;
import com.jallalix.pay.PayTask;
import com.jallalix.pay.alipay.AlipayPayTask;

public final class AlipayResultCallbackImpl extends BaseCallback<ResponseObject<String>> {

    public final Context context;

    public AlipayResultCallbackImpl(Context context) {
        this.context = context;
    }

    @Override
    public void onError(String msg, Integer code) {
        return;
    }

    @Override
    public void onSuccess(ResponseObject<String> data) {
        JSONObject json;
        try {
            // Decoding as UTF-8 comes first because the server's data string is URL-encoded JSON.
            json = JsonUtil.parseJsonObject(URLDecoder.decode(data.getData(), "UTF-8"));
            final AlipayInfo info = new AlipayInfo(json.getString("data"));
            Log.d("payInfoJSON", json.getString("data"));
            // The cast throws ClassCastException unless the Context passed to the constructor is
            // an Activity.
            final PayTask<AlipayInfo> task = new AlipayPayTask((Activity) context);
            task.setPayInfo(info);
            // Passing this object lets the result listener reach the same context for its toast.
            task.setResultListener(new AlipayPayResultCallback(this));
            task.execute();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onTokenInvalid() {
        return;
    }

}
