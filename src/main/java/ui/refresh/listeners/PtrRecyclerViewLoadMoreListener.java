/*
 * Load-more callback for a PtrRecycleryViewLayout RecyclerView that forwards the event to the
 * RefreshListener's onRefresh. Loading more and refreshing share one callback in the host.
 */
package ui.refresh.listeners;

import app.ui.refresh.RefreshListener;

import com.jallalix.me.widget.refresh.PtrRecycleryViewLayout;
import com.jallalix.me.widget.refresh.view.LoadMoreRecyclerView;

/**
 * 自定义带下拉刷新的RecyclerView加载更多监听
 */
public class PtrRecyclerViewLoadMoreListener implements LoadMoreRecyclerView.OnLoadMoreListener {
    public final PtrRecycleryViewLayout layout;
    public final RefreshListener listener;

    /**
     * 初始化构造器
     *
     * @param layout    含下拉刷新的RecyclerView视图布局
     * @param listener  视图回调监听接口
     */
    public PtrRecyclerViewLoadMoreListener(PtrRecycleryViewLayout layout, RefreshListener listener) {
        this.layout = layout;
        this.listener = listener;
    }

    @Override
    public void onLoadMore() {
        // With no listener set, reaching the end of the RecyclerView triggers nothing.
        if (listener != null) {
            listener.onRefresh();
        }
    }
}
