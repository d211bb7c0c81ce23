/*
 * Works as the counterpart of RolloutStartAnimListener on RolloutBaseActivity's showimg and
 * handles the reverse image animation. The cancel and repeat events are left empty.
 */
package app.repair.listener;

import android.widget.ImageView;

import com.jallalix.me.module.repair.RolloutBaseActivity;

public class RolloutEndAnimListener implements com.nineoldandroids.animation.Animator.AnimatorListener {

    public final RolloutBaseActivity activity;

    public RolloutEndAnimListener(RolloutBaseActivity activity) {
        this.activity = activity;
    }

    /**
     * onAnimationStart restores CENTER_CROP, undoing the FIT_XY that RolloutStartAnimListener sets.
     * onAnimationEnd hands off to EndMove.
     */
    @Override
    public void onAnimationStart(com.nineoldandroids.animation.Animator arg0) {
        // This is set as the animation begins, so the image is cropped rather than stretched while
        // it moves.
        activity.showimg.setScaleType(ImageView.ScaleType.CENTER_CROP);
    }

    @Override
    public void onAnimationEnd(com.nineoldandroids.animation.Animator arg0) {
        // The next step of the activity's closing sequence is left to EndMove.
        activity.EndMove();
    }

    @Override
    public void onAnimationCancel(com.nineoldandroids.animation.Animator arg0) {

    }

    @Override
    public void onAnimationRepeat(com.nineoldandroids.animation.Animator arg0) {

    }

}
