package app.ui.gesture;

import android.animation.Animator;

import com.jallalix.anew.view.photoview.PhotoView;

public class PhotoViewAnimEndListener implements Animator.AnimatorListener {
    public final PhotoView view;
    public final int state;

    public PhotoViewAnimEndListener(PhotoView view, int state) {
        this.view = view;
        this.state = state;
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // After a transform in, the view's state is reset to normal. In either case, the
        // transform listener, if set, receives the state.
        if (state == PhotoView.STATE_TRANSFORM_IN)
            PhotoView.setState(view, PhotoView.STATE_NORMAL);

        if (PhotoView.getTransformListener(view) != null)
            PhotoView.getTransformListener(view).onTransformComplete(state);
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
