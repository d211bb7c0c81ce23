/*
 * Takes the index picked in the refund dialog and looks up that entry in the order screen's
 * databean list. It stores the entry's reason text, which shows in the select field and is later
 * sent with the cancel request.
 */
package app.repair.mend.listener;

import com.jallalix.me.module.repair.mend.RepairOrderTail;

import app.ui.dialog.RefundDialog;

/**
 * 退款原因回调
 */
public class RefundReasonCallback implements RefundDialog.RefundCallback {

    public final RepairOrderTail tail;

    public RefundReasonCallback(RepairOrderTail tail) {
        this.tail = tail;
    }

    @Override
    public void callback(int postion) {
        tail.reason = tail.databean.get(postion).getReason();
        tail.select.setText(tail.reason);
    }
}
