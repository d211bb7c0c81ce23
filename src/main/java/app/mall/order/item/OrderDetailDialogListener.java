/*
 * Payment-window callback for an order row. When the window reports a result it opens
 * OrderDetailActivity for that order. When the window is dismissed it clears the row's
 * pay-in-progress flag, so a later pay click can open a new window.
 */
package app.mall.order.item;

import android.content.Context;
import android.content.Intent;

import app.listener.PayWindow;

import com.jallalix.me.model.mall.Order;
import com.jallalix.me.module.mallact.OrderDetailActivity;

public class OrderDetailDialogListener implements PayWindow.PayCallback {
    public final OrderListItem owner;
    public final Order order;
    public final Context context;

    public OrderDetailDialogListener(OrderListItem owner, Order order, Context context) {
        this.owner = owner;
        this.order = order;
        this.context = context;
    }

    @Override
    public void onPayResult(boolean paySuccess) {
        // Success and failure take the same steps, so either result opens the order's detail
        // screen with its id in the OrderId extra.
        if (paySuccess) {
            String orderids = this.order.getOrderId();
            Intent intent = new Intent(this.context, OrderDetailActivity.class);
            intent.putExtra("OrderId", orderids);
            this.context.startActivity(intent);
            return;
        }
        String orderids = this.order.getOrderId();
        Intent intent = new Intent(this.context, OrderDetailActivity.class);
        intent.putExtra("OrderId", orderids);
        this.context.startActivity(intent);
    }

    @Override
    public void onDismiss() {
        OrderListItem.setPayInProgress(this.owner, false);
    }
}
