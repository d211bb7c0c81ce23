/*
 * Adapts android.widget.OverScroller to ScrollerBase by forwarding every call and result to one
 * OverScroller built in the constructor, so a caller starts a fling, calls computeScrollOffset on
 * each frame and then reads getCurrX and getCurrY.
 */
package app.ui.gesture;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.widget.OverScroller;

/**
 * OverScroller exists from API level 9.
 */
@TargetApi(Build.VERSION_CODES.GINGERBREAD)
public class OverScrollerEngine extends ScrollerBase {

    public final OverScroller scroller;

    public OverScrollerEngine(Context context) {
        scroller = new OverScroller(context);
    }

    /**
     * Returns true while the scroll is still running and advances the current position, so it must
     * run before getCurrX or getCurrY to get fresh values.
     */
    @Override
    public boolean computeScrollOffset() {
        return scroller.computeScrollOffset();
    }

    @Override
    public int getCurrX() {
        return scroller.getCurrX();
    }

    @Override
    public int getCurrY() {
        return scroller.getCurrY();
    }

    @Override
    public boolean isFinished() {
        return scroller.isFinished();
    }

    @Override
    public void fling(int startX, int startY, int velocityX, int velocityY,
            int minX, int maxX, int minY, int maxY, int overX, int overY) {
        // overX and overY let the fling run that far past the bounds before it springs back.
        scroller.fling(startX, startY, velocityX, velocityY,
            minX, maxX, minY, maxY, overX, overY);
    }

    @Override
    public void forceFinished(boolean finished) {
        scroller.forceFinished(finished);
    }
}
