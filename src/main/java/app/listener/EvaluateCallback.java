/*
 * Receives the outcome of submitting an evaluation from the Evaluate screen. Every outcome first
 * hides the loading indicator. On success it toasts a confirmation, broadcasts the "refresh"
 * action and closes the screen. A server-side failure toasts the returned message and keeps the
 * screen open.
 */
package app.listener;

import android.content.Intent;

import com.jallalix.anew.activity.Evaluate;
import com.jallalix.me.model.pairmodel.PairOrderDatas;
import com.jallalix.me.util.ToastUtils;

import app.net.callback.NetworkRequest;

public class EvaluateCallback extends NetworkRequest<PairOrderDatas> {
    public final Evaluate activity;

    public EvaluateCallback(Evaluate activity, PairOrderDatas result) {
        super(result);
        this.activity = activity;
    }

    @Override
    public void onFailure(okhttp3.Call call, okhttp3.Response response, Exception exception) {
        activity.dismissLoading("");
    }

    @Override
    public void onSuccess(PairOrderDatas result) {
        activity.dismissLoading("");
        if (result != null && result.isSuccess()) {
            ToastUtils.showLongToast("评价成功");
            Intent intent = new Intent();
            intent.setAction("refresh");
            activity.sendBroadcast(intent);
            activity.finish();
        } else if (result != null) {
            ToastUtils.showLongToast(result.getMessage());
        }
    }

    @Override
    public void onResult(String json, String url) {
    }
}
