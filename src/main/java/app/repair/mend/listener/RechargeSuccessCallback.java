/*
 * Payment result handler for SkipWebView that shows a short success toast from the view's context
 * on every result, whatever it contains.
 */
package app.repair.mend.listener;

import android.widget.Toast;

import com.jallalix.me.module.repair.mend.SkipWebView;

import com.jallalix.pay.ResultListener;
import com.jallalix.pay.ApiResult;

public class RechargeSuccessCallback implements ResultListener<ApiResult> {
    private final SkipWebView view;

    public RechargeSuccessCallback(SkipWebView view) {
        this.view = view;
    }

    @Override
    public void onResult(ApiResult result) {
        Toast.makeText(view.context,"充值成功", Toast.LENGTH_SHORT).show();
    }
}
