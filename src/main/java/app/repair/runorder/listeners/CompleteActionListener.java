/*
 * Row click handler for completed orders that forwards its fixed order number, with the context
 * read from the adapter, to the fragment's sendCellOrder, which does the work.
 */
package app.repair.runorder.listeners;

import android.view.View;

import com.jallalix.me.module.repair.runorder.CompleFragment;

/**
 * Passes the clicked order number to the completed run order fragment.
 */
public class CompleteActionListener implements View.OnClickListener {

    public final CompleFragment.OrderAdapter holder;
    public final String orderNo;

    /**
     * Both fields are final, so one instance serves a single order number.
     */
    public CompleteActionListener(CompleFragment.OrderAdapter holder, String orderNo) {
        this.holder = holder;
        this.orderNo = orderNo;
    }

    @Override
    public void onClick(View v) {
        this.holder.fragment.sendCellOrder(this.orderNo, CompleFragment.OrderAdapter.getContext(holder));
    }
}
