package app.mall.order.item;

import android.view.View;

import app.mall.listener.MallUtils;

/**
 * Sends status MallUtils.flag_mode4 for one order through the owning item's status update.
 */
public class StatusClickListener implements View.OnClickListener {
    public final ShippedOrderItem owner;
    public final String orderId;

    public StatusClickListener(ShippedOrderItem owner, String orderId) {
        this.owner = owner;
        this.orderId = orderId;
    }

    @Override
    public void onClick(View v) {
        owner.updateOrderStatus(orderId, MallUtils.flag_mode4);
    }
}
