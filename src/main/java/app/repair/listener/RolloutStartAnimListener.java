/*
 * Animator listener for RolloutBaseActivity's opening image animation. When the animation
 * completes, it hands control to the spring mSpring and changes the main view's background.
 */
package app.repair.listener;

import android.widget.ImageView;

import com.jallalix.me.R;
import com.jallalix.me.module.repair.RolloutBaseActivity;

public class RolloutStartAnimListener implements com.nineoldandroids.animation.Animator.AnimatorListener {

    public final RolloutBaseActivity activity;

    public RolloutStartAnimListener(RolloutBaseActivity activity) {
        this.activity = activity;
    }

    /**
     * onAnimationEnd sets FIT_XY, drives mSpring to 1.0 and turns the background black. The others do nothing.
     */
    @Override
    public void onAnimationEnd(com.nineoldandroids.animation.Animator arg0) {
        activity.showimg.setScaleType(ImageView.ScaleType.FIT_XY);
        // The spring is started only after this animation has ended, so the two motions run one
        // after the other.
        activity.mSpring.setEndValue(1.0);
        // The background changes only at the end, so the previous background stays visible during
        // the animation.
        activity.MainView.setBackgroundResource(R.color.black);
    }

    @Override
    public void onAnimationCancel(com.nineoldandroids.animation.Animator arg0) {

    }

    @Override
    public void onAnimationRepeat(com.nineoldandroids.animation.Animator arg0) {

    }

    @Override
    public void onAnimationStart(com.nineoldandroids.animation.Animator arg0) {

    }

}
