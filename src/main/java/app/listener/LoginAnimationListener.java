/*
 * Drives the switch from the guide view to the login form. When the animation starts, it sets
 * isAnimationStart on the activity and shows the login content. When the animation ends, it hides
 * the guide content.
 */
package app.listener;

import android.view.View;
import android.view.animation.Animation;

import com.jallalix.anew.activity.AdvActivity;

/**
 * 功能描述: 登录动画监听
 */
public class LoginAnimationListener implements Animation.AnimationListener {

    private final AdvActivity activity;

    public LoginAnimationListener(AdvActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation arg0) {
        activity.isAnimationStart = true;
        activity.ll_login_content.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation arg0) {

        String first = activity.first;
        activity.rl_guide_content.setVisibility(View.GONE);
    }
}
