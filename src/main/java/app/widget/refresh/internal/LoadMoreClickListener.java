/*
 * Click handler that sets the load-more adapter's status to 1 and then calls the load-more
 * callback, so the status has already changed when loading starts.
 */
package app.widget.refresh.internal;

import android.view.View;

import com.jallalix.me.widget.refresh.view.LoadMoreRecyclerView;

public class LoadMoreClickListener implements View.OnClickListener {
    public final LoadMoreRecyclerView recyclerView;

    public LoadMoreClickListener(LoadMoreRecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public void onClick(View v) {
        recyclerView.mLoadMoreAdapter.setLoadStatus(1);
        recyclerView.mOnLoadMore.onLoadMore();
    }
}
