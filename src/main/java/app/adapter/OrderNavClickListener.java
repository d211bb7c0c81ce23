/*
 * Click handler that opens MasterOrderDetail for the order captured at construction. It puts the
 * order's id under the "id" extra and starts the activity from the Context the owning OrderAdapter
 * exposes.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import com.jallalix.anew.activity.MasterOrderDetail;
import com.jallalix.anew.bean.MasterOrderBean;

public class OrderNavClickListener implements View.OnClickListener {

    public final MasterOrderBean.DataBean order;
    public final OrderAdapter owner;

    public OrderNavClickListener(OrderAdapter owner, MasterOrderBean.DataBean order) {
        this.owner = owner;
        this.order = order;
    }

    @Override
    public void onClick(View v) {

        Intent intent2 = new Intent(OrderAdapter.getContext(owner), MasterOrderDetail.class);
        intent2.putExtra("id", order.getOrderId());
        OrderAdapter.getContext(owner).startActivity(intent2);
    }
}
