/*
 * ScrollView that tracks whether it is at the top or the bottom and forwards every scroll change
 * to an OnScrollListener, firing onBottomReached once per arrival at the bottom. Scrolling can be
 * switched off with setScroll; while it is off, scrollTo pins the view at 0,0 and overScrollBy
 * reports no over-scroll. getLastSrcoll saves the current offset and restoreScrollPosition scrolls
 * back to it, subject to the same switch. A child gaining focus never causes an automatic scroll.
 */
package com.jallalix.anew.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * Description:<br>可以监听滚动距离的ScollView
 * TODO: <br>1，复写onScrollChanged，实现滚动监听接口<br>
 * TODO:<br>2，复写overScrollBy 子可以禁止mylistview的回弹效果<br>
 * Use:setCallbacks<br>
 */
public class CustomScrollView extends ScrollView {

    public boolean atTop = true;// 判断是否在顶部
    public boolean atBottom = false;

    public OnScrollListener callbacks;

    public float startX = 0;
    public float startY = 0;
    public float endX=0;
    public float endY=0;
    public boolean scrollEnabled=true;

    public CustomScrollView(Context context, AttributeSet attrs,
                            int defStyle) {
        super(context, attrs, defStyle);
    }

    public CustomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomScrollView(Context context) {
        super(context);
    }

    public void setScroll(boolean isCanScroll){
        this.scrollEnabled=isCanScroll;
    }
    /**
     * The saved offset is 0,0 until getLastSrcoll has been called.
     */
    public int lastScrollX;
    public int lastScrollY;
    public void restoreScrollPosition() {
        // When scrolling is disabled this lands at 0,0, because scrollTo is overridden below.
        scrollTo(lastScrollX, lastScrollY);
    }

    public void getLastSrcoll() {
        lastScrollX = getScrollX();
        lastScrollY = getScrollY();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public int computeScrollDeltaToGetChildRectOnScreen(Rect rect) {
        // 返回0，子控件获取焦点时不自动滚动
        return 0;
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);

        if (callbacks != null) {
            callbacks.onScrolled(l, t, oldl, oldt);
        }

        // getChildAt(0) is read in the next branch, so the view needs a child once it has scrolled
        // away from the top.
        if (getScrollY() == 0) {
            Log.i("ghhghg", "顶部");
            atTop = true;
            atBottom = false;
        } else if ((getScrollY() + getHeight() - getPaddingTop() - getPaddingBottom() == getChildAt(0)
                .getHeight())) {
            Log.i("ghhghg", "底部");
            // atBottom stays true until the view leaves the bottom, so the callback fires only on
            // arrival and not on every change there.
            if (!atBottom) {
                atBottom = true;
                Log.i("ghhghg", "底部112");
                if (callbacks != null) {
                    callbacks.onBottomReached();//滚动到底部
                }
            }
            atTop = false;
        } else {
            Log.i("ghhghg", "zhongjian");
            atTop = false;
            atBottom = false;
        }
    }

    public void setCallbacks(OnScrollListener callbacks) {
        this.callbacks = callbacks;
    }


    @Override
    public boolean overScrollBy(int deltaX, int deltaY, int scrollX,
                                   int scrollY, int scrollRangeX, int scrollRangeY,
                                   int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {
        // With scrolling off, the base over-scroll handling is skipped and false is returned.
        if (scrollEnabled) {
            return super.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY, maxOverScrollX, maxOverScrollY, isTouchEvent);
        } else{
            return false;
        }

    }

    @Override
    public void scrollTo(int x, int y) {
        if (scrollEnabled) {
            super.scrollTo(x, y);
        } else {
            // While disabled, any request resets the view to the origin instead of being ignored.
            super.scrollTo(0, 0);
        }
    }
    public interface OnScrollListener {
        void onBottomReached();
        void onScrolled(int l, int t, int oldl, int oldt);
    }
}
