/*
 * Row click handler for the total list that passes its fixed order number and the adapter's
 * context to the fragment's requestOrderDetail, which performs the request.
 */
package app.repair.runorder.listeners;

import android.view.View;

import com.jallalix.me.module.repair.runorder.TotalOrderFragment;

/**
 * Passes the clicked order number to the total order fragment.
 */
public class TotalOrderActionListener implements View.OnClickListener {

    public final TotalOrderFragment.OrderAdapter holder;
    public final String orderNo;

    /**
     * Both fields are final, so one instance serves a single order number.
     */
    public TotalOrderActionListener(TotalOrderFragment.OrderAdapter holder, String orderNo) {
        this.holder = holder;
        this.orderNo = orderNo;
    }

    @Override
    public void onClick(View v) {
        this.holder.fragment.requestOrderDetail(this.orderNo, TotalOrderFragment.OrderAdapter.getContext(holder));
    }
}
