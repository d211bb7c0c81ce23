/*
 * Runnable that calls MoveBackView on a RolloutBaseActivity, so the call can be posted or
 * scheduled for later.
 */
package app.repair.listener;

import com.jallalix.me.module.repair.RolloutBaseActivity;

public class RolloutMoveBackRunnable implements Runnable {

    public final RolloutBaseActivity activity;

    public RolloutMoveBackRunnable(RolloutBaseActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void run() {
        activity.MoveBackView();
    }

}
