/*
 * After a successful payment, opens the index screen and finishes the repair submission activity,
 * so it no longer sits on the back stack.
 */
package app.listener;

import com.jallalix.anew.activity.FixSubmitActivity;
import com.jallalix.anew.activity.IndexActivity;

import com.jallalix.pay.ResultListener;
import com.jallalix.pay.ApiResult;

public class SubmitResultListener implements ResultListener<ApiResult> {

    public final FixSubmitActivity activity;

    public SubmitResultListener(FixSubmitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPaySuccess(ApiResult result) {
        IndexActivity.start(activity.context);
        activity.finish();
    }
}
