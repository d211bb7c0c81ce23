package app.user.ui;

import com.jallalix.me.module.user.LoginActivity;
import com.jallalix.me.util.HandlerRun;
import com.jallalix.me.widget.GuideViewPager;

/**
 * Reacts to swiping past the last guide page by posting a GuideDelayRunnable one second later.
 */
public class GuideSwipeListener implements GuideViewPager.OnSwipeOutListener {

    public final LoginActivity activity;

    public GuideSwipeListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSwipeOut() {
        // The delay is in milliseconds: 1000 here, giving one second.
        HandlerRun.postDelayedOnce(1000, new GuideDelayRunnable(this));
    }
}
