/*
 * Pull-to-refresh layout around a LoadMoreListView topped by a search header that holds a text
 * field and a submit button. Clicks on the button go to a SearchClickListener that holds this
 * layout and the text field. The adapter, footer text, load-more listener and refresh state are
 * passed to the list, and the listener and refresh state to the base class as well. callBack is a
 * public field set through setCallBack and not read in this class.
 */
package com.jallalix.me.widget.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.TextView;

import app.network.api.StringCallback;
import app.ui.refresh.RefreshListener;
import app.widget.refresh.internal.EmptyView;
import ui.refresh.listeners.PtrListViewNewLoadMoreListener;
import ui.refresh.listeners.SearchClickListener;

import com.jallalix.me.R;
import com.jallalix.me.widget.refresh.view.BasePtrLayout;
import com.jallalix.me.widget.refresh.view.LoadMoreListView;

public class PtrListViewLayoutNew extends BasePtrLayout<ListAdapter> {
    public LoadMoreListView listView;
    public StringCallback callBack;

    public PtrListViewLayoutNew(Context context) {
        super(context);
    }

    public PtrListViewLayoutNew(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PtrListViewLayoutNew(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCallBack(StringCallback callBack) {
        this.callBack = callBack;
    }

    @Override
    public void initViews() {
        listView = new LoadMoreListView(getContext());
        listView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        View view = View.inflate(getContext(), R.layout.listhead, null);
        EditText keyWord = (EditText) view.findViewById(R.id.edit_view);
        TextView searchUserbtn = (TextView) view.findViewById(R.id.submit);
        searchUserbtn.setOnClickListener(new SearchClickListener(this, keyWord));
        // The header is added while the list has no adapter yet, which older ListView versions
        // require.
        listView.addHeaderView(view);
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
            listView.setOnLoadMoreListener(new PtrListViewNewLoadMoreListener(this, listener));
        }
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        // The list is updated before the base class. Ending a refresh calls only getMoreComplete
        // on the list.
        if (refreshing) {
            listView.onRefreshStart();
        } else {
            listView.getMoreComplete();
        }
        super.setRefreshing(refreshing);
    }
}
