/*
 * Confirm handler for the cancel dialog: it closes the dialog and has the order screen cancel its
 * current order, with or without the reason stored on that screen.
 */
package app.repair.mend.listener;

import android.content.DialogInterface;

import com.jallalix.me.module.repair.mend.RepairOrderTail;

/**
 * 取消订单对话框监听器
 */
public class CancelOrderDialogListener implements DialogInterface.OnClickListener {

    public final RepairOrderTail tail;
    public final String type;

    public CancelOrderDialogListener(RepairOrderTail tail, String type) {
        this.tail = tail;
        this.type = type;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        // Type "1" sends an empty reason. Any other type, null included, sends the screen's stored
        // reason.
        if ("1".equals(type)) {
            tail.cellorder(tail.orderid, "");
        } else {
            tail.cellorder(tail.orderid, tail.reason);
        }
    }
}
