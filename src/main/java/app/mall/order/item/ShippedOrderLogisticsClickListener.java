/*
 * Opens a logistics page for one order inside WebActivity, with the order id appended as the
 * orderno query value.
 */
package app.mall.order.item;

import android.content.Context;
import android.view.View;

import com.jallalix.me.module.common.activity.WebActivity;

public class ShippedOrderLogisticsClickListener implements View.OnClickListener {
    public final ShippedOrderItem owner;
    public final Context context;
    public final String orderId;

    public ShippedOrderLogisticsClickListener(ShippedOrderItem owner, Context context, String orderId) {
        this.owner = owner;
        this.context = context;
        this.orderId = orderId;
    }

    @Override
    public void onClick(View view) {
        // The two false flags and the null are passed unchanged to WebActivity.start, which
        // decides what they mean.
        WebActivity.start(context, "http://mall.example:81/KdNiaoInfo/KdNiaoInfo?orderno=" + orderId, false, false, null);
    }
}
