/*
 * Relays both AbsListView scroll callbacks unchanged to the LoadMoreListView's dispatch methods,
 * so the list can react to its own scrolling through a listener object.
 */
package app.widget.refresh.internal;

import android.widget.AbsListView;

import com.jallalix.me.widget.refresh.view.LoadMoreListView;

/*
 * 滚动监听
 */


public class ListScrollListener implements AbsListView.OnScrollListener {
    /**
     * The list that receives every relayed event; each callback dereferences it.
     */
    public final LoadMoreListView listView;

    public ListScrollListener(LoadMoreListView listView) {
        this.listView = listView;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        listView.dispatchScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        listView.dispatchScrollStateChanged(view, scrollState);
    }
}
