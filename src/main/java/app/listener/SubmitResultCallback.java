/*
 * Request callback for the master screen's submission, typed to BaseDatamall. Both failure and
 * success close the loading view. A successful model then shows a toast and closes the screen,
 * while an unsuccessful one shows its message.
 */
package app.listener;

import android.util.Log;

import com.jallalix.anew.activity.MasterActivity;
import com.jallalix.me.model.common.mallcommon.BaseDatamall;
import com.jallalix.me.util.ToastUtils;

import app.net.callback.NetworkRequest;

/**
 * 功能描述: 提交结果回调监听
 */
public class SubmitResultCallback extends NetworkRequest<BaseDatamall> {

    private final MasterActivity activity;

    public SubmitResultCallback(MasterActivity activity, BaseDatamall baseDatamall) {
        super(baseDatamall);
        this.activity = activity;
    }

    /**
     * The raw JSON is left unused here; all the handling is in onFailure and onSuccess.
     */
    @Override
    public void onResult(String json, String url) {
    }

    @Override
    public void onFailure(okhttp3.Call call, okhttp3.Response response, Exception exception) {
        activity.dismissLoading("");
    }

    @Override
    public void onSuccess(BaseDatamall model) {
        activity.dismissLoading("");
        Log.i("DJDJJDJ", "jieguo:::" + model);
        if (model != null && model.isSuccess()) {
            ToastUtils.showLongToast("提交成功");
            activity.finish();

        } else if (model != null) {
            ToastUtils.showLongToast(model.getMessage());
        }
    }
}
