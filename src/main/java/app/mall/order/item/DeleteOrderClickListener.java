/*
 * Click handler that sends a delete request for one order through its owning row, passing the
 * row's own context for the later toast.
 */
package app.mall.order.item;

import android.view.View;

public class DeleteOrderClickListener implements View.OnClickListener {
    public final OrderListItem owner;
    public final String orderId;

    public DeleteOrderClickListener(OrderListItem owner, String orderId) {
        this.owner = owner;
        this.orderId = orderId;
    }

    @Override
    public void onClick(View v) {
        this.owner.deleteOrder(this.orderId, OrderListItem.getContext(this.owner));
    }
}
