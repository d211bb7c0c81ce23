/*
 * Receives a payment result for FootOrderFragment. It shows the pay_suceed string through
 * showMessage only when the result status equals "9000". Any other status produces no message.
 */
package app.repair.listener2;

import com.jallalix.me.R;
import com.jallalix.me.module.repair.fragment.FootOrderFragment;

import com.jallalix.pay.ResultListener;
import com.jallalix.pay.ApiResult;

/**
 * 跟单服务订单   申请交易支付结果
 */
public class PayResultCallback implements ResultListener<ApiResult> {
    private final FootOrderFragment fragment;

    public PayResultCallback(FootOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(ApiResult result) {
        if(result.getResultStatus().equals("9000")){
            this.fragment.showMessage(fragment.context.getResources().getString(R.string.pay_suceed));
        }
    }
}
