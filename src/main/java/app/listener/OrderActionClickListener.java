/*
 * Opens the next screen for an order row's action button in MayunOrder's repair list. The button's
 * label decides the target: one label leads to Evaluate and any other leads to RepairOrderTail.
 * Both intents carry the order id, the activity's typenum and the same message extra, and the
 * adapter's activity starts them.
 */
package app.listener;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.jallalix.anew.activity.Evaluate;
import com.jallalix.anew.activity.MayunOrder;
import com.jallalix.me.module.repair.mend.RepairOrderTail;

public class OrderActionClickListener implements View.OnClickListener {
    public final MayunOrder.RepairOrderAdapter adapter;
    public final TextView view;
    public final String orderId;

    public OrderActionClickListener(MayunOrder.RepairOrderAdapter adapter, TextView view, String orderId) {
        this.adapter = adapter;
        this.view = view;
        this.orderId = orderId;
    }

    @Override
    public void onClick(View v) {
        Intent intent = null;
        // The label is read when the button is clicked, not when the listener is built, so a label
        // changed in between decides the target.
        if (view.getText().toString().equals("去评价")) {
            intent = new Intent(adapter.context, Evaluate.class);
            intent.putExtra("orderid", orderId);
            intent.putExtra("type", adapter.activity.typenum);
            intent.putExtra("message", "退款");
        } else {
            intent = new Intent(adapter.context, RepairOrderTail.class);
            intent.putExtra("orderid", orderId);
            intent.putExtra("type", adapter.activity.typenum);
            intent.putExtra("message", "退款");
        }
        adapter.activity.startActivity(intent);
    }
}
