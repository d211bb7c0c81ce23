package app.adapter;

import android.content.Intent;
import android.view.View;

import com.jallalix.anew.activity.MasterOrderDetail;
import com.jallalix.anew.bean.MasterOrderBean;

/**
 * The confirm button of a master order row: opens the order detail screen, where the order is
 * accepted or confirmed. The status the row had when bound is kept with it.
 */
public class OrderItemClickListener implements View.OnClickListener {

    public final MasterOrderAdapter adapter;
    public final int status;
    public final MasterOrderBean.DataBean order;

    public OrderItemClickListener(MasterOrderAdapter adapter, int status, MasterOrderBean.DataBean order) {
        this.adapter = adapter;
        this.status = status;
        this.order = order;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(MasterOrderAdapter.getContext(adapter), MasterOrderDetail.class);
        intent.putExtra("id", order.getOrderId());
        MasterOrderAdapter.getContext(adapter).startActivity(intent);
    }
}
