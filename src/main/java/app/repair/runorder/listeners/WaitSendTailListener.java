/*
 * Row click handler that opens RunOrderTail for its stored wait-send order number, using the
 * context exposed by the adapter; no fragment state is touched.
 */
package app.repair.runorder.listeners;

import android.view.View;

import com.jallalix.me.module.repair.RunOrderTail;
import com.jallalix.me.module.repair.runorder.WaitSendFragment;

/**
 * Opens the run order tail for the clicked wait-send order.
 */
public class WaitSendTailListener implements View.OnClickListener {

    public final WaitSendFragment.OrderAdapter holder;
    public final String orderNo;

    public WaitSendTailListener(WaitSendFragment.OrderAdapter holder, String orderNo) {
        this.holder = holder;
        this.orderNo = orderNo;
    }

    @Override
    public void onClick(View v) {
        // The holder is used only as the source of the context.
        RunOrderTail.start(WaitSendFragment.OrderAdapter.getContext(holder), this.orderNo);
    }
}
