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
    public synchronized void onAnimationUpdate(ValueAnimator arg0) {
        PhotoView.getTransform(view).scale = (float) arg0.getAnimatedValue("scale");
        PhotoView.getTransform(view).rect.left= (float) arg0.getAnimatedValue("left");
        PhotoView.getTransform(view).rect.top = (float) arg0.getAnimatedValue("top");
        PhotoView.getTransform(view).rect.width = (float) arg0.getAnimatedValue("width");
        PhotoView.getTransform(view).rect.height = (float) arg0.getAnimatedValue("height");
        PhotoView.setAnimatedAlpha(view, (int) arg0.getAnimatedValue("alpha"));
        view.invalidate();

        ((Activity) view.getContext()).getWindow().getDecorView()
                .invalidate();
    }
}
