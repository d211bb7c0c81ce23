/*
 * Pay-window callback for SureOrder. A successful payment opens OrderDetailActivity for
 * order.orderNo and clears glabfls. A failed payment or closing the window does nothing, so
 * glabfls keeps its value.
 */
package app.listener;

import android.content.Intent;

import com.jallalix.anew.activity.SureOrder;
import com.jallalix.me.module.mallact.OrderDetailActivity;

public class OrderDetailOpener implements PayWindow.PayCallback {
    public final SureOrder order;

    public OrderDetailOpener(SureOrder order) {
        this.order = order;
    }

    @Override
    public void onPayResult(boolean success) {
        if (success) {
            Intent intent = new Intent(order.context, OrderDetailActivity.class);
            intent.putExtra("OrderId", order.orderNo);
            order.startActivity(intent);
            order.glabfls = false;
        }
    }

    @Override
    public void onDismiss() {
        
    }


}
