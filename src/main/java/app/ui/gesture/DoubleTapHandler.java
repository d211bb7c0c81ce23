/*
 * Tap handling for a PhotoViewAttacher: double taps step the zoom through medium, maximum and
 * minimum around the tap point, and confirmed single taps go to the photo or view tap listeners.
 */
package app.ui.gesture;

import android.graphics.RectF;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * 双击在中等、最大、最小缩放之间切换，单击回调点击位置
 */
public class DoubleTapHandler implements GestureDetector.OnDoubleTapListener {

    public PhotoViewAttacher attacher;

    public DoubleTapHandler(PhotoViewAttacher photoViewAttacher) {
        setAttacher(photoViewAttacher);
    }

    public void setAttacher(PhotoViewAttacher photoViewAttacher) {
        this.attacher = photoViewAttacher;
    }

    @Override
    public boolean onDoubleTap(MotionEvent ev) {
        // Without an attacher the event is left unhandled.
        if (attacher == null)
            return false;

        try {
            float scale = attacher.getScale();
            float x = ev.getX();
            float y = ev.getY();

            // E.g. with minimum 1, medium 1.75 and maximum 3: a scale of 1 goes to 1.75, 1.75 goes
            // to 3, and 3 returns to 1.
            if (scale < attacher.getMediumScale()) {
                attacher.setScale(attacher.getMediumScale(), x, y, true);
            } else if (scale >= attacher.getMediumScale()
                    && scale < attacher.getMaximumScale()) {
                attacher.setScale(attacher.getMaximumScale(), x, y, true);
            } else {
                attacher.setScale(attacher.getMinimumScale(), x, y, true);
            }
        } catch (ArrayIndexOutOfBoundsException e) {
            // 忽略越界异常
        }

        return true;
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent ev) {
        return false;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent ev) {

        if (attacher == null)
            return false;

        ImageView imageView = attacher.getImageView();

        if (null != attacher.getOnPhotoTapListener()) {
            final RectF displayRect = attacher.getDisplayRect();

            if (null != displayRect) {
                final float x = ev.getX(), y = ev.getY();

                // Check to see if the user tapped on the photo
                if (displayRect.contains(x, y)) {

                    // Converts the tap to a fraction of the displayed image: a tap at x 150 on a
                    // rect spanning 100 to 300 gives 0.25.
                    float xResult = (x - displayRect.left)
                            / displayRect.width();
                    float yResult = (y - displayRect.top)
                            / displayRect.height();

                    attacher.getOnPhotoTapListener().onPhotoTap(imageView, xResult, yResult);
                    // A tap on the photo returns here, so the view tap listener is not called.
                    return true;
                } else {
                    // A tap outside the photo falls through and still reaches the view tap
                    // listener below.
                    attacher.getOnPhotoTapListener().onOutsidePhotoTap();
                }
            }
        }

        if (attacher.getOnViewTapListener() != null) {
            attacher.getOnViewTapListener().onViewTap(imageView, ev.getX(), ev.getY());
        }

        // Returns false in every case except when the photo tap listener handled a tap inside the
        // photo.
        return false;
    }
}
