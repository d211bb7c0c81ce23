/*
 * Opens RepairOrderTail for one repair order with the same extras as a plain order click, but
 * starts it through startActivityForResult with request code 820.
 */
package app.listener;

import android.content.Intent;
import android.view.View;

import com.jallalix.anew.activity.MayunOrder.RepairOrderAdapter;
import com.jallalix.me.module.repair.mend.RepairOrderTail;

public class RepairOrderResultListener implements View.OnClickListener {
    private final RepairOrderAdapter OrderAdapter;
    private final String orderId;

    public RepairOrderResultListener(RepairOrderAdapter OrderAdapter, String orderId) {

        this.OrderAdapter = OrderAdapter;
        this.orderId = orderId;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(OrderAdapter.context, RepairOrderTail.class);
        intent.putExtra("orderid", orderId);
        intent.putExtra("type", OrderAdapter.activity.typenum);
        intent.putExtra("message", "");
        // The owning activity's onActivityResult must check for 820 to react when the detail
        // screen returns.
        OrderAdapter.activity.startActivityForResult(intent, 820);
    }
}
