/*
 * List that asks for the next page when scrolling stops at the bottom. dispatchScrollStateChanged
 * is the trigger, and a ListScrollListener built with this list is installed in initView. Three
 * flags gate loading: loading until getMoreComplete or showNoMore, noMore until the next refresh
 * starts, and refreshing between onRefreshStart and onRefreshFinish. A text footer shows the
 * loading or no-more message and is hidden otherwise.
 */
package com.jallalix.me.widget.refresh.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import app.widget.refresh.internal.ListScrollListener;

/**
 * 加载更多ListView: when the list comes to rest with its last row visible, it shows the loading
 * footer and asks its OnLoadMoreListener for more, once, until getMoreComplete() is called.
 */
public class LoadMoreListView extends ListView {

    /** 加载更多回调 */
    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    private OnLoadMoreListener onLoadMoreListener;
    private TextView footerView;
    private String noMoreFooterText = "没有更多了";
    private boolean loading;
    private boolean noMore;
    private boolean refreshing;

    public LoadMoreListView(Context context) {
        super(context);
        initView(context);
    }

    public LoadMoreListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public LoadMoreListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        footerView = new TextView(context);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        footerView.setPadding(padding, padding, padding, padding);
        footerView.setGravity(Gravity.CENTER);
        footerView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        footerView.setVisibility(View.GONE);
        // Added as a non-selectable footer with no data, so it stays the last row and taps on it
        // select nothing.
        addFooterView(footerView, null, false);
        setOnScrollListener(new ListScrollListener(this));
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.onLoadMoreListener = listener;
    }

    public void setNoMoreFooterText(String text) {
        this.noMoreFooterText = text;
        if (noMore) {
            footerView.setText(text);
        }
    }

    public void dispatchScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    public void dispatchScrollStateChanged(AbsListView view, int scrollState) {
        // Only checks once scrolling has come to rest, not on every frame.
        if (scrollState != OnScrollListener.SCROLL_STATE_IDLE) {
            return;
        }
        if (onLoadMoreListener == null || loading || noMore || refreshing) {
            return;
        }
        // The footer is the last row, so reaching it means the data rows are all shown.
        if (getAdapter() != null && getCount() > getFooterViewsCount() + getHeaderViewsCount()
                && getLastVisiblePosition() >= getCount() - 1) {
            // Example: one header, ten rows and the footer give getCount 12, and loading starts
            // once position 11 is visible. A list with only a header and the footer never
            // triggers. The flag is set before the callback, so further idle states during the
            // request are ignored.
            loading = true;
            footerView.setText("加载中...");
            footerView.setVisibility(View.VISIBLE);
            onLoadMoreListener.onLoadMore();
        }
    }

    /** 加载更多完成 */
    public void getMoreComplete() {
        loading = false;
        // After showNoMore, the footer keeps showing the no-more text.
        if (!noMore) {
            footerView.setVisibility(View.GONE);
        }
    }

    /** 显示没有更多, which stops further loading until the next refresh */
    public void showNoMore() {
        loading = false;
        noMore = true;
        footerView.setText(noMoreFooterText);
        footerView.setVisibility(View.VISIBLE);
    }

    /** 下拉刷新开始: no loading more meanwhile */
    public void onRefreshStart() {
        refreshing = true;
        // A refresh reloads from the start, so the no-more state is dropped and the footer is
        // hidden.
        noMore = false;
        footerView.setVisibility(View.GONE);
    }

    /** 下拉刷新结束 */
    public void onRefreshFinish() {
        // Only clears the flag. The footer stays hidden until the next load or showNoMore.
        refreshing = false;
    }
}
