/*
 * ViewPager that auto-advances through a CarouselAdapter's padded pages and reports real page
 * indices to a CountListener. goTimer posts a CarouselTask on a Handler after howLong ms, and
 * stopTimer removes it. Drag and settle events, and a leftward swipe of more than 50 pixels, stop
 * or restart that timer. setAdapter starts on position 1, the first real page. setPageChangeCall
 * needs the adapter set first, because it reads the page count.
 */
package com.jallalix.anew.view;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

import app.ui.dialog.CarouselTask;
import app.ui.dialog.CountListener;

public class CarouselViewPager extends ViewPager {
	public CountListener pageChangeCall;
	public Handler timerHandler;
	/**
	 * Value is in milliseconds, as passed to postDelayed.
	 */
	public int howLong = 3000; // 轮播间隔时间3秒
	public Runnable timerRunnable;
	public boolean isScrolling = false;//当viewpage处于拖动状态的时候为true
	public int lastValue = -1;
	public float x1 =0;
	public float x2 = 0;
	public float y1 = 0;
	public float y2 = 0;
	public CarouselViewPager(Context context) {
		this(context,null);
	}

	public CarouselViewPager(Context context,AttributeSet attrs){
		super(context, attrs);
		this.setOnPageChangeListener(onPageChangeListener);
	}

	public final void cycleRun(){

		// From the last real page (count-2) the pager goes to 1 instead of onto the trailing
		// padding page. With count 5 the sequence is 1→2→3→1.
		if (getAdapter().getCount() - 2 == getCurrentItem()) {
			setCurrentItem(1, true);
		} else {
			setCurrentItem(getCurrentItem() + 1, true);
		}
	}

	public CountListener getPageChangeCall() {
		return pageChangeCall;
	}

	public void goTimer() {

		if (timerHandler == null) {
			timerHandler = new Handler();
		}
		if (timerRunnable == null) {
			timerRunnable = new CarouselTask(this);
		}
		// Removing the task first keeps only one pending, so repeated calls restart the delay
		// instead of stacking.
		timerHandler.removeCallbacks(timerRunnable);
		timerHandler.postDelayed(timerRunnable, howLong);
	}

	public ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
		@Override
		public void onPageScrollStateChanged(int state) {
			// The timer stops while the finger drags and restarts once the page settles.
			if(state == ViewPager.SCROLL_STATE_DRAGGING){
				isScrolling = true;
			}else{
				isScrolling = false;
			}
			//判断ViewPage是否滑动了或是处于空闲的状态
			if (state == ViewPager.SCROLL_STATE_DRAGGING) {
				stopTimer();
			}
			if (state == ViewPager.SCROLL_STATE_SETTLING) {
				goTimer();
			}
		}

		@Override
		public void onPageScrolled(int arg0, float arg1,
								   int offsetPixelCount) {
			// Every scroll callback asks the parent not to intercept touches, so an enclosing
			// scroller cannot take over the swipe.
			getParent().requestDisallowInterceptTouchEvent(true);//禁止父控件拦截事件

			// While dragging, a growing pixel offset stops the timer and an equal offset restarts
			// it; a shrinking offset changes nothing.
			if(isScrolling&&lastValue<=offsetPixelCount){
				if(lastValue < offsetPixelCount){
					stopTimer();
				}else{
					goTimer();
				}
			}
			lastValue = offsetPixelCount;


		}

		@Override
		public void onPageSelected(int position) {
			int idx = getCurrentItem();
			if(pageChangeCall!=null){
				int index;
				// Maps the padded position to a real index: 0 becomes count-3, the last real item;
				// count-1 becomes 0; any other position becomes position-1. With count 5, 0→2, 4→0
				// and 2→1.
				if(position == 0){ //如果是第一张
					index = getAdapter().getCount()-3;
				}else{
					index = position-1;
				}
				if(position == getAdapter().getCount()-1){
					index = 0;
				}
				pageChangeCall.onItemCount(index);
			}
		}
	};

	public void setAdapter(CarouselAdapter adapter) {
		super.setAdapter(adapter);
		setCurrentItem(1);
	}
	public void setPageChangeCall(boolean repeat,CountListener countListener){
	    this.pageChangeCall = countListener;
		if(!repeat){
			// With repeat false there is one dot per real item, the count minus the two padding
			// pages; with true the padding pages are counted too.
			pageChangeCall.setCount(getAdapter().getCount() - 2);
		}else{
			pageChangeCall.setCount(getAdapter().getCount());
		}
	    pageChangeCall.onItemCount(0); //设置焦点在第一个指示点位置
	}
	public void stopTimer() {
		if (timerHandler != null && timerRunnable != null) {
			timerHandler.removeCallbacks(timerRunnable);
		}
	}



	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				x1 = event.getX();
				y1 = event.getY();
				break;

			case MotionEvent.ACTION_UP:
				x2 = event.getX();
				y2 = event.getY();

				if (x1 - x2 > 50) {
					stopTimer();
				}
				break;
		}
		return super.dispatchTouchEvent(event);
	}
}
