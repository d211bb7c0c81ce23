/*
 * Opens the order detail screen for one order row, passing its id, the fragment's current type
 * filter and an empty message. It starts from the fragment and expects no result.
 */
package app.fragment.listener;

import android.content.Intent;
import android.view.View;

import com.jallalix.anew.fragment.getHomeOrderFragment;
import com.jallalix.me.module.repair.mend.RepairOrderTail;

public class OrderDetailClickListener implements View.OnClickListener {
    private final com.jallalix.anew.fragment.getHomeOrderFragment.OrderListAdapter holder;
    private final String orderId;

    public OrderDetailClickListener(com.jallalix.anew.fragment.getHomeOrderFragment.OrderListAdapter holder, String orderId) {
        this.holder = holder;
        this.orderId = orderId;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(holder.fragment.getContext(),
                RepairOrderTail.class);
        intent.putExtra("orderid", orderId);
        intent.putExtra("type", holder.fragment.typenum);
        // Empty here, whereas the action-button path sends "退款" in the same extra.
        intent.putExtra("message", "");

        holder.fragment.startActivity(intent);

    }
}
