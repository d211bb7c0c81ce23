/*
 * Click handler that opens the in-app WebActivity on a tracking page whose query string carries
 * this order id.
 */
package app.mall.order.item;

import android.content.Context;
import android.view.View;

import com.jallalix.me.module.common.activity.WebActivity;

public class LogisticsClickListener implements View.OnClickListener {
    public final OrderListItem owner;
    public final Context context;
    public final String orderId;

    public LogisticsClickListener(OrderListItem owner, Context context, String orderId) {
        this.owner = owner;
        this.context = context;
        this.orderId = orderId;
    }

    @Override
    public void onClick(View v) {
        // The order id is appended to the query as is; the two false flags and the null are passed
        // to WebActivity unchanged.
        WebActivity.start(this.context, "http://mall.example:81/KdNiaoInfo/KdNiaoInfo?orderno=" + this.orderId, false, false, null);
    }
}
