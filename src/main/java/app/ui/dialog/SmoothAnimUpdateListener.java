/*
 * On each animator frame, copies the animated scale, rectangle position, size and alpha into the
 * smooth image view's transform, then redraws the view and the whole activity window.
 */
package app.ui.dialog;

import android.animation.ValueAnimator;
import android.app.Activity;

import com.jallalix.anew.view.SmoothImageView;

public class SmoothAnimUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final SmoothImageView view;

    public SmoothAnimUpdateListener(SmoothImageView view) {
        this.view = view;
    }

    @Override
    public synchronized void onAnimationUpdate(ValueAnimator animation) {
        // The animator must supply float values named scale, left, top, width and height and an
        // int named alpha, or the casts and unboxing fail.
        SmoothImageView.getTransform(view).scale = (float) animation.getAnimatedValue("scale");
        SmoothImageView.getTransform(view).rect.left= (float) animation.getAnimatedValue("left");
        SmoothImageView.getTransform(view).rect.top = (float) animation.getAnimatedValue("top");
        SmoothImageView.getTransform(view).rect.width = (float) animation.getAnimatedValue("width");
        SmoothImageView.getTransform(view).rect.height = (float) animation.getAnimatedValue("height");
        SmoothImageView.setAnimatedAlpha(view, (int) animation.getAnimatedValue("alpha"));
        view.invalidate();

        ((Activity) view.getContext()).getWindow().getDecorView()
                .invalidate();
    }
}
