/*
 * ViewPager that watches drags on its last page. It keeps the x of each finger-down, and when a
 * move on the last page has gone far enough left it calls notifyLastPage, which invokes whichever
 * of the two listeners are set. The notified flag is only ever set to true, so the callbacks fire
 * at most once in the view's life.
 */
package com.jallalix.me.widget;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * 引导页ViewPager: tells its listener once the user swipes on past the last page.
 */
public class GuideViewPager extends ViewPager {

    /** 引导页结束的回调 */
    public interface OnGuideFinishListener {
        void onGuideFinished();
    }

    /** 在最后一页继续左滑的回调 */
    public interface OnSwipeOutListener {
        void onSwipeOut();
    }

    private OnGuideFinishListener guideFinishListener;
    private OnSwipeOutListener swipeOutListener;
    private float downX;
    private boolean notified;
    private final int touchSlop;

    public GuideViewPager(Context context) {
        this(context, null);
    }

    public GuideViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * The two overloads share one name and differ only by listener type. Each stores its own
     * listener, and both listeners are called when both are set.
     */
    public void setOnLastPageListener(OnGuideFinishListener listener) {
        this.guideFinishListener = listener;
    }

    public void setOnLastPageListener(OnSwipeOutListener listener) {
        this.swipeOutListener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // The down x is recorded here too, because when a child page takes the down event the
            // pager's onTouchEvent may not see it, and the drag would then be measured from a
            // stale x.
            downX = ev.getX();
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                // A leftward drag of more than the touch slop on the last page leaves the guide.
                if (isOnLastPage() && downX - ev.getX() > touchSlop * 4) {
                    // The leftward drag must exceed four times the touch slop, e.g. 64 px for a
                    // slop of 16 px.
                    notifyLastPage();
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    private boolean isOnLastPage() {
        PagerAdapter adapter = getAdapter();
        return adapter != null && adapter.getCount() > 0 && getCurrentItem() == adapter.getCount() - 1;
    }

    private void notifyLastPage() {
        if (notified) {
            return;
        }
        notified = true;
        if (guideFinishListener != null) {
            guideFinishListener.onGuideFinished();
        }
        if (swipeOutListener != null) {
            swipeOutListener.onSwipeOut();
        }
    }
}
