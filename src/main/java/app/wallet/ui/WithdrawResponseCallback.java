/*
 * Interprets the raw JSON reply to a withdrawal submission for WithdrawActivity. A true success
 * flag shows a completed outcome, sets result code 200 and closes the activity. Otherwise, the
 * server's message is shown as a long toast.
 */
package app.wallet.ui;

import android.util.Log;

import app.network.api.ResultCallback;

import com.jallalix.me.module.wallet.WithdrawActivity;
import com.jallalix.me.util.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class WithdrawResponseCallback implements ResultCallback {
    public final WithdrawActivity activity;

    public WithdrawResponseCallback(WithdrawActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int status, String json) {
        // Only status 0 is handled; any other status returns without any feedback.
        if (status == 0) {
            Log.e("123", "123233---" + json);
            try {
                JSONObject response = new JSONObject(json);
                if (response.getBoolean("success")) {
                    this.activity.loading.showOutcome("申请已提交,请等待审核", true, false);
                    this.activity.setResult(200);
                    this.activity.finish();
                } else {
                    ToastUtils.showLongToast(response.getString("message"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
                ToastUtils.showLongToast("提交失败,请稍后重试");
            }
        }
    }
}
