/*
 * Handles the server reply to a pay-password submission. It stores the reply's success flag in
 * isSubmitting, which the dismiss listener later reports as the payment result, then either closes
 * the popup or shows the matching message.
 */
package app.listener;

import com.jallalix.me.util.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

import app.network.api.ResultCallback;

/**
 * 功能描述: 支付结果回调
 */
public class PayResultCallback implements ResultCallback {
    private final PayPasswordPopup popup;

    public PayResultCallback(PayPasswordPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onResult(int errorCode, String response) {
        // The loading dialog is closed (empty message, no result icon) before parsing, so it closes
        // even for a response that is not JSON.
        PayPasswordPopup.getLoadingView(popup).showFailure("");
        try {
            JSONObject object = new JSONObject(response);
            popup.isSubmitting = object.getBoolean("success");
            if (popup.isSubmitting) {
                ToastUtils.showLongToast("支付成功");
                popup.dismiss();
            } else if (object.getInt("code") == 50010) {
                PayPasswordPopup.openForgetDialog(popup);
            } else if (object.getInt("code") == 50009) {
                ToastUtils.showLongToast("未设置密码");
            } else {
                ToastUtils.showLongToast(object.getString("message"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // A reply that is not JSON, or lacks a field read above, counts as a failed payment.
            popup.isSubmitting = false;
            ToastUtils.showLongToast("支付失败");
        }
    }
}
