/*
 * Reacts to the PayWindow outcome for a CarTypeActivity. A successful payment moves the user on to
 * WashIndexActivity, and a dismissal clears the activity's isShow flag.
 */
package app.repair.listener;

import android.content.Intent;

import app.listener.PayWindow;

import com.jallalix.me.module.repair.CarTypeActivity;
import com.jallalix.me.module.repair.WashIndexActivity;

public class CarTypeConfirmListener implements PayWindow.PayCallback {

    public final CarTypeActivity activity;

    public CarTypeConfirmListener(CarTypeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPayResult(boolean success) {
        // After a failed payment the user stays on the car-type screen and nothing else happens.
        if (success) {
            Intent it = new Intent(activity, WashIndexActivity.class);
            it.setAction("jump");
            activity.startActivity(it);
            // Finishing removes CarTypeActivity from the back stack, so Back from the next screen
            // does not return here.
            activity.finish();
        }
    }

    @Override
    public void onDismiss() {
        // This runs on every dismissal, whether or not payment succeeded.
        activity.isShow = false;
    }

}
