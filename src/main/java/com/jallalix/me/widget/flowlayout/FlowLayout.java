/*
 * Line-wrapping container: children go left to right with 8dp gaps and move to a new line when the
 * next one would overrun the width, with 8dp between lines. onMeasure and onLayout apply the same
 * wrap rule. The first sizes the layout from the widest line and the summed line heights, and the
 * second places the children and records how many sit on each line. Both skip GONE children.
 * populate and rebuild are hooks for subclasses and can also be reached through the static
 * helpers.
 */
package com.jallalix.me.widget.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 流式布局: lays its children out left to right and wraps to a new line when a child does not fit.
 */
public class FlowLayout extends ViewGroup {

    /** 每一行的子视图个数, from the last layout pass */
    private final List<Integer> lineChildCounts = new ArrayList<>();
    private final int horizontalSpacing;
    private final int verticalSpacing;

    public FlowLayout(Context context) {
        this(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int spacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
        horizontalSpacing = spacing;
        verticalSpacing = spacing;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // With no width limit, every child stays on one line.
        int maxLineWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : widthSize - getPaddingLeft() - getPaddingRight();

        int lineWidth = 0;
        int lineHeight = 0;
        int usedWidth = 0;
        int totalHeight = 0;
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // Measured against this layout's own specs. measureChild subtracts this layout's
            // padding.
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            // A line always takes at least one child, so a child wider than the line gets a line
            // of its own. Example with a 100px line and 8px spacing: widths 40, 40 and 30 give 40,
            // then 40 + 8 + 40 = 88, then 88 + 8 + 30 = 126 > 100. So 30 starts a second line, and
            // usedWidth is 88.
            if (lineWidth > 0 && lineWidth + horizontalSpacing + childWidth > maxLineWidth) {
                usedWidth = Math.max(usedWidth, lineWidth);
                totalHeight += lineHeight + verticalSpacing;
                lineWidth = childWidth;
                lineHeight = childHeight;
            } else {
                lineWidth += (lineWidth > 0 ? horizontalSpacing : 0) + childWidth;
                lineHeight = Math.max(lineHeight, childHeight);
            }
        }
        // The loop closes a line only when a child wraps, so the last line is added here. With no
        // visible children both values stay 0, and only the padding is measured.
        usedWidth = Math.max(usedWidth, lineWidth);
        totalHeight += lineHeight;

        // resolveSize keeps the wanted size within an AT_MOST limit and takes the spec size when
        // the mode is EXACTLY.
        int width = resolveSize(usedWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(totalHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        lineChildCounts.clear();
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        int lineCount = 0;
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            // Same rule as onMeasure. x already includes the spacing after the previous child, so
            // x + childWidth > maxRight equals lineWidth + spacing + childWidth > the padded width
            // there.
            if (x > getPaddingLeft() && x + childWidth > maxRight) {
                // Records the finished line's child count before the next line starts.
                lineChildCounts.add(lineCount);
                lineCount = 0;
                x = getPaddingLeft();
                y += lineHeight + verticalSpacing;
                lineHeight = 0;
            }
            child.layout(x, y, x + childWidth, y + childHeight);
            x += childWidth + horizontalSpacing;
            lineHeight = Math.max(lineHeight, childHeight);
            lineCount++;
        }
        // Adds the last line. With no visible children the list stays empty.
        if (lineCount > 0) {
            lineChildCounts.add(lineCount);
        }
    }

    /** 根据数据重新生成子视图; the plain layout has no data source */
    protected void populate() {
    }

    /** 重新排列子视图 */
    protected void rebuild() {
        // requestLayout reruns onMeasure and onLayout, which picks up children added or removed by
        // populate.
        requestLayout();
        invalidate();
    }

    public static List<Integer> getLineChildCounts(FlowLayout layout) {
        return layout.lineChildCounts;
    }

    public static void populate(FlowLayout layout) {
        layout.populate();
    }

    public static void rebuild(FlowLayout layout) {
        layout.rebuild();
    }
}
