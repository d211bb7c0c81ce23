/*
 * Reacts to the payment window of a repair order. Whether payment succeeded or not, it opens the
 * repair order detail screen with the activity's order number under "orderid"; only success also
 * writes a log line. Dismissal resets the activity's isShow flag, so PairOrderCallback can open a
 * payment window again.
 */
package app.listener;

import android.content.Intent;
import android.util.Log;

import com.jallalix.anew.activity.FixSubmitActivity;
import com.jallalix.me.module.repair.mend.RepairOrderTail;

public class FixPayCallback implements PayWindow.PayCallback {

    public final FixSubmitActivity activity;

    public FixPayCallback(FixSubmitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPayResult(boolean success) {
        if (success) {
            Log.i("DJDJJDJ", "onResult--" + activity.orderNo);
            Intent intent = new Intent(activity.context, RepairOrderTail.class);
            intent.putExtra("orderid", activity.orderNo);
            activity.context.startActivity(intent);
        } else {
            Intent intent = new Intent(activity.context, RepairOrderTail.class);
            intent.putExtra("orderid", activity.orderNo);
            activity.context.startActivity(intent);
        }
    }

    @Override
    public void onDismiss() {
        activity.isShow = false;
    }
}
