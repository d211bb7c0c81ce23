/*
 * Finishes an order cancellation. On success it closes the order detail screen, first opening
 * IndexActivity when skipOrderTail is 12, and then shows the trade string as a toast. Errors and
 * token loss are ignored.
 */
package app.mall.listener;

import android.widget.Toast;

import app.net.request.DataCallback;

import com.jallalix.anew.activity.IndexActivity;
import com.jallalix.me.R;
import com.jallalix.me.model.common.mallcommon.BaseDatamall;
import com.jallalix.me.module.mallact.OrderDetailActivity;

public class CancelOrderCallback extends DataCallback<BaseDatamall> {
    public final OrderDetailActivity activity;

    public CancelOrderCallback(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(BaseDatamall baseDatamall) {
        if (activity.skipOrderTail == 12) {
            IndexActivity.start(activity.context);
            activity.finish();
        } else {
            activity.finish();
        }
        // The toast is made after finish using the activity's context, since finish does not stop
        // the rest of this method from running.
        Toast.makeText(activity.context, activity.context.getResources().getString(R.string.trade), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onError(String s, Integer integer) {}

    @Override
    public void onTokenInvalid() {}
}
