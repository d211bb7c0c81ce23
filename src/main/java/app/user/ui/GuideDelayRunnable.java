package app.user.ui;

import android.content.Intent;
import android.text.TextUtils;

import com.jallalix.anew.activity.IndexActivity;
import com.jallalix.anew.activity.MasterMainActivity;
import com.jallalix.me.util.HandlerRun;

/**
 * Runs after a guide swipe-out and makes the same decision as the login handler's final countdown
 * step: leave the login screen for a main screen, or animate the guide away.
 */
public class GuideDelayRunnable implements HandlerRun.HandlerRunnable {

    public final GuideSwipeListener host;

    public GuideDelayRunnable(GuideSwipeListener host) {
        this.host = host;
    }

    @Override
    public void run() {
        // Example: with first set, islogin null, isclick false, string "true" and status 2,
        // MasterMainActivity starts; with any other string or status, IndexActivity starts.
        if (host.activity.first != null) {
            if (host.activity.islogin == null) {
                if (!host.activity.isclick) {
                    // isclick is set before starting, so a later path that finds it true skips
                    // starting another screen.
                    host.activity.isclick = true;
                    if (!TextUtils.isEmpty(host.activity.string) && "true".equals(host.activity.string) && host.activity.status == 2) {
                        Intent intent = new Intent(host.activity, MasterMainActivity.class);
                        host.activity.startActivity(intent);
                    } else {
                        Intent intent = new Intent(host.activity, IndexActivity.class);
                        host.activity.startActivity(intent);
                    }
                }
                // finish runs whether or not a screen was started here.
                host.activity.finish();
            } else {
                host.activity.startHideGuideContentUIAnimation();
            }
        } else {
            host.activity.startHideGuideContentUIAnimation();
        }
    }
}
