package app.user.ui;

import android.view.View;
import android.view.animation.Animation;

import com.jallalix.me.module.user.LoginActivity;

/**
 * Animation callbacks for the login screen's guide: the start flags the animation and shows the
 * login content, and the end hides the guide content.
 */
public class GuideAnimationListener implements Animation.AnimationListener {

    public final LoginActivity activity;

    public GuideAnimationListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        // Marks the animation as running on the activity.
        activity.isAnimationStart = true;

        // Login content is shown at the start, so it is already in place while the guide animates
        // away.
        activity.ll_login_content.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        String first = activity.first;
        activity.rl_guide_content.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

}
