/*
 * Pull-to-refresh layout whose content is a PinnedSectionListView. It passes the adapter, the
 * footer text, the load-more listener and the refresh state to that list, and the listener and
 * refresh state to the base class as well.
 */
package com.jallalix.me.widget.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ListAdapter;

import app.ui.refresh.RefreshListener;
import app.widget.refresh.internal.EmptyView;
import ui.refresh.listeners.PtrSectionListViewLoadMoreListener;

import com.jallalix.me.widget.refresh.view.BasePtrLayout;
import com.jallalix.me.widget.refresh.view.PinnedSectionListView;

public class PtrSectionListViewLayout extends BasePtrLayout<ListAdapter> {
    public PinnedSectionListView sectionListView;

    public PtrSectionListViewLayout(Context context) {
        super(context);
    }

    public PtrSectionListViewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PtrSectionListViewLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initViews() {
        sectionListView = new PinnedSectionListView(getContext());
        sectionListView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Pinned section headers are drawn without a shadow.
        sectionListView.setShadowVisible(false);
        // The list enters the layout wrapped in an EmptyView, while setTargetView registers the
        // list itself with the base class.
        addView(new EmptyView(getContext(), sectionListView));
        setTargetView(sectionListView);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        sectionListView.setAdapter(adapter);
    }

    @Override
    public void setNoMoreFooterText(String text) {
        sectionListView.setNoMoreFooterText(text);
    }

    @Override
    public void setOnLoadingListener(RefreshListener listener) {
        super.setOnLoadingListener(listener);
        // A null listener still goes to the base class, but the list's load-more listener is then
        // left as it was.
        if (listener != null) {
            sectionListView.setOnLoadMoreListener(new PtrSectionListViewLoadMoreListener(this, listener));
        }
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        // The list is updated first and the base class after. Ending a refresh calls both
        // onRefreshFinish and getMoreComplete on the list.
        if (refreshing) {
            sectionListView.onRefreshStart();
        } else {
            sectionListView.onRefreshFinish();
            sectionListView.getMoreComplete();
        }
        super.setRefreshing(refreshing);
    }
}
