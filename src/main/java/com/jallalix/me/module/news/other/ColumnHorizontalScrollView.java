package com.jallalix.me.module.news.other;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;

/**
 * Custom implementation {@link HorizontalScrollView}.
 */
public class ColumnHorizontalScrollView extends HorizontalScrollView {
    public int viewWidth = 0; // 实际上使用的宽度
    /**
     * 导航左右移动箭头
     */
    public ImageView leftArrow, rightArrow;
    /** The content view. */
    public View contentView;
    /** The header view. */
    public View headerView;
    /** The footer view. */
    public View footerView;
    /**
     * setup() must run before the first scroll callback, because activity is dereferenced with no
     * null check.
     */
    public Activity activity;

    /**
     * Instantiates a new Column horizontal scroll view.
     *
     * @param context the context
     */
    public ColumnHorizontalScrollView(Context context) {
        super(context);
    }

    /**
     * Instantiates a new Column horizontal scroll view.
     *
     * @param context the context
     * @param attrs   the attrs
     */
    public ColumnHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Instantiates a new Column horizontal scroll view.
     *
     * @param context  the context
     * @param attrs    the attrs
     * @param defStyle the def style
     */
    public ColumnHorizontalScrollView(Context context, AttributeSet attrs,
                                      int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Setup.
     *
     * @param activity    the activity
     * @param viewWidth   the view width
     * @param contentView the content view
     * @param leftArrow   the left arrow
     * @param rightArrow  the right arrow
     * @param headerView  the header view
     * @param footerView  the footer view
     */
    public void setup(Activity activity, int viewWidth, View contentView, ImageView leftArrow, ImageView rightArrow, View headerView, View footerView) {
        this.activity = activity;
        this.viewWidth = viewWidth;
        this.contentView = contentView;
        this.leftArrow = leftArrow;
        this.rightArrow = rightArrow;
        this.headerView = headerView;
        this.footerView = footerView;
    }

    /*
     * (non-Javadoc)
     *
     * @see android.widget.HorizontalScrollView#onScrollChanged(int, int, int,
     * int)
     */
    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);

        // This runs before the null checks below, and the branch below then sets the arrows again
        // from the scroll offset.
        updateArrows();

        if (activity.isFinishing()) return;
        if (contentView == null) return;
        if (leftArrow == null || rightArrow == null) return;
        if (headerView == null || footerView == null) return;

        int scrollX = l;
        if (contentView.getWidth() <= viewWidth) {
            // 都不需要移动了
            leftArrow.setVisibility(View.GONE);
            rightArrow.setVisibility(View.GONE);
        }
        // An offset of 0 means the strip is at its left edge, so only the right arrow is shown.
        else if (scrollX == 0) {
            leftArrow.setVisibility(View.GONE);
            rightArrow.setVisibility(View.VISIBLE);
        } else if ((contentView.getWidth() - scrollX + headerView.getWidth() + footerView
                .getLeft()) == viewWidth) {
            // The right end is detected only by exact equality: content width − scrollX + header
            // width + footer left == viewWidth. For example, 800 − 500 + 0 + 0 = 300 with
            // viewWidth 300.
            leftArrow.setVisibility(View.VISIBLE);
            rightArrow.setVisibility(View.GONE);
        } else {
            leftArrow.setVisibility(View.VISIBLE);
            rightArrow.setVisibility(View.VISIBLE);
        }

    }

    public void updateArrows() {
        // Unlike onScrollChanged, the arrows are not null-checked, so they must be set whenever
        // contentView is.
        if (activity.isFinishing()) return;
        if (contentView == null) return;
        // 初始图片状态设置为是否隐藏.
        this.measure(0, 0);
        if (viewWidth >= this.getMeasuredWidth()) {
            // 都不需要移动了
            leftArrow.setVisibility(View.GONE);
            rightArrow.setVisibility(View.GONE);
        }
        // This uses the view's position in its parent, not its scroll offset.
        else if (this.getLeft() == 0) {
            leftArrow.setVisibility(View.GONE);
            rightArrow.setVisibility(View.VISIBLE);
        } else if (this.getRight() == this.getMeasuredWidth() - viewWidth) {
            leftArrow.setVisibility(View.VISIBLE);
            rightArrow.setVisibility(View.GONE);
        } else {
            leftArrow.setVisibility(View.VISIBLE);
            rightArrow.setVisibility(View.VISIBLE);
        }
    }

}
