/*
 * Row click handler for wait-send orders that passes its fixed order number and the adapter's
 * context to the fragment's requestOrderDetail, which performs the request.
 */
package app.repair.runorder.listeners;

import android.view.View;

import com.jallalix.me.module.repair.runorder.WaitSendFragment;

/**
 * Passes the clicked order number to the wait-send fragment.
 */
public class WaitSendActionListener implements View.OnClickListener {

    public final WaitSendFragment.OrderAdapter holder;
    public final String orderNo;

    /**
     * Both fields are final, so one instance serves a single order number.
     */
    public WaitSendActionListener(WaitSendFragment.OrderAdapter holder, String orderNo) {
        this.holder = holder;
        this.orderNo = orderNo;
    }

    @Override
    public void onClick(View v) {
        this.holder.fragment.requestOrderDetail(this.orderNo, WaitSendFragment.OrderAdapter.getContext(holder));
    }
}
