/*
 * Turns the Alipay task's result into a PayCallback outcome on the dialog that started the order.
 * A result status equal to the string 9000 reports success, and any other status reports failure.
 */
package app.listener;

import android.util.Log;

import com.jallalix.pay.ResultListener;
import com.jallalix.pay.ApiResult;

public class AlipayResultCallback implements ResultListener<ApiResult> {
    public AlipayResultCallback(AlipayOrderCallback orderCallback) {
        this.orderCallback = orderCallback;
    }

    public final AlipayOrderCallback orderCallback;

    @Override
    public void onResult(ApiResult apiResult) {
        if (apiResult.getResultStatus().equals("9000")) {
            // On the success path a null callback skips the report instead of calling it.
            if (orderCallback.payDialog.callback != null) {
                orderCallback.payDialog.callback.onPayResult(true);
                Log.i("djjdjjd", "支付宝成功");

            }
        } else {
            orderCallback.payDialog.callback.onPayResult(false);
            Log.i("djjdjjd", "支付宝失败");
        }

    }
}
