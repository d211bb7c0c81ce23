/*
 * Load-more callback for a PtrListViewLayout list that forwards the event to the RefreshListener's
 * onRefresh. Loading more and refreshing therefore share one callback in the host.
 */
package ui.refresh.listeners;

import app.ui.refresh.RefreshListener;

import com.jallalix.me.widget.refresh.PtrListViewLayout;
import com.jallalix.me.widget.refresh.view.LoadMoreListView;

/**
 * 自定义带下拉刷新的listview的加载回调处理
 */
public class PtrListViewLoadMoreListener implements LoadMoreListView.OnLoadMoreListener {
    public final PtrListViewLayout layout;
    public final RefreshListener listener;

    /**
     * 初始化构造器
     *
     * @param layout        listview的根视图布局
     * @param listener      视图监听回调接口
     */
    public PtrListViewLoadMoreListener(PtrListViewLayout layout, RefreshListener listener) {
        this.layout = layout;
        this.listener = listener;
    }

    @Override
    public void onLoadMore() {
        // With no listener set, reaching the end of the list triggers nothing.
        if (listener != null) {
            listener.onRefresh();
        }
    }
}
