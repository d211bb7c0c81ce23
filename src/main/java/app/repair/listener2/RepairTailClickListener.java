/*
 * Row click handler that opens RepairOrderTail for the order number captured when the listener was
 * built. It starts from the adapter's context.
 */
package app.repair.listener2;

import android.view.View;

import com.jallalix.me.module.repair.fragment.FixOrderFragment;
import com.jallalix.me.module.repair.mend.RepairOrderTail;

public class RepairTailClickListener implements View.OnClickListener {
    private final FixOrderFragment.RepairOrderAdapter holder;
    private final String orderNo;

    public RepairTailClickListener(FixOrderFragment.RepairOrderAdapter holder, String orderNo) {
        this.holder = holder;
        this.orderNo = orderNo;
    }

    @Override
    public void onClick(View v) {
        RepairOrderTail.start(holder.context,orderNo);
    }
}
