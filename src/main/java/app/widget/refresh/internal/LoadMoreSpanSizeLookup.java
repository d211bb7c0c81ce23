package app.widget.refresh.internal;

import android.support.v7.widget.GridLayoutManager;

import com.jallalix.me.widget.refresh.view.LoadMoreRecyclerView;

/*
 * 网格跨度查询
 */
public class LoadMoreSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final LoadMoreRecyclerView.LoadMoreAdapter adapter;

    public LoadMoreSpanSizeLookup(LoadMoreRecyclerView.LoadMoreAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public int getSpanSize(int position) {
        // The last adapter position takes the grid manager's full span count. Every
        // other item takes one span.
        return position == adapter.getItemCount() - 1
                ? LoadMoreRecyclerView.LoadMoreAdapter.getGridLayoutManager(adapter).getSpanCount() : 1;
    }
}
