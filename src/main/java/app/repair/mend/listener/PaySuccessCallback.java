/*
 * Payment result handler for ReserMentActivity. Whatever the result holds, it starts IndexActivity
 * from the activity's context and then finishes the activity.
 */
package app.repair.mend.listener;

import com.jallalix.anew.activity.IndexActivity;
import com.jallalix.me.module.repair.mend.ReserMentActivity;

import com.jallalix.pay.ResultListener;
import com.jallalix.pay.ApiResult;

/**
 * 支付返回
 */
public class PaySuccessCallback implements ResultListener<ApiResult> {
    private final ReserMentActivity activity;

    public PaySuccessCallback(ReserMentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(ApiResult result) {
        IndexActivity.start(this.activity.context);
        this.activity.finish();
    }
}
