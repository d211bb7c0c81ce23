/*
 * Handles the action button of an order row. The status label's current text decides whether the
 * evaluation screen or the order detail screen opens; either way the order id, the fragment's
 * current type filter and the fixed message "退款" are passed along.
 */
package app.fragment.listener;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.jallalix.anew.activity.Evaluate;
import com.jallalix.anew.fragment.getHomeOrderFragment;
import com.jallalix.me.module.repair.mend.RepairOrderTail;

public class OrderActionClickListener implements View.OnClickListener {
    private final com.jallalix.anew.fragment.getHomeOrderFragment.OrderListAdapter holder;
    private final TextView statusView;
    private final String orderId;

    public OrderActionClickListener(com.jallalix.anew.fragment.getHomeOrderFragment.OrderListAdapter holder, TextView statusView, String orderId) {
        this.holder = holder;
        this.statusView = statusView;
        this.orderId = orderId;
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        // Exact match on the label text "去评价" (go to evaluate); any other text, including extra
        // whitespace, falls through to the detail screen.
        if (statusView.getText().toString().equals("去评价")) {
            intent = new Intent(holder.fragment.getContext(), Evaluate.class);
            intent.putExtra("orderid", orderId);
            intent.putExtra("type", holder.fragment.typenum);
            intent.putExtra("message", "退款");
        } else {
            intent = new Intent(holder.fragment.getContext(), RepairOrderTail.class);
            intent.putExtra("orderid", orderId);
            intent.putExtra("type", holder.fragment.typenum);
            intent.putExtra("message", "退款");
        }
        // Started from the fragment, with no result expected back.
        holder.fragment.startActivity(intent);
    }
}
