/*
 * Receives the payment API result for CarTypeActivity and shows a short success toast when the
 * status string is "9000". Any other status passes without feedback.
 */
package app.repair.listener;

import android.widget.Toast;

import com.jallalix.me.module.repair.CarTypeActivity;

import com.jallalix.pay.ResultListener;
import com.jallalix.pay.ApiResult;

public class CarTypePayResultListener implements ResultListener<ApiResult> {

    public final CarTypeActivity activity;

    public CarTypePayResultListener(CarTypeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(ApiResult result) {
        // The comparison is by string value and needs a non-null status.
        if (result.getResultStatus().equals("9000")) {
            Toast.makeText(activity.context, activity.context.getResources().getString(com.jallalix.me.R.string.pay_suceed), Toast.LENGTH_SHORT).show();
        }
    }
    
}
