/*
 * Handles the outcome of an Alipay payment task by showing a success toast, using the Context held
 * by the AlipayResultCallbackImpl that started the task.
 */
package app.mall.payorder;

import android.content.Context;
import android.widget.Toast;

import com.jallalix.me.R;

import com.jallalix.pay.ResultListener;
import com.jallalix.pay.ApiResult;

public class AlipayPayResultCallback implements ResultListener<ApiResult> {

    public final AlipayResultCallbackImpl alipayCallback;

    public AlipayPayResultCallback(AlipayResultCallbackImpl alipayCallback) {
        this.alipayCallback = alipayCallback;
    }

    @Override
    public void onResult(ApiResult result) {
        // Only a result status equal to the string 9000 shows the toast; any other status does
        // nothing.
        if (result.getResultStatus().equals("9000")) {
            Toast.makeText(alipayCallback.context,
                    alipayCallback.context.getResources().getString(R.string.pay_suceed),
                    Toast.LENGTH_SHORT).show();
        }
    }

}
