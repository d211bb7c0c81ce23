/*
 * Opens RepairOrderTail for one repair order when its view is clicked, passing the order id, the
 * activity's typenum as type, and an empty message.
 */
package app.listener;

import android.content.Intent;
import android.view.View;

import com.jallalix.anew.activity.MayunOrder.RepairOrderAdapter;
import com.jallalix.me.module.repair.mend.RepairOrderTail;

public class RepairOrderClickListener implements View.OnClickListener {
    private final RepairOrderAdapter OrderAdapter;
    private final String orderId;

    public RepairOrderClickListener(RepairOrderAdapter OrderAdapter, String orderId) {

        this.OrderAdapter = OrderAdapter;
        this.orderId = orderId;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(OrderAdapter.context, RepairOrderTail.class);
        intent.putExtra("orderid", orderId);
        intent.putExtra("type", OrderAdapter.activity.typenum);
        intent.putExtra("message", "");
        // The screen is started without asking for a result, so the activity is not called back
        // when the detail screen closes.
        OrderAdapter.activity.startActivity(intent);
    }
}
