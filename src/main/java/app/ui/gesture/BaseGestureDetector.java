/*
 * A single-pointer touch detector that turns raw motion events into drag and fling callbacks. A
 * down resets state and starts velocity tracking. Moves become drags once the finger has travelled
 * the touch slop; after that, each move reports its delta from the previous drag point. An up
 * after a drag reports a fling when either axis reaches the system's minimum speed. getX and getY
 * are hooks that subclasses override to read a chosen pointer.
 */
package app.ui.gesture;

import android.content.Context;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;

public class BaseGestureDetector implements TouchDetector {
    public static final String TAG = "CupcakeGestureDetector";

    /**
     * Position of the last reported drag point, or of the down event before dragging starts;
     * deltas are measured from here.
     */
    public float lastX;
    public float lastY;

    /**
     * Both come from ViewConfiguration, scaled for screen density: fling speed in pixels per
     * second and slop in pixels.
     */
    public final float minimumFlingVelocity;
    public final float touchSlop;

    public boolean isDragging;
    public GestureCallbacks listener;
    /**
     * Obtained on down and recycled and nulled on up or cancel.
     */
    public VelocityTracker velocityTracker;

    public BaseGestureDetector(Context context) {
        final ViewConfiguration configuration = ViewConfiguration
            .get(context);
        minimumFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        touchSlop = configuration.getScaledTouchSlop();
    }

    @Override
    public void setListener(GestureCallbacks listener) {
        this.listener = listener;
    }

    @Override
    public boolean isDragging() {
        return isDragging;
    }

    @Override
    public boolean isScaling() {
        // A single-pointer detector never scales.
        return false;
    }

    public float getX(MotionEvent event) {
        return event.getX();
    }

    public float getY(MotionEvent event) {
        return event.getY();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The action is read unmasked, so pointer-down and pointer-up events from extra fingers
        // match no case here.
        switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN:
            velocityTracker = VelocityTracker.obtain();
            if (null != velocityTracker) {
                velocityTracker.addMovement(event);
            }

            lastX = getX(event);
            lastY = getY(event);
            isDragging = false;
            break;

        case MotionEvent.ACTION_MOVE: {
            final float x = getX(event);
            final float y = getY(event);
            final float dx = x - lastX;
            final float dy = y - lastY;

            // E.g. with a slop of 16, a move of dx 9 and dy 12 has length 15 and stays below it,
            // while dx 12 and dy 16 gives 20 and starts the drag.
            if (!isDragging) {
                // Use Pythagoras to see if drag length is larger than
                // touch slop
                isDragging = Math.sqrt((dx * dx) + (dy * dy)) >= touchSlop;
            }

            if (isDragging) {
                // The listener must be set before dragging. The first delta covers the whole
                // distance since the down, because lastX and lastY only advance here.
                listener.onDrag(dx, dy);
                lastX = x;
                lastY = y;

                if (null != velocityTracker) {
                    velocityTracker.addMovement(event);
                }
            }
            break;
        }

        case MotionEvent.ACTION_CANCEL:
            // Recycle Velocity Tracker
            if (null != velocityTracker) {
                velocityTracker.recycle();
                velocityTracker = null;
            }
            break;

        case MotionEvent.ACTION_UP:
            if (isDragging) {
                if (null != velocityTracker) {
                    lastX = getX(event);
                    lastY = getY(event);

                    // Compute velocity within the last 1000ms
                    velocityTracker.addMovement(event);
                    // Units of 1000 give velocity in pixels per second, the same unit as the
                    // minimum fling speed.
                    velocityTracker.computeCurrentVelocity(1000);

                    final float vX = velocityTracker.getXVelocity();
                    final float vY = velocityTracker.getYVelocity();

                    // If the velocity is greater than minVelocity, perform a
                    // fling
                    if (Math.max(Math.abs(vX), Math.abs(vY)) >= minimumFlingVelocity) {
                        // Velocities are negated before being passed on, so a finger moving right
                        // at 800 px/s reports a vX of -800.
                        listener.onFling(lastX , lastY, -vX , -vY );
                    }
                }
            }

            // Recycle Velocity Tracker
            if (null != velocityTracker) {
                velocityTracker.recycle();
                velocityTracker = null;
            }
            break;
        }

        // Every event is reported as consumed.
        return true;
    }
}
