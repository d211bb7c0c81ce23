/*
 * Click handler that asks the order detail activity's cancel presenter to cancel the order whose
 * id the activity holds at click time.
 */
package app.mall.listener;

import android.view.View;

import com.jallalix.me.module.mallact.OrderDetailActivity;

public class CancelOrderClickListener implements View.OnClickListener {
    public final OrderDetailActivity activity;

    public CancelOrderClickListener(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {  //取消订单
        activity.cancelPresenter.cancelOrder(activity.OrderId);
    }
}
