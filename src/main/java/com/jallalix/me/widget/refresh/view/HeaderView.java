/*
 * A pull-to-refresh header that shows an arrow, a spinning progress view, a finish view and a tip
 * text for each refresh state, driven by the PtrUIHandler callbacks of the frame it is registered
 * with. The ptr_header layout is inflated into this FrameLayout and its children are looked up by
 * id. The frame's callbacks run in order: prepare shows the arrow and the pull hint, position
 * changes flip the arrow as the pull crosses the refresh offset, begin swaps the arrow for the
 * spinning progress, complete shows the finish view, and reset hides all three views. The
 * animations are built before the views and rebuilt when rotateAniTime changes.
 */
package com.jallalix.me.widget.refresh.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.jallalix.me.R;

import in.srain.cube.views.ptr.indicator.PtrIndicator;
import in.srain.cube.views.ptr.PtrUIHandler;

import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * 下拉刷新的头部View
 *
 */
public class HeaderView extends FrameLayout implements PtrUIHandler {

    public int rotateAniTime = 150;

    public RotateAnimation rotateUpAnimation;
    public RotateAnimation rotateDownAnimation;
    public RotateAnimation rotateLoopAnimation;

    public View arrowView;
    public View progressView;
    public View finishView;

    public TextView tipText;

    public HeaderView(Context context) {
        super(context);
        initViews();
    }

    public HeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public HeaderView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    private void initAnimations() {
        // Each rotation pivots on the arrow's own centre (0.5 of its width and height), and
        // fillAfter keeps the final angle, so the arrow stays pointing the new way once the flip
        // ends.
        rotateUpAnimation = new RotateAnimation(0f, -180f, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotateUpAnimation.setInterpolator(new LinearInterpolator());
        rotateUpAnimation.setDuration(rotateAniTime);
        rotateUpAnimation.setFillAfter(true);
        // This is the exact reverse of the up flip, turning the arrow from -180 back to 0 over the
        // same duration.
        rotateDownAnimation = new RotateAnimation(-180f, 0f, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotateDownAnimation.setInterpolator(new LinearInterpolator());
        rotateDownAnimation.setDuration(rotateAniTime);
        rotateDownAnimation.setFillAfter(true);
        // Ends at 359, not 360, so the last and first frames of each repeat are not the same
        // angle. It repeats until onUIRefreshComplete(frame) clears it.
        rotateLoopAnimation = new RotateAnimation(0f, 359f, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotateLoopAnimation.setInterpolator(new LinearInterpolator());
        // One full turn takes 1200 ms whatever rotateAniTime is, because only the two arrow flips
        // read that field.
        rotateLoopAnimation.setDuration(1200);
        rotateLoopAnimation.setRepeatCount(Animation.INFINITE);
    }

    private void hideArrow() {
        // Clearing is needed because fillAfter keeps the last rotation applied; without it the
        // arrow would reappear still turned to -180 on the next pull.
        arrowView.clearAnimation();
        arrowView.setVisibility(View.INVISIBLE);
    }

    private void resetViews() {
        // The tip text is left visible with its last text, so only the three state views are
        // hidden here.
        hideArrow();
        progressView.setVisibility(View.INVISIBLE);
        finishView.setVisibility(View.INVISIBLE);
    }

    private void showPullDownHint(PtrFrameLayout frame) {
        tipText.setVisibility(View.VISIBLE);
        tipText.setText("下拉可以刷新");
    }

    private void showReleaseHint(PtrFrameLayout frame) {
        // In pull-to-refresh mode the refresh starts as soon as the offset is crossed, so there is
        // no release step to hint at.
        if (!frame.isPullToRefresh()) {
            tipText.setVisibility(View.VISIBLE);
            tipText.setText("释放即可刷新");
        }
    }

    public void initViews() {
        initAnimations();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Passing this as the root attaches the inflated layout to this view and returns this
        // view, so the lookups below search its new children.
        View header = inflater.inflate(R.layout.ptr_header, this);
        arrowView = header.findViewById(R.id.header_downgrey);
        tipText = (TextView) header.findViewById(R.id.header_text);
        progressView = header.findViewById(R.id.header_progress);
        finishView = header.findViewById(R.id.header_finish);
        resetViews();
    }

    public void setRotateAniTime(int time) {
        // Zero and an unchanged value are ignored. Any other value, for example 300, rebuilds
        // every animation, so the next arrow flip takes 300 ms. A flip already running keeps its
        // old animation object.
        if (time == this.rotateAniTime || time == 0) {
            return;
        }
        this.rotateAniTime = time;
        initAnimations();
    }

    /**
     * 准备刷新：显示箭头和下拉提示
     */
    @Override
    public void onUIRefreshPrepare(PtrFrameLayout frame) {
        progressView.setVisibility(View.INVISIBLE);
        finishView.setVisibility(View.INVISIBLE);
        arrowView.setVisibility(View.VISIBLE);
        tipText.setVisibility(View.VISIBLE);
        tipText.setText("下拉可以刷新");
    }

    /**
     * 开始刷新：显示转动的进度
     */
    @Override
    public void onUIRefreshBegin(final PtrFrameLayout frame) {
        hideArrow();
        progressView.setVisibility(View.VISIBLE);
        // The loop repeats forever, so it keeps spinning until onUIRefreshComplete clears it.
        progressView.startAnimation(rotateLoopAnimation);
        finishView.setVisibility(View.INVISIBLE);
        tipText.setVisibility(View.VISIBLE);
        tipText.setText("正在努力加载");
    }

    /**
     * 刷新完成：显示完成图标
     */
    @Override
    public void onUIRefreshComplete(PtrFrameLayout frame) {
        hideArrow();
        // The spin must be cleared before hiding the view, or the infinite loop would still be
        // attached and running.
        progressView.clearAnimation();
        progressView.setVisibility(View.INVISIBLE);
        finishView.setVisibility(View.VISIBLE);
        tipText.setVisibility(View.VISIBLE);
        tipText.setText("加载数据完成");
    }

    /**
     * 重置：隐藏所有状态View
     */
    @Override
    public void onUIReset(PtrFrameLayout frame) {
        resetViews();
    }

    @Override
    public void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, PtrIndicator ptrIndicator) {
        // These are compared against the refresh offset, the pull distance past which a release
        // triggers a refresh.
        final int mOffsetToRefresh = frame.getOffsetToRefresh();
        final int currentPos = ptrIndicator.getCurrentPosY();
        final int lastPos = ptrIndicator.getLastPosY();

        // Example with an offset of 120: moving from 130 to 110 crosses back below it, so the pull
        // hint returns and the arrow turns back down. Moving from 115 to 125 takes the other
        // branch.
        if (currentPos < mOffsetToRefresh && lastPos >= mOffsetToRefresh) {
            if (isUnderTouch && status == 2) {
                showPullDownHint(frame);
                if (null != arrowView) {
                    arrowView.clearAnimation();
                    arrowView.startAnimation(rotateDownAnimation);
                }
            }
        } else if (currentPos > mOffsetToRefresh && lastPos <= mOffsetToRefresh) {
            // Both flips happen only while the finger is down and the status byte equals 2.
            // Positions reached by the frame's own scrolling after release change nothing here.
            if (isUnderTouch && status == 2) {
                showReleaseHint(frame);
                if (null != arrowView) {
                    arrowView.clearAnimation();
                    arrowView.startAnimation(rotateUpAnimation);
                }
            }
        }
    }

}
