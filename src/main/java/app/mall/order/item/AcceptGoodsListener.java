/*
 * Click handler that asks its owning order row to set one order's status to MallUtils.flag_mode4,
 * using the row's status update request.
 */
package app.mall.order.item;

import android.view.View;

import app.mall.listener.MallUtils;

public class AcceptGoodsListener implements View.OnClickListener {
    public final OrderListItem owner;
    public final String orderId;

    public AcceptGoodsListener(OrderListItem owner, String orderId) {
        this.owner = owner;
        this.orderId = orderId;
    }

    @Override
    public void onClick(View v) {
        this.owner.updateOrderStatus(this.orderId, MallUtils.flag_mode4);
    }
}
