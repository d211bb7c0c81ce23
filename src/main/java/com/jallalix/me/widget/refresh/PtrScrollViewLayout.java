/*
 * Pull-to-refresh layout with no list, adapter or footer of its own, so those overrides do
 * nothing. For each touch event it chooses between the base class's dispatchTouchEventSupper and
 * the normal ViewGroup dispatch. A GestureDetector driven by a ScrollViewGestureListener sees each
 * event first. The dragging, disallowIntercept and canRefresh flags carry state through one
 * gesture until ACTION_UP resets them.
 */
package com.jallalix.me.widget.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import ui.refresh.listeners.ScrollViewGestureListener;

import com.jallalix.me.widget.refresh.view.BasePtrLayout;

public class PtrScrollViewLayout extends BasePtrLayout {
    public boolean disallowIntercept = false;
    public boolean dragging = false;
    public boolean canRefresh = true;
    public GestureDetector gestureDetector;

    public PtrScrollViewLayout(Context context) {
        super(context);
        init();
    }

    public PtrScrollViewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PtrScrollViewLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Field initializers run after the super constructor and before init(), so this listener
     * already exists when init builds the detector.
     */
    public GestureDetector.OnGestureListener gestureListener = new ScrollViewGestureListener(this);

    public void init() {
        gestureDetector = new GestureDetector(getContext(), gestureListener);
    }

    /**
     * No load-more footer here either.
     */
    public void setLoadMoreEnable(boolean enable) {

    }

    /**
     * These static accessors reach the flags under other names: isDirectionPending and
     * setDirectionPending map to canRefresh, and setHorizontalScroll maps to dragging.
     */
    public static boolean isDirectionPending(PtrScrollViewLayout layout) {
        return layout.canRefresh;
    }

    public static void setDirectionPending(PtrScrollViewLayout layout, boolean pending) {
        layout.canRefresh = pending;
    }

    public static void setHorizontalScroll(PtrScrollViewLayout layout, boolean horizontal) {
        layout.dragging = horizontal;
    }

    @Override
    public void initViews() {
    }

    @Override
    public void setNoMoreFooterText(String text) {

    }

    @Override
    public void setAdapter(Object adapter) {

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // ACTION_UP clears the gesture state, so the next gesture starts with canRefresh true and
        // both other flags false.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            canRefresh = true;
            dragging = false;
            disallowIntercept = false;
            return super.dispatchTouchEvent(event);
        }
        // 拖动中的事件交给下拉刷新处理
        if (gestureDetector.onTouchEvent(event)) {
            // The detector runs before the dragging check below, so any flag its listener changes
            // during this event is already seen there.
            if (disallowIntercept && dragging) {
                return dispatchTouchEventSupper(event);
            }
        }
        if (dragging) {
            return dispatchTouchEventSupper(event);
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        // The value is kept until the next ACTION_UP resets it.
        this.disallowIntercept = disallowIntercept;
        super.requestDisallowInterceptTouchEvent(disallowIntercept);
    }
}
