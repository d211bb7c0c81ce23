/*
 * Starts a load-more when a LoadMoreRecyclerView stops scrolling with its last item in view after
 * a downward scroll. onScrolled stores the direction of the latest scroll step in the view's
 * isScrollDown, and onScrollStateChanged reads it once scrolling goes idle.
 */
package app.widget.refresh.internal;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;

import com.jallalix.me.widget.refresh.view.LoadMoreRecyclerView;

/*
 * 滚动监听器更多加载
 */


public class LoadMoreScrollListener extends RecyclerView.OnScrollListener {
    public final LoadMoreRecyclerView recyclerView;

    public LoadMoreScrollListener(LoadMoreRecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public void onScrollStateChanged(RecyclerView view, int newState) {
        super.onScrollStateChanged(view, newState);
        // Checking only in the idle state means a whole fling leads to one check, not one per
        // frame.
        if (recyclerView.mOnLoadMore != null && newState == RecyclerView.SCROLL_STATE_IDLE) {
            int lastPosition;
            RecyclerView.LayoutManager layoutManager = view.getLayoutManager();
            if (layoutManager instanceof LinearLayoutManager) {
                lastPosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
            } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
                int[] lastPositions = new int[staggeredGridLayoutManager.getSpanCount()];
                staggeredGridLayoutManager.findLastVisibleItemPositions(lastPositions);
                // A staggered grid reports one last-visible position per span, and the view's
                // findMax turns them into one position.
                lastPosition = recyclerView.findMax(lastPositions);
            } else {
                throw new RuntimeException("Unsupported LayoutManager used");
            }
            int itemCount = layoutManager.getItemCount();
            // With 20 items the last index is 19, so loading fires once position 19 is visible,
            // the status is 0 and the last step moved down. The status becomes 1 before the
            // callback, so later idle events skip loading until it is reset to 0.
            if (recyclerView.mLoadMoreAdapter.getLoadStatus() == 0
                    && lastPosition >= itemCount - 1 && recyclerView.isScrollDown) {
                recyclerView.mLoadMoreAdapter.setLoadStatus(1);
                recyclerView.mOnLoadMore.onLoadMore();
            }
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // A positive dy is a scroll toward the end; a call with dy of zero clears the flag.
        this.recyclerView.isScrollDown = dy > 0;
    }
}
