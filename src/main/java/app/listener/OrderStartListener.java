/*
 * Once the pay API reports a result, the order list opens and SureOrder finishes. The response is
 * not inspected, so every result leads to the same screen.
 */
package app.listener;

import com.jallalix.anew.activity.SureOrder;
import com.jallalix.me.module.mallact.OrderListActivity;

import com.jallalix.pay.ApiResult;
import com.jallalix.pay.ResultListener;

public class OrderStartListener implements ResultListener<ApiResult> {
    public final SureOrder order;

    public OrderStartListener(SureOrder order) {
        this.order = order;
    }

    @Override
    public void onResult(ApiResult response) {
        OrderListActivity.start(order.context);
        order.finish();
    }
}
