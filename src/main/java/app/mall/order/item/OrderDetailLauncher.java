/*
 * Pay callback built once per unpaid order row. After any pay result it opens OrderDetailActivity
 * for its order. When the dialog is dismissed it clears the row's paying flag so that the pay
 * button can open a new dialog.
 */
package app.mall.order.item;

import android.content.Context;
import android.content.Intent;

import app.listener.PayWayDialog;

import com.jallalix.me.model.mall.Order;
import com.jallalix.me.module.mallact.OrderDetailActivity;

public class OrderDetailLauncher implements PayWayDialog.PayCallback {
    public final UnpaidOrderItem owner;
    public final Order order;
    public final Context context;

    public OrderDetailLauncher(UnpaidOrderItem owner, Order order, Context context) {
        this.owner = owner;
        this.order = order;
        this.context = context;
    }

    @Override
    public void onPayResult(boolean result) {
        // Success and failure both lead to the order detail screen, with the id carried in the
        // OrderId extra.
        if (result) {
            String orderIdCJ = order.getOrderId();
            Intent intent = new Intent(context, OrderDetailActivity.class);
            intent.putExtra("OrderId", orderIdCJ);
            context.startActivity(intent);
        } else {
            String orderIdCJ = order.getOrderId();
            Intent intent = new Intent(context, OrderDetailActivity.class);
            intent.putExtra("OrderId", orderIdCJ);
            context.startActivity(intent);
        }

    }

    @Override
    public void onDismiss() {
        // Without this reset UnpaidOrderPayClickListener would never open another dialog, because
        // it checks isPaying before creating one.
        UnpaidOrderItem.setPaying(owner, false);
    }
}
