/*
 * Order detail button handler for confirming receipt; it keeps only the activity reference and
 * reads OrderId from it on each click.
 */
package app.mall.listener;

import android.view.View;

import com.jallalix.me.module.mallact.OrderDetailActivity;

public class ConfirmReceiveClickListener implements View.OnClickListener {
    public final OrderDetailActivity activity;

    public ConfirmReceiveClickListener(OrderDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * Confirms receipt by updating the shown order with MallUtils.flag_mode4.
     */
    @Override
    public void onClick(View v) {  //确认收货

        activity.UpdateOrder(activity.OrderId, MallUtils.flag_mode4);

    }
}
