/*
 * Opens a PayWayDialog for an unpaid order when the row's pay button is tapped. It does nothing
 * while a payment is in progress or while the current dialog is still showing.
 */
package app.mall.order.item;

import android.view.View;

import app.listener.PayWayDialog;

/**
 * 支付按钮点击事件
 */
public class UnpaidOrderPayClickListener implements View.OnClickListener {
    public final UnpaidOrderItem owner;
    public final String orderId;
    public final double payMoney;

    public UnpaidOrderPayClickListener(UnpaidOrderItem owner, String orderId, double payMoney) {
        this.owner = owner;
        this.orderId = orderId;
        this.payMoney = payMoney;
    }

    @Override
    public void onClick(View v) {
        PayWayDialog dialog = UnpaidOrderItem.getDialog(owner);
        if (dialog == null) {
            // On the first tap there is no dialog yet, so only the paying flag is checked.
            if (!UnpaidOrderItem.isPaying(owner)) {
                // paying is set before the dialog is built, so further taps are ignored until
                // onDismiss clears it.
                UnpaidOrderItem.setPaying(owner, true);
                // payMoney is passed as text, so 12.5 becomes "12.5". The dialog reuses the row's
                // shared OrderDetailLauncher.
                UnpaidOrderItem.setDialog(owner, new PayWayDialog(UnpaidOrderItem.getContext(owner), UnpaidOrderItem.getCjTimeView(owner), orderId, payMoney + "", UnpaidOrderItem.getListener(owner)));
            }
        } else {
            // A new dialog replaces the old one only if that one is hidden and no payment is
            // pending.
            if (!dialog.isShowing() && !UnpaidOrderItem.isPaying(owner)) {
                UnpaidOrderItem.setPaying(owner, true);
                UnpaidOrderItem.setDialog(owner, new PayWayDialog(UnpaidOrderItem.getContext(owner), UnpaidOrderItem.getCjTimeView(owner), orderId, payMoney + "", UnpaidOrderItem.getListener(owner)));
            }
        }
    }
}
