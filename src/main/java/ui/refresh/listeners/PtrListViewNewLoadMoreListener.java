/*
 * Load-more callback for a PtrListViewLayoutNew list that forwards the event to the
 * RefreshListener's onRefresh. The host then handles loading more through its refresh callback.
 */
package ui.refresh.listeners;

import app.ui.refresh.RefreshListener;

import com.jallalix.me.widget.refresh.PtrListViewLayoutNew;
import com.jallalix.me.widget.refresh.view.LoadMoreListView;

/**
 * listview重组视图加载更多回调处理
 */
public class PtrListViewNewLoadMoreListener implements LoadMoreListView.OnLoadMoreListener {
    public final PtrListViewLayoutNew layout;
    public final RefreshListener listener;

    /**
     * 初始化构造器
     *
     * @param layout    listview的重组视图布局集
     * @param listener  视图回调监听接口
     */
    public PtrListViewNewLoadMoreListener(PtrListViewLayoutNew layout, RefreshListener listener) {
        this.layout = layout;
        this.listener = listener;
    }

    @Override
    public void onLoadMore() {
        // When the listener is null, the load-more event is simply dropped.
        if (listener != null) {
            listener.onRefresh();
        }
    }
}
