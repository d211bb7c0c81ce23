/*
 * Copies each frame of a ValueAnimator's named values into the PhotoView's transform and alpha,
 * then redraws the view and its Activity window so the image's position, size and fade follow the
 * animation.
 */
package app.ui.gesture;

import android.animation.ValueAnimator;
import android.app.Activity;

import com.jallalix.anew.view.photoview.PhotoView;

public class PhotoViewAnimUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final PhotoView view;

    public PhotoViewAnimUpdateListener(PhotoView view) {
        this.view = view;
    }

    @Override
    public synchronized void onAnimationUpdate(ValueAnimator animation) {
        // The animator must supply float scale, left, top, width and height and an int alpha, or
        // the casts fail; the view's context must be an Activity.
        PhotoView.getTransform(view).scale = (float) animation.getAnimatedValue("scale");
        PhotoView.getTransform(view).rect.left= (float) animation.getAnimatedValue("left");
        PhotoView.getTransform(view).rect.top = (float) animation.getAnimatedValue("top");
        PhotoView.getTransform(view).rect.width = (float) animation.getAnimatedValue("width");
        PhotoView.getTransform(view).rect.height = (float) animation.getAnimatedValue("height");
        PhotoView.setAnimatedAlpha(view, (int) animation.getAnimatedValue("alpha"));
        view.invalidate();

        ((Activity) view.getContext()).getWindow().getDecorView()
                .invalidate();
    }
}
