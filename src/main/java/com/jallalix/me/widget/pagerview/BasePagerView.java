/*
 * Splits a list of items into fixed-size pages and shows each page as a grid inside a ViewPager,
 * with a row of dots at the bottom marking the current page. Every constructor builds the pager
 * and the dot strip first. setDatas then copies the items, and buildPages creates one grid per
 * page, asking the subclass for that page's adapter through createAdapter. The pager adapter
 * serves the grids from gridViews, and the page-change listener recolours the dots. fitHeight
 * sizes the whole view from its width and the row count, and runs again after each width change.
 */
package com.jallalix.me.widget.pagerview;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.jallalix.me.util.DensityUtil;
import com.jallalix.me.widget.MyGridView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class BasePagerView<T> extends RelativeLayout {

    public ViewPager viewPager;
    public LinearLayout indicatorLayout;
    public GradientDrawable normalDot;
    public GradientDrawable selectedDot;
    /**
     * One grid per page, in page order; the pager adapter reads pages only from this list.
     */
    public List<View> gridViews = new ArrayList<>();
    /**
     * Own copy of the items. The page lists handed to subclasses are subList views of it, so they
     * hold the same element objects.
     */
    public List<T> datas = new ArrayList<>();
    /**
     * Adapters returned by createAdapter, one per page, kept so that notifyAdapters can refresh
     * every page.
     */
    public List<BaseAdapter> adapters = new ArrayList<>();
    /**
     * Grid column count, and also the divisor fitHeight uses to count rows.
     */
    public int column = 4;
    /**
     * Items per page. With the default 4 columns, each page holds one row.
     */
    public int pageSize = 4;


    public ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // position is the page index, which equals the dot index because buildPages adds the
            // dots in page order.
            updateIndicator(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };
    public PagerAdapter pagerAdapter = new PagerAdapter() {
        @Override
        public int getCount() {
            return gridViews.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as its key, so a match is an identity
            // match.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View gridView = gridViews.get(position);
            container.addView(gridView);
            return gridView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            // Every page is reported as gone, so notifyDataSetChanged makes the pager destroy and
            // re-create all pages. buildPages needs this because it replaces each grid with a new
            // view.
            return POSITION_NONE;
        }
    };

    public BasePagerView(Context context) {
        super(context);
        initViews();
    }

    public BasePagerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public BasePagerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public BasePagerView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews();
    }

    /**
     * Runs from each constructor, so the pager and the dot strip exist before any setDatas call.
     * The strip is added after the pager, so it is drawn on top of it at the bottom centre.
     */
    private void initViews() {
        viewPager = new ViewPager(getContext());
        viewPager.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(pageChangeListener);
        addView(viewPager);

        indicatorLayout = new LinearLayout(getContext());
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        indicatorLayout.setLayoutParams(params);
        indicatorLayout.setOrientation(LinearLayout.HORIZONTAL);
        addView(indicatorLayout);
        // One 6dp value, converted to pixels, serves as the corner radius here and, in buildPages,
        // as the dot size and the gap between dots.
        int radius = DensityUtil.dp2px(getContext(), 6.0f);
        normalDot = new GradientDrawable();
        normalDot.setCornerRadius(radius);
        normalDot.setColor(Color.WHITE);

        selectedDot = new GradientDrawable();
        selectedDot.setCornerRadius(radius);
        selectedDot.setColor(Color.RED);
    }

    /**
     * Only stores the value. Pages already built keep their old column count until the next
     * setDatas rebuilds them; setPageSize works the same way.
     */
    public void setColumn(int column) {
        this.column = column;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    /**
     * Replaces the items rather than appending; a null list clears all items and leaves zero
     * pages.
     */
    public void setDatas(List<T> datas) {
        this.datas.clear();
        if (datas != null) {
            this.datas.addAll(datas);
        }
        buildPages();
    }

    public List<T> getDatas() {
        return datas;
    }

    private void buildPages() {
        // Example: 10 items with pageSize 4 gives ceil(2.5) = 3 pages, and 0 items gives 0 pages.
        int pageCount = (int) Math.ceil(datas.size() * 1.0f / pageSize);
        int radius = DensityUtil.dp2px(getContext(), 6.0f);
        gridViews.clear();
        adapters.clear();
        indicatorLayout.removeAllViews();
        // Keeps every page alive off screen, so no grid is destroyed while swiping.
        viewPager.setOffscreenPageLimit(pageCount);
        // Runs before the grids exist, since it depends only on the item count, pageSize, column
        // and the current width.
        fitHeight();
        for (int i = 0; i < pageCount; i++) {
            MyGridView gridView = new MyGridView(getContext());
            gridView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            gridView.setNumColumns(column);
            gridViews.add(gridView);
            // getPageItems counts pages from 1, hence i + 1.
            adapters.add(createAdapter(gridView, getPageItems(datas, i + 1, pageSize)));
            // A single page gets no dots, so updateIndicator then finds no children and does
            // nothing.
            if (pageCount > 1) {
                ImageView imageView = new ImageView(getContext());
                imageView.setImageDrawable(i == 0 ? selectedDot : normalDot);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(radius, radius);
                // Each dot after the first is shifted by one dot width, so three dots span five
                // dot widths.
                layoutParams.leftMargin = i == 0 ? 0 : radius;
                indicatorLayout.addView(imageView, layoutParams);
            }
        }
        // Must come after the lists are rebuilt; together with POSITION_NONE it swaps the new
        // grids into the pager.
        pagerAdapter.notifyDataSetChanged();
    }

    /**
     * Sets the height for the rows. Before the first measure the width is 0, so this runs again
     * once the width is known (onSizeChanged).
     */
    private void fitHeight() {
        int pageCount = (int) Math.ceil(datas.size() * 1.0f / pageSize);
        // Example: 3 items and column 4 give 1 row. With more items than pageSize, the rows come
        // from a full page, so 10 items with pageSize 8 and column 4 give 2 rows on every page.
        int rows = datas.size() <= pageSize ? (int) Math.ceil(datas.size() * 1.0f / column) : (int) Math.ceil(pageSize * 1.0f / column);
        ViewGroup.LayoutParams params = getLayoutParams();
        if (pageCount > 1) {
            // Each row is a quarter of the measured width, whatever column is. A width of 1080
            // gives 270px per row, so 2 rows take 540px, plus 10dp for the dot strip when there
            // are several pages.
            params.height = getMeasuredWidth() / 4 * rows + DensityUtil.dp2px(getContext(), 10.0f);
        } else {
            params.height = getMeasuredWidth() / 4 * rows;
        }
        setLayoutParams(params);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Only the width feeds the height, and with no items there is nothing to size.
        if (w != oldw && !datas.isEmpty()) {
            // Posted so that the layout params change happens after this size callback returns
            // rather than inside it.
            post(this::fitHeight);
        }
    }

    /**
     * buildPages calls this once per page, in page order, with that page's slice. The grid already
     * has its column count and layout params, and the returned adapter is stored in adapters.
     */
    public abstract BaseAdapter createAdapter(MyGridView gridView, List<T> datas);

    private void updateIndicator(int position) {
        int childCount = indicatorLayout.getChildCount();
        for (int i = 0; i < childCount; i++) {
            ImageView indicator = (ImageView) indicatorLayout.getChildAt(i);
            indicator.setImageDrawable(i == position ? selectedDot : normalDot);
        }
    }

    /**
     * Call this after changing item objects in place. The page lists share those objects, so this
     * redraws every page without rebuilding the pages.
     */
    public void notifyAdapters() {
        for (BaseAdapter adapter : adapters) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 获取指定页的数据
     *
     * @param datas    数据集
     * @param page     页码 从1开始
     * @param pageSize 页大小
     * @return 一页数据
     */
    public List<T> getPageItems(List<T> datas, int page, int pageSize) {
        // Example: 10 items, page 3 and pageSize 4 give startIndex 8 and endIndex 12, which is
        // clipped to 10, so the page holds items 8 and 9. Page 0 or lower gives a negative start
        // and an empty list.
        int startIndex = (page - 1) * pageSize;
        if (startIndex >= datas.size()) {
            return Collections.emptyList(); //超出可分页范围，返回空集
        }
        if (startIndex < 0) {
            return Collections.emptyList();
        }
        int endIndex = page * pageSize;
        // The result is a view backed by datas, not a copy.
        return datas.subList(startIndex, endIndex >= datas.size() ? datas.size() : endIndex);
    }
}
