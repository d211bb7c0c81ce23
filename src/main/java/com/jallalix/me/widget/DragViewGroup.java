package com.jallalix.me.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;

import com.jallalix.me.R;

/**
 * 悬浮拖动View的ViewGroup
 */
public class DragViewGroup extends RelativeLayout {
	/**
	 * The floating child, looked up by id once inflation finishes; it is the view that
	 * setDragViewPosition moves.
	 */
	private ActivityView dragView;
	private boolean dragging = false;
	private int downTouchX;
	private int downTouchY;
	private int lastTouchX;
	private int lastTouchY;
	/**
	 * Stays -1 until the first onMeasure call, after which setDragItemViewNearEdge uses it as the
	 * container width.
	 */
	private int measuredHeight = -1;
	private int measuredWidth = -1;

	public DragViewGroup(Context context) {
		super(context);
	}

	public DragViewGroup(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public DragViewGroup(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Read before super.onMeasure, so these fields hold the size from the previous measure
		// pass.
		this.measuredWidth = this.getMeasuredWidth();
		this.measuredHeight = this.getMeasuredHeight();
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	@Override
	protected void onFinishInflate() {
		// Needs a child with id dragViewId of type ActivityView; otherwise the cast fails or the
		// next line gets null.
		this.dragView = ((ActivityView) findViewById(R.id.dragViewId));
		this.dragView.setClickable(true);
		super.onFinishInflate();
	}

	/**
	 * 临近边距
	 */
	protected void setDragItemViewNearEdge(final View dragItemView) {
		// Picks the nearer side by the left edge. With width 1080, a view at left 300 slides left
		// by 300 to x=0, and a 200-wide view at left 700 slides right by 1080-700-200=180.
		if (dragItemView.getLeft() < this.measuredWidth / 2) {
			TranslateAnimation slideLeft = new TranslateAnimation(
					0.0F, -dragItemView.getLeft(), 0.0F, 0.0F);
			slideLeft.setDuration(300L);
			slideLeft.setRepeatCount(0);
			// Keeps the view drawn at the end point until onAnimationEnd moves it by layout.
			slideLeft.setFillAfter(true);
			slideLeft.setRepeatMode(0);
			slideLeft.setAnimationListener(new Animation.AnimationListener() {

				@Override
				public void onAnimationStart(Animation animation) {
				}

				@SuppressLint("NewApi")
				@Override
				public void onAnimationEnd(Animation animation) {
					// Clearing the animation first stops the translation from adding onto the new
					// margin.
					dragItemView.clearAnimation();
					setDragViewPosition(0, dragItemView.getTop());
					dragItemView.postInvalidateOnAnimation();

				}

				@Override
				public void onAnimationRepeat(Animation animation) {
				}
			});
			dragItemView.startAnimation(slideLeft);
		} else {
			TranslateAnimation slideRight = new TranslateAnimation(
					0.0F, this.measuredWidth - dragItemView.getLeft()
							- dragItemView.getWidth(), 0.0F, 0.0F);
			slideRight.setDuration(300L);
			slideRight.setRepeatCount(0);
			slideRight.setRepeatMode(0);
			slideRight.setFillAfter(true);
			slideRight.setAnimationListener(new Animation.AnimationListener() {
				@Override
				public void onAnimationStart(Animation animation) {
				}

				@SuppressLint("NewApi")
				@Override
				public void onAnimationEnd(Animation animation) {
					dragItemView.clearAnimation();
					setDragViewPosition(measuredWidth - dragItemView.getWidth(),
							dragItemView.getTop());
					dragItemView.postInvalidateOnAnimation();

				}

				@Override
				public void onAnimationRepeat(Animation animation) {
				}
			});
			dragItemView.startAnimation(slideRight);
		}
	}

	/**
	 * Builds new WRAP_CONTENT params, so any rules from the old params are dropped and only the
	 * left and top margins place the view.
	 */
	private void setDragViewPosition(int left, int top) {
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		lp.setMargins(left, top, 0, 0);
		dragView.setLayoutParams(lp);
	}
}
