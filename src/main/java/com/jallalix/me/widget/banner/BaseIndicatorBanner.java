/*
 * Supplies BaseBanner's indicator as a row of round dots, one per item in mDatas, with the
 * selected page's dot white and the rest grey. onCreateIndicator builds the dots when startScroll
 * runs, so the dot count follows the data set at that time. setCurrentIndicator then recolours
 * them on each page change.
 */
package com.jallalix.me.widget.banner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 带圆点指示器的轮播图: one dot per page, the current page's dot white, the others grey.
 */
public abstract class BaseIndicatorBanner<E, T extends BaseIndicatorBanner<E, T>> extends BaseBanner<E, T> {

    private final List<View> indicatorViews = new ArrayList<>();

    public BaseIndicatorBanner(Context context) {
        this(context, null);
    }

    public BaseIndicatorBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseIndicatorBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public View onCreateIndicator() {
        // One size unit of 6dp serves as the dot diameter, the gap between dots and the padding.
        // At density 2 with three items, the row is 3 x 12 + 2 x 12 + 2 x 12 = 84px wide.
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, getResources().getDisplayMetrics());
        LinearLayout container = new LinearLayout(getContext());
        container.setOrientation(LinearLayout.HORIZONTAL);
        container.setPadding(size, size, size, size);
        indicatorViews.clear();
        // The dots have no background yet and stay invisible until setCurrentIndicator colours
        // them.
        for (int i = 0; i < mDatas.size(); i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.leftMargin = i == 0 ? 0 : size;
            container.addView(dot, params);
            indicatorViews.add(dot);
        }
        return container;
    }

    @Override
    public void setCurrentIndicator(int position) {
        // Recolours every dot with a new drawable. A position outside the dot list leaves all of
        // them grey.
        for (int i = 0; i < indicatorViews.size(); i++) {
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.OVAL);
            drawable.setColor(i == position ? Color.WHITE : Color.parseColor("#88888888"));
            indicatorViews.get(i).setBackground(drawable);
        }
    }
}
