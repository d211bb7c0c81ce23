/*
 * Row click handler for mid-send orders that passes its fixed order number and the adapter's
 * context to the fragment's requestCellRunOrder, which carries out the request.
 */
package app.repair.runorder.listeners;

import android.view.View;

import com.jallalix.me.module.repair.runorder.MidSendFragment;

/**
 * Passes the clicked order number to the mid-send fragment.
 */
public class MidSendActionListener implements View.OnClickListener {

    public final MidSendFragment.RunOrderAdapter holder;
    public final String orderNo;

    /**
     * Both fields are final, so one instance serves a single order number.
     */
    public MidSendActionListener(MidSendFragment.RunOrderAdapter holder, String orderNo) {
        this.holder = holder;
        this.orderNo = orderNo;
    }

    @Override
    public void onClick(View v) {
        this.holder.fragment.requestCellRunOrder(this.orderNo, MidSendFragment.RunOrderAdapter.getContext(holder));
    }
}
