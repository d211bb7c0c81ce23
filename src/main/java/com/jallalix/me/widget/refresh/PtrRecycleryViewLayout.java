/*
 * Pull-to-refresh layout whose content is a LoadMoreRecyclerView with a vertical
 * WrapContentLinearLayoutManager. It passes the adapter, the footer text, the load-more listener
 * and the refresh state to that view, and the listener and refresh state to the base class as
 * well.
 */
package com.jallalix.me.widget.refresh;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.ViewGroup;

import app.ui.refresh.RefreshListener;
import app.widget.refresh.internal.EmptyView;
import ui.refresh.listeners.PtrRecyclerViewLoadMoreListener;

import com.jallalix.me.widget.refresh.layoutmanager.WrapContentLinearLayoutManager;
import com.jallalix.me.widget.refresh.view.BasePtrLayout;
import com.jallalix.me.widget.refresh.view.LoadMoreRecyclerView;

public class PtrRecycleryViewLayout extends BasePtrLayout<RecyclerView.Adapter> {

    public LoadMoreRecyclerView recyclerView;

    public PtrRecycleryViewLayout(Context context) {
        super(context);
    }

    public PtrRecycleryViewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PtrRecycleryViewLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initViews() {
        recyclerView = new LoadMoreRecyclerView(getContext());
        // Orientation 1 is LinearLayoutManager.VERTICAL, and false keeps the items in normal
        // rather than reversed order.
        WrapContentLinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(getContext(), 1, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The view enters the layout wrapped in an EmptyView, while setTargetView registers the
        // RecyclerView itself with the base class.
        addView(new EmptyView(getContext(), recyclerView));
        setTargetView(recyclerView);
    }

    @Override
    public void setAdapter(RecyclerView.Adapter adapter) {
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void setNoMoreFooterText(String text) {
        recyclerView.setNoMoreFooterText(text);
    }

    @Override
    public void setOnLoadingListener(RefreshListener listener) {
        super.setOnLoadingListener(listener);
        // A null listener still goes to the base class, but the view's load-more listener is then
        // left as it was.
        if (listener != null) {
            recyclerView.setOnLoadMoreListener(new PtrRecyclerViewLoadMoreListener(this, listener));
        }
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        // The view gets load-more status -1 when a refresh starts and 0 when it ends, each time
        // before the base class is updated.
        if (refreshing) {
            recyclerView.setLoadMoreStatus(-1);
        } else {
            recyclerView.setLoadMoreStatus(0);
        }
        super.setRefreshing(refreshing);
    }

}
