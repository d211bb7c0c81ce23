/*
 * Grid meant to sit inside a ScrollView, deciding on each touch whether that parent may intercept
 * the gesture. The parent, the App and the isTop flag arrive through setters, and until both
 * parent and App are set, touches get plain GridView handling. A press always claims the gesture.
 * A downward drag hands it to the parent only when isTop is set, and an upward drag defers to
 * App.isStartExtension().
 */
package com.jallalix.anew.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.GridView;
import android.widget.ScrollView;

import com.jallalix.me.application.App;

public class ShopGridview extends GridView {

	public ScrollView parentScrollView;
	/**
	 * Raw screen Y of the last ACTION_DOWN; moves are measured against this point, not against the
	 * previous move.
	 */
	public float lastTouchY = 0;
	/**
	 * Set from outside through setIsTop and read only for downward drags.
	 */
	public boolean isTop = false;
	public boolean startScroll = false;
	public App app;

	public ShopGridview(Context context) {
		super(context);

	}

	public ShopGridview(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ShopGridview(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	
	private ScrollView getScroolviewnew(){
		return parentScrollView;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		return super.onInterceptTouchEvent(ev);
	}

	@Override
	public void onScrollChanged(int l, int t, int oldl, int oldt) {
		getScrollY();
		getHeight();
		super.onScrollChanged(l, t, oldl, oldt);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev ) {
		if (getScroolviewnew() != null) {
			
			if (app!=null) {
				switch (ev.getAction()) {
				case MotionEvent.ACTION_DOWN:
					lastTouchY = ev.getRawY();
					Log.i("DDDDDD", "--点击-");
					if (startScroll) {
						Log.i("DDDDDD", "--点击拦截起效-");
					} else {
						Log.i("DDDDDD", "--点击无效-");
					}
					// Claims each new gesture so the ScrollView cannot take it before the first
					// move shows a direction.
					parentScrollView.requestDisallowInterceptTouchEvent(true);
					if (isTop && startScroll) {

					}

					break;
				case MotionEvent.ACTION_MOVE: 
					float y = ev.getRawY();
					// Since lastTouchY changes only on DOWN, direction is the net offset from the
					// press: pressing at y=500 and moving to 520 counts as downward even if the
					// latest step went up.
					if (lastTouchY < y) {// 下滑
						if (isTop) {// 下滑时在顶部，不拦截
							Log.i("DDDDDD", "下滑在顶部触发不拦截");
							parentScrollView.requestDisallowInterceptTouchEvent(false);
							// Skips the grid's own handling so the parent, now allowed to
							// intercept, can take the drag.
							return false;
						} else {// 下滑时不在顶部 ，拦截
							Log.i("DDDDDD", "下滑触发拦截");
							parentScrollView.requestDisallowInterceptTouchEvent(true);
						}
					} else {// 上滑
						// Zero net movement also lands in this branch.
						boolean startExtention = app.isStartExtension();
					
						Log.i("DDDDDD", "上划"+startExtention);
						parentScrollView.requestDisallowInterceptTouchEvent(startExtention);
					
					}

					break;
				case MotionEvent.ACTION_UP:
					Log.i("DDDDDD", "--抬起-");
					break;
				case MotionEvent.ACTION_CANCEL:
					Log.i("DDDDDD", "--取消-");
					break;
				case MotionEvent.ACTION_SCROLL:
					Log.i("DDDDDD", "--滚动-");
					break;

				default:
					break;
				}
			}
		}

		return super.onTouchEvent(ev);
	}
	public void setStartScroll(boolean startScroll) {
		this.startScroll = startScroll;
	}

	public void setApp(App app) {
		this.app = app;
	}
	public void setIsTop(boolean isTop) {
		this.isTop = isTop;
	}

	public void setScroolview(ScrollView scroolview) {
		parentScrollView = scroolview;
	}

}
