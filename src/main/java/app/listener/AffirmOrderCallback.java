/*
 * Handles the reply to submitting a booking order from MasterAffirmOrder. Failure and success both
 * hide the loading view first. A successful result toasts its message, enables notifications on
 * App and finishes the screen; an unsuccessful one only toasts its message.
 */
package app.listener;

import android.util.Log;

import com.jallalix.anew.activity.MasterAffirmOrder;
import com.jallalix.me.application.App;
import com.jallalix.me.model.pairmodel.PairOrderDatas;
import com.jallalix.me.util.ToastUtils;

import app.net.callback.NetworkRequest;

/**
 * Description: 预约订单的提交
 */

public class AffirmOrderCallback extends NetworkRequest<PairOrderDatas> {
    public final MasterAffirmOrder orderActivity;

    public AffirmOrderCallback(MasterAffirmOrder affirmOrder, PairOrderDatas base) {
        super(base);
        orderActivity = affirmOrder;
    }

    @Override
    public void onFailure(okhttp3.Call call, okhttp3.Response response, Exception ex) {
        // On failure only the loading view is hidden; no message is shown.
        orderActivity.dismissLoading("");
    }

    @Override
    public void onSuccess(PairOrderDatas data) {
        orderActivity.dismissLoading("");
        Log.i("huhuhuh", "jieguo:::" + data);
        // Null data does nothing beyond hiding the loading view.
        if (data != null && data.isSuccess()){
        ToastUtils.showLongToast(data.getMessage());
            // The cast assumes the application object is an App.
            App app = (App) orderActivity.getApplication();
            app.setNotifyEnabled(true);
            orderActivity.finish();
        }else if (data != null){
            ToastUtils.showLongToast(data.getMessage());
        }
    }

    @Override
    public void onResult(String json, String url) {

    }
}
