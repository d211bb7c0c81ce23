/*
 * Phone button of an order row. It calls the order fragment's setphone through the adapter's
 * fragment reference, and the row's own data plays no part.
 */
package app.fragment.listener;

import android.view.View;

import com.jallalix.anew.fragment.getHomeOrderFragment;

public class OrderPhoneClickListener implements View.OnClickListener {
    private final com.jallalix.anew.fragment.getHomeOrderFragment.OrderListAdapter holder;

    public OrderPhoneClickListener(com.jallalix.anew.fragment.getHomeOrderFragment.OrderListAdapter holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        holder.fragment.setphone();
    }
}
