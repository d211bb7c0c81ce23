/*
 * Row click handler that opens RunOrderTail for its stored unpaid order number, using the context
 * exposed by the adapter; no fragment state is touched.
 */
package app.repair.runorder.listeners;

import android.view.View;

import com.jallalix.me.module.repair.RunOrderTail;
import com.jallalix.me.module.repair.runorder.NoPayFragment;

/**
 * Opens the run order tail for the clicked no-payment order.
 */
public class NoPayTailListener implements View.OnClickListener {

    public final NoPayFragment.PayOrderAdapter holder;
    public final String orderNo;

    public NoPayTailListener(NoPayFragment.PayOrderAdapter holder, String orderNo) {
        this.holder = holder;
        this.orderNo = orderNo;
    }

    @Override
    public void onClick(View v) {
        // The holder is used only as the source of the context.
        RunOrderTail.start(NoPayFragment.PayOrderAdapter.getContext(holder), this.orderNo);
    }
}
