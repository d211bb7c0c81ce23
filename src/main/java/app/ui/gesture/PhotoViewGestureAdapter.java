/*
 * Forwards flings and long presses from the framework gesture detector to the listeners held by a
 * PhotoViewAttacher.
 */
package app.ui.gesture;

import android.support.v4.view.MotionEventCompat;
import android.view.GestureDetector;
import android.view.MotionEvent;

public class PhotoViewGestureAdapter extends GestureDetector.SimpleOnGestureListener {
    public final PhotoViewAttacher attacher;

    public PhotoViewGestureAdapter(PhotoViewAttacher attacher) {
        this.attacher = attacher;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                           float velocityY) {

        if (null != PhotoViewAttacher.getGestureListener(attacher)) {
            // A fling is passed on only while the scale is at most 1 and neither event has more
            // pointers than MAX_FLING_POINTERS; otherwise it is left unhandled.
            if (attacher.getScale() > 1.0F) {
                return false;
            }

            if (MotionEventCompat.getPointerCount(e1) > PhotoViewAttacher.MAX_FLING_POINTERS ||
                    MotionEventCompat.getPointerCount(e2) > PhotoViewAttacher.MAX_FLING_POINTERS) {
                return false;
            }

            return PhotoViewAttacher.getGestureListener(attacher).onFling(e1, e2, velocityX, velocityY);
        }
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        // The long-click listener receives the attached image view.
        if (null != PhotoViewAttacher.getLongClickListener(attacher)) {
            PhotoViewAttacher.getLongClickListener(attacher).onLongClick(attacher.getImageView());
        }
    }
}
