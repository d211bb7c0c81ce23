package app.ui.gesture;

import android.view.ScaleGestureDetector;

/**
 * Passes each pinch step of the ScaleGestureDetector on to the detector's GestureCallbacks as
 * onScale(scaleFactor, focusX, focusY). A factor that is NaN or infinite is dropped.
 */
public class ScaleListener implements ScaleGestureDetector.OnScaleGestureListener {
    public final ScaleAwareGestureDetector detector;

    public ScaleListener(ScaleAwareGestureDetector detector) {
        this.detector = detector;
    }

    @Override
    public boolean onScale(ScaleGestureDetector scaleDetector) {
        float scaleFactor = scaleDetector.getScaleFactor();
        if (Float.isNaN(scaleFactor) || Float.isInfinite(scaleFactor)) {
            return false;
        }
        if (detector.listener != null) {
            detector.listener.onScale(scaleFactor, scaleDetector.getFocusX(), scaleDetector.getFocusY());
        }
        return true;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector scaleDetector) {
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector scaleDetector) {
    }
}
