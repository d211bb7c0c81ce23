/*
 * Load-more callback for a PtrSectionListViewLayout grouped list that forwards the event to the
 * RefreshListener's onRefresh. The host then handles loading more through its refresh callback.
 */
package ui.refresh.listeners;

import app.ui.refresh.RefreshListener;

import com.jallalix.me.widget.refresh.PtrSectionListViewLayout;
import com.jallalix.me.widget.refresh.view.LoadMoreListView;

/**
 * 自定义带下拉刷新的分组列表加载更多的监听回调处理
 */
public class PtrSectionListViewLoadMoreListener implements LoadMoreListView.OnLoadMoreListener {
    public final PtrSectionListViewLayout layout;
    public final RefreshListener listener;

    /**
     * 初始化构造器
     *
     * @param layout    分组列表根视图的布局集
     * @param listener  视图回调监听接口
     */
    public PtrSectionListViewLoadMoreListener(PtrSectionListViewLayout layout, RefreshListener listener) {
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
