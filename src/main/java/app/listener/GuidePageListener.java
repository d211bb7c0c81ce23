/*
 * Waits one second after the guide pager reports it has finished, then posts a single
 * GuideNavigationTask. That task holds this listener and reaches AdvActivity through it.
 */
package app.listener;

import com.jallalix.anew.activity.AdvActivity;
import com.jallalix.me.util.HandlerRun;
import com.jallalix.me.widget.GuideViewPager;

public class GuidePageListener implements GuideViewPager.OnGuideFinishListener {
    public final AdvActivity advActivity;

    public GuidePageListener(AdvActivity advActivity) {
        this.advActivity = advActivity;
    }

    @Override
    public void onGuideFinished() {
        HandlerRun.postDelayedOnce(1000, new GuideNavigationTask(this));
    }
}
