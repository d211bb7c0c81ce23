package com.jallalix.me.widget.refresh.view;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.widget.refresh.internal.LoadMoreClickListener;
import app.widget.refresh.internal.LoadMoreDataObserver;
import app.widget.refresh.internal.LoadMoreScrollListener;
import app.widget.refresh.internal.LoadMoreSpanSizeLookup;

/**
 * 加载更多RecyclerView: wraps the adapter it is given in a LoadMoreAdapter that adds a footer row.
 * Load status: -1 刷新中 (footer hidden), 0 可加载, 1 加载中, 2 没有更多.
 */
public class LoadMoreRecyclerView extends RecyclerView {

    /** 加载更多回调 */
    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    public LoadMoreAdapter mLoadMoreAdapter;
    public OnLoadMoreListener mOnLoadMore;
    public View emptyView;
    /** 最近一次滚动是否向下 */
    public boolean isScrollDown;
    private RecyclerView.Adapter innerAdapter;
    private final LoadMoreDataObserver dataObserver = new LoadMoreDataObserver(this);
    private String noMoreFooterText = "没有更多了";

    public LoadMoreRecyclerView(Context context) {
        this(context, null);
    }

    public LoadMoreRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadMoreRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        addOnScrollListener(new LoadMoreScrollListener(this));
    }

    @Override
    public void setAdapter(RecyclerView.Adapter adapter) {
        if (innerAdapter != null) {
            innerAdapter.unregisterAdapterDataObserver(dataObserver);
        }
        innerAdapter = adapter;
        if (adapter == null) {
            mLoadMoreAdapter = null;
            super.setAdapter(null);
            return;
        }
        adapter.registerAdapterDataObserver(dataObserver);
        mLoadMoreAdapter = new LoadMoreAdapter(this, adapter);
        super.setAdapter(mLoadMoreAdapter);
        dataObserver.onChanged();
    }

    /** 返回使用者设置的适配器 (without the footer) */
    @Override
    public RecyclerView.Adapter getAdapter() {
        return innerAdapter;
    }

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.mOnLoadMore = listener;
    }

    public void setLoadMoreStatus(int status) {
        if (mLoadMoreAdapter != null) {
            mLoadMoreAdapter.setLoadStatus(status);
        }
    }

    public void setNoMoreFooterText(String text) {
        this.noMoreFooterText = text;
        if (mLoadMoreAdapter != null) {
            mLoadMoreAdapter.notifyItemChanged(mLoadMoreAdapter.getItemCount() - 1);
        }
    }

    public int findMax(int[] lastPositions) {
        int max = lastPositions.length > 0 ? lastPositions[0] : 0;
        for (int value : lastPositions) {
            if (value > max) {
                max = value;
            }
        }
        return max;
    }

    /**
     * 带footer的适配器: the wrapped adapter's items, then one footer row.
     */
    public static class LoadMoreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private static final int TYPE_FOOTER = 0x7ffffff0;

        private final LoadMoreRecyclerView recyclerView;
        private final RecyclerView.Adapter innerAdapter;
        private int loadStatus = 0;
        private GridLayoutManager gridLayoutManager;

        public LoadMoreAdapter(LoadMoreRecyclerView recyclerView, RecyclerView.Adapter innerAdapter) {
            this.recyclerView = recyclerView;
            this.innerAdapter = innerAdapter;
        }

        public static GridLayoutManager getGridLayoutManager(LoadMoreAdapter adapter) {
            return adapter.gridLayoutManager;
        }

        public int getLoadStatus() {
            return loadStatus;
        }

        public void setLoadStatus(int loadStatus) {
            this.loadStatus = loadStatus;
            notifyItemChanged(getItemCount() - 1);
        }

        @Override
        public int getItemCount() {
            return innerAdapter.getItemCount() + 1;
        }

        @Override
        public int getItemViewType(int position) {
            if (position == getItemCount() - 1) {
                return TYPE_FOOTER;
            }
            return innerAdapter.getItemViewType(position);
        }

        @Override
        public long getItemId(int position) {
            if (position == getItemCount() - 1) {
                return NO_ID;
            }
            return innerAdapter.getItemId(position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == TYPE_FOOTER) {
                TextView footer = new TextView(parent.getContext());
                int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, parent.getResources().getDisplayMetrics());
                footer.setPadding(padding, padding, padding, padding);
                footer.setGravity(Gravity.CENTER);
                footer.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                return new FooterHolder(footer);
            }
            return innerAdapter.onCreateViewHolder(parent, viewType);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof FooterHolder) {
                TextView footer = (TextView) holder.itemView;
                footer.setOnClickListener(null);
                if (innerAdapter.getItemCount() == 0 || loadStatus == -1 || recyclerView.mOnLoadMore == null) {
                    footer.setVisibility(View.GONE);
                    return;
                }
                footer.setVisibility(View.VISIBLE);
                switch (loadStatus) {
                    case 1:
                        footer.setText("加载中...");
                        break;
                    case 2:
                        footer.setText(recyclerView.noMoreFooterText);
                        break;
                    default:
                        footer.setText("点击加载更多");
                        footer.setOnClickListener(new LoadMoreClickListener(recyclerView));
                        break;
                }
                return;
            }
            innerAdapter.onBindViewHolder(holder, position);
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView view) {
            super.onAttachedToRecyclerView(view);
            if (view.getLayoutManager() instanceof GridLayoutManager) {
                gridLayoutManager = (GridLayoutManager) view.getLayoutManager();
                gridLayoutManager.setSpanSizeLookup(new LoadMoreSpanSizeLookup(this));
            }
        }
    }

    private static class FooterHolder extends RecyclerView.ViewHolder {
        FooterHolder(View itemView) {
            super(itemView);
        }
    }
}
