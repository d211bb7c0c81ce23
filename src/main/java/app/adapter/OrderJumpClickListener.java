/*
 * Click handler that starts MasterOrderDetail for one order, passing the order's id as the "id"
 * extra and launching it with the owning OrderAdapter's Context.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import com.jallalix.anew.activity.MasterOrderDetail;
import com.jallalix.anew.bean.MasterOrderBean;

public class OrderJumpClickListener implements View.OnClickListener {

    public final MasterOrderBean.DataBean order;
    public final OrderAdapter owner;

    public OrderJumpClickListener(OrderAdapter owner, MasterOrderBean.DataBean order) {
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
