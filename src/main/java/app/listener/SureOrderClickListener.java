/*
 * Handles clicks on SureOrder's point and submit views, telling them apart by view id. point opens
 * the order details for orderNo and clears glabfls. submit starts payment-type selection with
 * orderNo and PayType. Clicks on other ids are ignored.
 */
package app.listener;

import android.content.Intent;
import android.view.View;

import com.jallalix.anew.activity.SureOrder;
import com.jallalix.me.R;
import com.jallalix.me.module.mallact.OrderDetailActivity;

public class SureOrderClickListener implements View.OnClickListener {
    public final SureOrder order;

    public SureOrderClickListener(SureOrder order) {
        this.order = order;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.point) {
            Intent intent = new Intent(order.context, OrderDetailActivity.class);
            intent.putExtra("OrderId", order.orderNo);
            order.startActivity(intent);
            order.glabfls = false;
        } else if (id == R.id.submit) {
            // A null or empty orderNo means no order exists yet, so submit does nothing.
            if (order.orderNo != null && order.orderNo.length() > 0) {
                order.typesPresenter.selectType(order.orderNo, order.PayType);
            }
        }
    }
}
