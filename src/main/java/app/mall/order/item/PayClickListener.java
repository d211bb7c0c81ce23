/*
 * Pay button handler for an order row. It opens a new PayWindow with the order id and amount
 * unless a window is showing or a payment is in progress. It marks the row busy before opening the
 * window.
 */
package app.mall.order.item;

import android.view.View;
import android.widget.TextView;

import app.listener.PayWindow;

public class PayClickListener implements View.OnClickListener {
    public final OrderListItem owner;
    public final TextView timeView;
    public final String orderId;
    public final double payMoney;

    public PayClickListener(OrderListItem owner, TextView timeView, String orderId, double payMoney) {
        this.owner = owner;
        this.timeView = timeView;
        this.orderId = orderId;
        this.payMoney = payMoney;
    }

    @Override
    public void onClick(View view) {
        // On the first click there is no dialog, so only the in-progress flag guards. Later clicks
        // also need the previous window to be closed. The row's pay callback clears the flag in
        // onDismiss.
        if (OrderListItem.getPayDialog(this.owner) == null) {
            if (!OrderListItem.isPayInProgress(this.owner)) {
                OrderListItem.setPayInProgress(this.owner, true);
                OrderListItem.setPayDialog(this.owner, new PayWindow(OrderListItem.getContext(this.owner), this.timeView, this.orderId, new StringBuilder(String.valueOf(this.payMoney)).toString(), OrderListItem.getPayCallback(this.owner)));
            }
        } else if (!OrderListItem.getPayDialog(this.owner).isShowing() && !OrderListItem.isPayInProgress(this.owner)) {
            OrderListItem.setPayInProgress(this.owner, true);
            OrderListItem.setPayDialog(this.owner, new PayWindow(OrderListItem.getContext(this.owner), this.timeView, this.orderId, new StringBuilder(String.valueOf(this.payMoney)).toString(), OrderListItem.getPayCallback(this.owner)));
        }
    }
}
