package app.ui.gesture;

/**
 * The scroller behind a fling of the photo view: OverScrollerEngine (API 9) and
 * OverScrollerApi14 implement it on android.widget.OverScroller.
 */
public abstract class ScrollerBase {

    public abstract boolean computeScrollOffset();

    public abstract void fling(int startX, int startY, int velocityX, int velocityY, int minX, int maxX,
                               int minY, int maxY, int overX, int overY);

    public abstract void forceFinished(boolean finished);

    public abstract boolean isFinished();

    public abstract int getCurrX();

    public abstract int getCurrY();
}
