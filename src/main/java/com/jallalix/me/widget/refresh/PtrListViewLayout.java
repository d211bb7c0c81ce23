/*
 * Pull-to-refresh layout whose content is a LoadMoreListView. It passes the adapter, the footer
 * text, the load-more listener and the refresh state through to that list, and the listener and
 * refresh state to the base class as well.
 */
package com.jallalix.me.widget.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

import app.widget.refresh.internal.EmptyView;
import app.ui.refresh.RefreshListener;
import ui.refresh.listeners.PtrListViewLoadMoreListener;

import com.jallalix.me.widget.refresh.view.BasePtrLayout;
import com.jallalix.me.widget.refresh.view.LoadMoreListView;

public class PtrListViewLayout extends BasePtrLayout<ListAdapter> {
    public LoadMoreListView listView;

    public PtrListViewLayout(Context context) {
        super(context);
    }

    public PtrListViewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PtrListViewLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initViews() {
        listView = new LoadMoreListView(getContext());
        listView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The list enters the layout wrapped in an EmptyView, while setTargetView registers the
        // list itself with the base class.
        addView(new EmptyView(getContext(), listView));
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
    public void setOnLoadingListener(RefreshListener listener) {
        super.setOnLoadingListener(listener);
        // A null listener still goes to the base class, but the list's load-more listener is then
        // left as it was.
        if (listener != null) {
            listView.setOnLoadMoreListener(new PtrListViewLoadMoreListener(this, listener));
        }
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        // The list is updated first and the base class after. Ending a refresh calls both
        // onRefreshFinish and getMoreComplete on the list.
        if (refreshing) {
            listView.onRefreshStart();
        } else {
            listView.onRefreshFinish();
            listView.getMoreComplete();
        }
        super.setRefreshing(refreshing);
    }

    public ListView getListview(){
        return listView;
    }

}
