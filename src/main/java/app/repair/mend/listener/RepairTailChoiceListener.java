/*
 * Payment dialog callback for the order screen. A successful payment reloads the order through the
 * presenter, and closing the dialog clears the screen's isShow flag.
 */
package app.repair.mend.listener;

import app.listener.PayWayDialog;

import com.jallalix.me.module.repair.mend.RepairOrderTail;

/**
 * 修复订单尾部选择监听器
 */
public class RepairTailChoiceListener implements PayWayDialog.PayCallback {

    public final RepairOrderTail tail;

    public RepairTailChoiceListener(RepairOrderTail tail) {
        this.tail = tail;
    }

    @Override
    public void onPayResult(boolean isSuccess) {
        // A failed payment leaves the order as it is, with no reload.
        if (isSuccess) {
            tail.orderPresenter.loadOrderTail(tail.orderid);
        }
    }

    @Override
    public void onDismiss() {
        tail.isShow = false;
    }
}
