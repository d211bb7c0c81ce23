/*
 * Runs once the guide pages finish and decides where AdvActivity goes next. When first is set and
 * islogin is null, it opens IndexActivity. In every other case it starts the animation that hides
 * the guide content.
 */
package app.listener;

import android.content.Intent;

import com.jallalix.anew.activity.IndexActivity;
import com.jallalix.me.util.HandlerRun;

public class GuideNavigationTask implements HandlerRun.HandlerRunnable {
    public final GuidePageListener guide;

    public GuideNavigationTask(GuidePageListener guide) {
        this.guide = guide;
    }

    @Override
    public void run() {
        if (guide.advActivity.first != null) {//一次
            if (guide.advActivity.islogin == null) {  //判断是否登录过
                Intent intent = new Intent(guide.advActivity, IndexActivity.class);
                guide.advActivity.startActivity(intent);
            } else {
                guide.advActivity.startHideGuideContentUIAnimation();
            }
        } else {
            guide.advActivity.startHideGuideContentUIAnimation();
        }
    }
}
