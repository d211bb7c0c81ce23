/*
 * Row click handler that opens RunOrderTail for its stored mid-send order number, using the
 * context exposed by the adapter; no fragment state is touched.
 */
package app.repair.runorder.listeners;

import android.view.View;

import com.jallalix.me.module.repair.RunOrderTail;
import com.jallalix.me.module.repair.runorder.MidSendFragment;

/**
 * Opens the run order tail for the clicked mid-send order.
 */
public class MidSendTailListener implements View.OnClickListener {

    public final MidSendFragment.RunOrderAdapter holder;
    public final String orderNo;

    public MidSendTailListener(MidSendFragment.RunOrderAdapter holder, String orderNo) {
        this.holder = holder;
        this.orderNo = orderNo;
    }

    @Override
    public void onClick(View v) {
        // The holder is used only as the source of the context.
        RunOrderTail.start(MidSendFragment.RunOrderAdapter.getContext(holder), this.orderNo);
    }
}
