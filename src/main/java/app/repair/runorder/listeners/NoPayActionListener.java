/*
 * Row click handler for unpaid orders that passes its fixed order number and the adapter's context
 * to the fragment's requestCellRunOrder, which performs the request.
 */
package app.repair.runorder.listeners;

import android.view.View;

import com.jallalix.me.module.repair.runorder.NoPayFragment;

/**
 * Passes the clicked order number to the no-payment fragment.
 */
public class NoPayActionListener implements View.OnClickListener {

    public final NoPayFragment.PayOrderAdapter holder;
    public final String orderNo;

    /**
     * Both fields are final, so one instance serves a single order number.
     */
    public NoPayActionListener(NoPayFragment.PayOrderAdapter holder, String orderNo) {
        this.holder = holder;
        this.orderNo = orderNo;
    }

    @Override
    public void onClick(View v) {
        this.holder.fragment.requestCellRunOrder(this.orderNo, NoPayFragment.PayOrderAdapter.getContext(holder));
    }
}
