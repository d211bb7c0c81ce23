/*
 * Payment-task listener that opens OrderListActivity with the context of the AlipayResultCallback
 * that launched the task.
 */
package app.mall.payorder;

import com.jallalix.me.module.mallact.OrderListActivity;

import com.jallalix.pay.ResultListener;
import com.jallalix.pay.ApiResult;

public class OrderListRedirectCallback implements ResultListener<ApiResult> {

    public final AlipayResultCallback orderListRedirect;

    public OrderListRedirectCallback(AlipayResultCallback orderListRedirect) {
        this.orderListRedirect = orderListRedirect;
    }

    @Override
    public void onResult(ApiResult result) {
        OrderListActivity.start(orderListRedirect.context);
    }

}
