/*
 * Gesture callbacks that decide whether a scroll on the layout is horizontal while the layout's
 * direction-pending flag is set. onScroll compares the step's distances, records the result in the
 * horizontal-scroll flag and clears the pending flag, so later steps leave the decision alone.
 */
package ui.refresh.listeners;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.jallalix.me.widget.refresh.PtrScrollViewLayout;

/**
 * 带下拉刷新的ScrollView手势回调监听处理
 */
public class ScrollViewGestureListener implements GestureDetector.OnGestureListener {
    public final PtrScrollViewLayout layout;

    /**
     * 初始化构造器
     *
     * @param layout    scrollview的下拉刷新根布局视图
     */
    public ScrollViewGestureListener(PtrScrollViewLayout layout) {
        this.layout = layout;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return true;
    }

    @Override
    public void onShowPress(MotionEvent e) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // Compares absolute distances: a step of dx -12 and dy 5 counts as horizontal, and equal
        // distances count as vertical.
        if ((distanceX < 0 ? -distanceX : distanceX) > (distanceY < 0 ? -distanceY : distanceY)) {
            if (PtrScrollViewLayout.isDirectionPending(layout)) {
                PtrScrollViewLayout.setHorizontalScroll(layout, true);
                PtrScrollViewLayout.setDirectionPending(layout, false);
            }
            // Horizontal steps return true even after the direction has already been decided.
            return true;
        }

        // A vertical first step records a non-horizontal scroll and ends the pending decision.
        if (PtrScrollViewLayout.isDirectionPending(layout)) {
            PtrScrollViewLayout.setHorizontalScroll(layout, false);
            PtrScrollViewLayout.setDirectionPending(layout, false);
        }
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {

    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }

}
