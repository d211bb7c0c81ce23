/*
 * A contract for detectors that consume motion events, report drag and scale state, and deliver
 * results to GestureCallbacks.
 */
package app.ui.gesture;

import android.view.MotionEvent;

public interface TouchDetector {

    boolean onTouchEvent(MotionEvent ev);

    boolean isScaling();

    boolean isDragging();

    void setListener(GestureCallbacks listener);

}
