/*
 * Click handler for an order row. It opens MasterOrderDetail with the order's id under the extra
 * key "id", and starts it from the Context obtained from the owning OrderAdapter. The type passed
 * at construction only chooses between two branches, and both build the same intent.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import com.jallalix.anew.activity.MasterOrderDetail;
import com.jallalix.anew.bean.MasterOrderBean;

public class OrderDetailClickListener implements View.OnClickListener {

    public final int type;
    public final MasterOrderBean.DataBean order;
    public final OrderAdapter owner;

    public OrderDetailClickListener(OrderAdapter owner, int type, MasterOrderBean.DataBean order) {
        this.owner = owner;
        this.type = type;
        this.order = order;
    }

    @Override
    public void onClick(View v) {
        if (type == 2) {
            Intent intent1 = new Intent(OrderAdapter.getContext(owner), MasterOrderDetail.class);
            intent1.putExtra("id", order.getOrderId());
            OrderAdapter.getContext(owner).startActivity(intent1);
        } else {
            Intent intent2 = new Intent(OrderAdapter.getContext(owner), MasterOrderDetail.class);
            intent2.putExtra("id", order.getOrderId());
            OrderAdapter.getContext(owner).startActivity(intent2);
        }

    }
}
