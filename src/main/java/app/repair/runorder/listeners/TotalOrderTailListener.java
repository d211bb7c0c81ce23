/*
 * Row click handler that opens RunOrderTail for its stored order number in the total list, using
 * the context exposed by the adapter; no fragment state is touched.
 */
package app.repair.runorder.listeners;

import android.view.View;

import com.jallalix.me.module.repair.RunOrderTail;
import com.jallalix.me.module.repair.runorder.TotalOrderFragment;

/**
 * Opens the run order tail for the clicked order in the total list.
 */
public class TotalOrderTailListener implements View.OnClickListener {

    public final TotalOrderFragment.OrderAdapter holder;
    public final String orderNo;

    public TotalOrderTailListener(TotalOrderFragment.OrderAdapter holder, String orderNo) {
        this.holder = holder;
        this.orderNo = orderNo;
    }

    @Override
    public void onClick(View v) {
        // The holder is used only as the source of the context.
        RunOrderTail.start(TotalOrderFragment.OrderAdapter.getContext(holder), this.orderNo);
    }
}
