/*
 * Watches the wrapped adapter and mirrors each change onto the LoadMoreRecyclerView's load-more
 * adapter, passing positions through unchanged. A full change also shows the view's empty view
 * when the inner adapter has no items, and hides it otherwise.
 */
package app.widget.refresh.internal;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jallalix.me.widget.refresh.view.LoadMoreRecyclerView;

/*
 * 加载更多
 */

public class LoadMoreDataObserver extends RecyclerView.AdapterDataObserver {
    public final LoadMoreRecyclerView recyclerView;

    public LoadMoreDataObserver(LoadMoreRecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public void onChanged() {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        // The adapter and the empty view are both optional. If either is null, visibility is left
        // alone, but the load-more adapter is still fully refreshed below.
        if (adapter != null && recyclerView.emptyView != null) {
            if (adapter.getItemCount() == 0) {
                recyclerView.emptyView.setVisibility(View.VISIBLE);
            } else {
                recyclerView.emptyView.setVisibility(View.GONE);
            }
        }
        recyclerView.mLoadMoreAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount) {
        recyclerView.mLoadMoreAdapter.notifyItemRangeChanged(positionStart, itemCount);
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        recyclerView.mLoadMoreAdapter.notifyItemRangeInserted(positionStart, itemCount);
    }

    @Override
    public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        recyclerView.mLoadMoreAdapter.notifyItemMoved(fromPosition, toPosition);
    }

    @Override
    public void onItemRangeRemoved(int positionStart, int itemCount) {
        recyclerView.mLoadMoreAdapter.notifyItemRangeRemoved(positionStart, itemCount);
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
        // The payload is forwarded so that partial rebinds reach the load-more adapter.
        recyclerView.mLoadMoreAdapter.notifyItemRangeChanged(positionStart, itemCount, payload);
    }
}
