package app.ui.dialog;

import android.animation.Animator;

import com.jallalix.anew.view.SmoothImageView;

public class SmoothAnimEndListener implements Animator.AnimatorListener {
    public final SmoothImageView view;
    public final int targetState;

    public SmoothAnimEndListener(SmoothImageView view, int state) {
        this.view = view;
        this.targetState = state;
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // After a transform in, the view's state is reset to normal. In either case, the
        // transform listener, if set, receives the target state.
        if (targetState == SmoothImageView.STATE_TRANSFORM_IN)
            SmoothImageView.setState(view, SmoothImageView.STATE_NORMAL);

        if (SmoothImageView.getTransformListener(view) != null)
            SmoothImageView.getTransformListener(view).onTransformComplete(targetState);
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
