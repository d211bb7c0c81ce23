package app.ui.gesture;

import android.view.MotionEvent;

/**
 * Pointer helpers for multi-touch events.
 */
public class PointerUtils {

    /**
     * The index of the pointer that went down or up, taken from the action of an ACTION_POINTER_DOWN
     * or ACTION_POINTER_UP event.
     */
    public static int getPointerIndex(int action) {
        return (action & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
    }
}
