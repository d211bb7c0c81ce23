package app.ui.dialog;

import android.animation.ValueAnimator;
import android.app.Activity;

import com.jallalix.anew.view.SmoothImageView;

public class SmoothAnimUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final SmoothImageView view;

    public SmoothAnimUpdateListener(SmoothImageView view) {
        this.view = view;
    }

    /**
     * Copies each animated property into the view's transform, then redraws both the view and the
     * whole window. The animator must supply float scale, left, top, width and height and an int
     * alpha, or unboxing fails. The context must be an Activity.
     */
    @Override
    public synchronized void onAnimationUpdate(ValueAnimator arg0) {
        SmoothImageView.getTransform(view).scale = (float) arg0.getAnimatedValue("scale");
        SmoothImageView.getTransform(view).rect.left= (float) arg0.getAnimatedValue("left");
        SmoothImageView.getTransform(view).rect.top = (float) arg0.getAnimatedValue("top");
        SmoothImageView.getTransform(view).rect.width = (float) arg0.getAnimatedValue("width");
        SmoothImageView.getTransform(view).rect.height = (float) arg0.getAnimatedValue("height");
        SmoothImageView.setAnimatedAlpha(view, (int) arg0.getAnimatedValue("alpha"));
        view.invalidate();

        ((Activity) view.getContext()).getWindow().getDecorView()
                .invalidate();
    }
}
