/*
 * Row click handler that opens RunOrderTail for its stored order number, using the context exposed
 * by the adapter; no fragment state is read or changed.
 */
package app.repair.runorder.listeners;

import android.view.View;

import com.jallalix.me.module.repair.RunOrderTail;
import com.jallalix.me.module.repair.runorder.CompleFragment;

/**
 * Opens the run order tail for the clicked completed order.
 */
public class CompleteTailListener implements View.OnClickListener {

    public final CompleFragment.OrderAdapter holder;
    public final String orderNo;

    public CompleteTailListener(CompleFragment.OrderAdapter holder, String orderNo) {
        this.holder = holder;
        this.orderNo = orderNo;
    }

    @Override
    public void onClick(View v) {
        // The holder is used only as the source of the context.
        RunOrderTail.start(CompleFragment.OrderAdapter.getContext(holder), this.orderNo);
    }
}
