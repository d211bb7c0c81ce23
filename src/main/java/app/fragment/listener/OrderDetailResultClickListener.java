/*
 * Opens the same order detail screen with the same extras as the plain detail click. It goes
 * through the host activity's startActivityForResult with request code 820, so the reply reaches
 * the activity's onActivityResult rather than the fragment's.
 */
package app.fragment.listener;

import android.content.Intent;
import android.view.View;

import com.jallalix.anew.fragment.getHomeOrderFragment;
import com.jallalix.me.module.repair.mend.RepairOrderTail;

public class OrderDetailResultClickListener implements View.OnClickListener {
    private final com.jallalix.anew.fragment.getHomeOrderFragment.OrderListAdapter holder;
    private final String orderId;

    public OrderDetailResultClickListener(com.jallalix.anew.fragment.getHomeOrderFragment.OrderListAdapter holder, String orderId) {
        this.holder = holder;
        this.orderId = orderId;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(holder.fragment.getContext(),
                RepairOrderTail.class);
        intent.putExtra("orderid", orderId);
        intent.putExtra("type", holder.fragment.typenum);
        intent.putExtra("message", "");

        // The activity has to look for code 820 to act on the returned result.
        holder.fragment.getActivity().startActivityForResult(intent,
                820);
    }
}
