package app.adapter;

import android.content.Intent;
import android.view.View;

import com.jallalix.anew.activity.MasterOrderDetail;
import com.jallalix.anew.bean.MasterOrderBean;

/**
 * The reject button of a master order row: opens the order detail screen for the bound order,
 * passing its id as "id".
 */
public class OrderDetailClickListener2 implements View.OnClickListener {

    public final MasterOrderAdapter adapter;
    public final MasterOrderBean.DataBean order;

    public OrderDetailClickListener2(MasterOrderAdapter adapter, MasterOrderBean.DataBean order) {
        this.adapter = adapter;
        this.order = order;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(MasterOrderAdapter.getContext(adapter), MasterOrderDetail.class);
        intent.putExtra("id", order.getOrderId());
        MasterOrderAdapter.getContext(adapter).startActivity(intent);
    }
}
