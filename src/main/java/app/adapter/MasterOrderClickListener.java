/*
 * Opens the order detail screen when an order row is tapped, passing the row's order id under the
 * extra key "id". The adapter is held only to reach its context for building and starting the
 * intent.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import com.jallalix.anew.activity.MasterOrderDetail;
import com.jallalix.anew.bean.MasterOrderBean;

public class MasterOrderClickListener implements View.OnClickListener {
    public final MasterOrderAdapter adapter;
    public final MasterOrderBean.DataBean bean;

    public MasterOrderClickListener(MasterOrderAdapter master_order_adapter, MasterOrderBean.DataBean datebean) {
        this.adapter = master_order_adapter;
        this.bean = datebean;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(MasterOrderAdapter.getContext(adapter), MasterOrderDetail.class);
        intent.putExtra("id", bean.getOrderId());
        MasterOrderAdapter.getContext(adapter).startActivity(intent);
    }
}
