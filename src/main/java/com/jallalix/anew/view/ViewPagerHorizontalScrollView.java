/*
 * Horizontal scroller placed inside a ViewPager page that decides whether its own scrolling or the
 * pager's paging gets a horizontal drag. While it can still scroll, it asks the pager not to
 * intercept. Once the offset touches either edge, mCanScroll turns false and the pager may take
 * over, until UP or CANCEL resets the flag. As a gesture listener, onScroll and onFling make the
 * same hand-off by drag direction and velocity. Edge tests need parentWhidth set to the visible
 * width, and the pager handling needs setViewPager.
 */
package com.jallalix.anew.view;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

import app.ui.dialog.PagerGestureListener;
import app.ui.dialog.ScrollSettleTask;

public class ViewPagerHorizontalScrollView extends HorizontalScrollView
		implements GestureDetector.OnGestureListener {

	/**
	 * True while this view keeps horizontal drags. An edge sets it false, and only UP or CANCEL
	 * sets it true again.
	 */
	public boolean mCanScroll = true;

	public ViewPager viewPager;
	public GestureDetector mGestureDetector;
	public GestureDetector.OnGestureListener gestureListener = new PagerGestureListener(this);

	public Handler mTouchHandler;

	public Runnable mPageRunnable = new ScrollSettleTask(this);

	/**
	 * Only read and written through the static getLockedPosition and setLockedPosition.
	 */
	public int mLockedPosition = -9999999;
	public boolean mEdgeReached = false;
	public boolean mDragging = false;
	/**
	 * Compared in onFling against both velocity components, in pixels per second as
	 * GestureDetector reports them; e.g. velocityX of -35 passes -20 and releases the drag.
	 */
	public int mFlingThreshold = 20;// 速度阈值
	/**
	 * Visible viewport width for the right-edge test, where child width minus this is the largest
	 * scroll offset.
	 */
	public int parentWhidth;

	public ViewPagerHorizontalScrollView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public ViewPagerHorizontalScrollView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		mGestureDetector = new GestureDetector(context, this);
		mTouchHandler = new Handler();
	}

	public void setViewPager(ViewPager viewPager) {
		this.viewPager = viewPager;
	}

	// 设置ViewPagerHorizontalScrollView的宽度
	public void setParentWhidth(int parentWhidth) {
		this.parentWhidth = parentWhidth;
	}

	/**
	 * Recorded on DOWN in onTouchEvent; these positions are not read elsewhere in this class.
	 */
	public float downRawX;
	public float downY;

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		return super.dispatchTouchEvent(ev);
	}

	public float interceptDownX;
	public float interceptDownY;


    @Override  
    public boolean onInterceptTouchEvent(MotionEvent ev) {  
    	if(ev.getAction() == MotionEvent.ACTION_DOWN){  
    		interceptDownX = ev.getX();  
    		interceptDownY= ev.getY();  
        }  
        switch (ev.getAction()) {  
        }
        return super.onInterceptTouchEvent(ev);
        }
	
	
	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			downRawX = ev.getRawX();
			downY = ev.getY();
		}

		if (ev.getAction() == MotionEvent.ACTION_MOVE) {// 当滚动滚动到左侧边界或者右侧边界时，拦截viewpager
			int offset = ViewPagerHorizontalScrollView.this.getScrollX();
			// Left edge at offset 0, right edge when the offset plus viewport equals the child
			// width exactly; e.g. child 1000, parentWhidth 400, offset 600 gives 1000 == 1000.
			if (offset == 0 || getChildAt(0).getMeasuredWidth() == offset+parentWhidth) {
				mCanScroll = false;
				mEdgeReached = true;
			}
		}

		if (ev.getAction() == MotionEvent.ACTION_UP
				|| ev.getAction() == MotionEvent.ACTION_CANCEL) {
			mCanScroll = true;
		}
		Log.i("pingan", "mCanScroll--" + mCanScroll);
		
		// The first child's parent is the ViewPager, so this toggles the pager's interception, and
		// the request also propagates to its ancestors.
		if(mCanScroll){
			if(viewPager!=null && viewPager.getChildAt(0)!=null)
			viewPager.getChildAt(0).getParent().requestDisallowInterceptTouchEvent(true);
		}else{
			if(viewPager!=null && viewPager.getChildAt(0)!=null)
			viewPager.getChildAt(0).getParent().requestDisallowInterceptTouchEvent(false);
		}
		return super.onTouchEvent(ev);
	}

	/**
	 * Static accessors expose these fields to code that holds this view as an argument.
	 */
	public static int getLockedPosition(
			ViewPagerHorizontalScrollView horizontalScrollView) {
		return horizontalScrollView.mLockedPosition;
	}

	public static int setLockedPosition(
			ViewPagerHorizontalScrollView horizontalScrollView, int position) {
		horizontalScrollView.mLockedPosition = position;
		return horizontalScrollView.mLockedPosition;
	}

	public static int getFlingThreshold(
			ViewPagerHorizontalScrollView horizontalScrollView) {
		return horizontalScrollView.mFlingThreshold;
	}

	public static Handler getTouchHandler(
			ViewPagerHorizontalScrollView horizontalScrollView) {
		return horizontalScrollView.mTouchHandler;
	}

	@Override
	public boolean onDown(MotionEvent e) {
		Log.d("pingan", "onDown");
		return true;
	}

	/**
	 * A horizontal fling past the threshold in either direction lets both this view's parent and
	 * the pager intercept. Horizontal is tested first, so a fling fast on both axes takes that
	 * branch, while vertical flings only log.
	 */
	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		if (velocityX < -mFlingThreshold) {// 向右滑动
			Log.d("pingan", "向右手势");
			ViewPagerHorizontalScrollView.this.getParent()
					.requestDisallowInterceptTouchEvent(false);
			viewPager.getChildAt(0).getParent().requestDisallowInterceptTouchEvent(false);
		} else if (velocityX > mFlingThreshold) {// 向左滑动
			ViewPagerHorizontalScrollView.this.getParent()
					.requestDisallowInterceptTouchEvent(false);
			viewPager.getChildAt(0).getParent().requestDisallowInterceptTouchEvent(false);
			Log.d("pingan", "向左手势");
		} else if (velocityY < -mFlingThreshold) {
			Log.d("pingan", "向下手势");
		} else if (velocityY > mFlingThreshold) {
			Log.d("pingan", "向上手势");
		}
		return true;
	}

	@Override
	public void onLongPress(MotionEvent e) {
		Log.d("pingan", "onLongPress");
	}

	/**
	 * e1 is the press and e2 the current event, so e1.x - e2.x is negative when the finger moves
	 * right; e.g. 100 to 110 gives -10.
	 */
	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		int offset = this.getScrollX();

		if (e1 == null) {
			return false;
		}

		if (e2 == null) {
			return false;
		}

		// 判断手势方向

		if (Math.abs(e1.getX() - e2.getX()) > Math.abs(e1.getY() - e2.getY())) {
			// At offset 0 a rightward drag of 3 px or more hands the gesture to the pager.
			if(offset == 0 && e1.getX() - e2.getX() <=-3){
				mCanScroll = false;
				viewPager.getChildAt(0).getParent().requestDisallowInterceptTouchEvent(false);
				return false;
				
			}else if(this.getChildAt(0).getMeasuredWidth()<=offset+parentWhidth
					
					&& e1.getX() - e2.getX() >=3){
				
				mCanScroll = false;
				viewPager.getChildAt(0).getParent().requestDisallowInterceptTouchEvent(false);
				
				return false;
			}else{
				viewPager.getChildAt(0).getParent().requestDisallowInterceptTouchEvent(true);
				return true;
				
			}

		} else {
			// Vertical movement dominates, so the pager and its ancestors may intercept.
			Log.d("pingan", "<<<上下滑动");
			viewPager.getChildAt(0).getParent().requestDisallowInterceptTouchEvent(false);
			return false;
		}
	}

	@Override
	public void onShowPress(MotionEvent e) {
		Log.d("pingan", "onShowPress");
	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		Log.d("pingan", "onSingleTapUp");
		return true;
	}

}
