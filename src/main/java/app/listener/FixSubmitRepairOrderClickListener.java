/*
 * Leaves the payment popup for the repair order detail screen. It opens RepairOrderTail with the
 * current order number and empty type and message extras, then dismisses the popup and finishes
 * FixSubmitActivity.
 */
package app.listener;

import android.content.Intent;
import android.view.View;

import com.jallalix.anew.activity.FixSubmitActivity;
import com.jallalix.me.module.repair.mend.RepairOrderTail;

public class FixSubmitRepairOrderClickListener implements View.OnClickListener {
    public final FixSubmitActivity.PayWayPopup dialog;
    public final FixSubmitActivity activity;

    public FixSubmitRepairOrderClickListener(FixSubmitActivity.PayWayPopup dialog, FixSubmitActivity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 返回到物业维修订单详情
        Intent i = new Intent(dialog.activity.getBaseContext(), RepairOrderTail.class);
        i.putExtra("orderid", dialog.activity.pdata.getOrderNo());
        i.putExtra("type", "");
        i.putExtra("message", "");
        dialog.activity.startActivity(i);
        dialog.dismiss();
        // Finishing the submit screen after starting the detail screen keeps it off the back
        // stack, so Back does not return to this payment step.
        dialog.activity.finish();
    }
}
