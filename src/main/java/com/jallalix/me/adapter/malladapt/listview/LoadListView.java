/*
 * A pull-to-refresh layout whose scroll target is a LoadMoreListView that asks for further pages
 * at its end. initViews builds the list and an EmptyView bound to it. The adapter, footer text and
 * loading listener are passed on to the list. setRefreshing tells the list whether more pages
 * remain before handing the same flag to the base layout.
 */
package com.jallalix.me.adapter.malladapt.listview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ListAdapter;

import app.widget.refresh.internal.EmptyView;
import app.ui.refresh.RefreshListener;
import app.ui.loadmore.LoadMoreCallback;

import com.jallalix.me.widget.refresh.view.BasePtrLayout;
import com.jallalix.me.widget.refresh.view.LoadMoreListView;

public class LoadListView extends BasePtrLayout<ListAdapter> {

    public LoadMoreListView listView;

    public LoadListView(Context context) {
        super(context);
    }

    public LoadListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoadListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initViews() {
        listView = new LoadMoreListView(getContext());
        listView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams
                .MATCH_PARENT));
        EmptyView emptyView =
                new EmptyView(getContext(), listView);
        addView(emptyView);
        // The list is given to the base layout as its target rather than added here; only the
        // EmptyView is added directly.
        setTargetView(listView);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        listView.setAdapter(adapter);
    }

    @Override
    public void setNoMoreFooterText(String text) {
        listView.setNoMoreFooterText(text);
    }

    @Override
    public void setOnLoadingListener(final RefreshListener refreshListener) {
        super.setOnLoadingListener(refreshListener);
        if (refreshListener != null) {
            // The load-more callback is installed only for a non-null listener, so passing null
            // leaves any earlier callback on the list.
            listView.setOnLoadMoreListener(new LoadMoreCallback(this, refreshListener));
        }
    }

    @Override
    public void setRefreshing(boolean complete) {
        // true switches the list to its no-more footer; false calls getMoreComplete so the current
        // page load ends while paging stays open.
        if (complete) {
            listView.showNoMore();
        } else {
            listView.getMoreComplete();
        }
        super.setRefreshing(complete);
    }
}
