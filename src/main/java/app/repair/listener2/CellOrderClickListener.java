/*
 * Row click handler in the repair order list. It passes the order number captured at construction
 * to cellorder on the fragment, reached through the adapter's fragment field.
 */
package app.repair.listener2;

import android.view.View;

import com.jallalix.me.module.repair.fragment.FixOrderFragment;

public class CellOrderClickListener implements View.OnClickListener {
    private final FixOrderFragment.RepairOrderAdapter holder;
    private final String orderNo;

    public CellOrderClickListener(FixOrderFragment.RepairOrderAdapter holder, String orderNo) {
        this.holder = holder;
        this.orderNo = orderNo;
    }

    @Override
    public void onClick(View v) {
        //作废
        holder.fragment.cellorder(orderNo);

    }
}
