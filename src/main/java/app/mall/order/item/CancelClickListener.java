/*
 * Forwards a tap on the cancel view to the owning unpaid row's deleteOrder for this order id,
 * using the row's stored context.
 */
package app.mall.order.item;

import android.view.View;

public class CancelClickListener implements View.OnClickListener {
    public final UnpaidOrderItem owner;
    public final String orderId;

    public CancelClickListener(UnpaidOrderItem owner, String orderId) {
        this.owner = owner;
        this.orderId = orderId;
    }

    @Override
    public void onClick(View v) {
        owner.deleteOrder(orderId, UnpaidOrderItem.getContext(owner));
    }
}
