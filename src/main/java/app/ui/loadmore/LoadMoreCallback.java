/*
 * Adapts the list's load-more event to a RefreshListener, so reaching the end of the list fires
 * the same onRefresh callback. The stored list view is not consulted, and a null listener makes
 * the event do nothing.
 */
package app.ui.loadmore;

import app.ui.refresh.RefreshListener;

import com.jallalix.me.adapter.malladapt.listview.LoadListView;
import com.jallalix.me.widget.refresh.view.LoadMoreListView;

public class LoadMoreCallback implements LoadMoreListView.OnLoadMoreListener {
    public final LoadListView listView;
    public final RefreshListener listener;

    public LoadMoreCallback(LoadListView listView_, RefreshListener objListener) {
        this.listView = listView_;
        this.listener = objListener;
    }

    @Override
    public void onLoadMore() {
        if (this.listener != null) {
            listener.onRefresh();
        }
    }
}
