// Stand-in for BGARefreshLayout (cn.bingoogolapple.refreshlayout, not served by any registry):
// the base of the header/footer view holders that BGARefreshLayout shows while pulling,
// refreshing and loading more. Written from the project's callers and the library's public docs.
package cn.bingoogolapple.refreshlayout;

import android.content.Context;
import android.view.View;

public abstract class BGARefreshViewHolder {
    protected final Context mContext;
    protected final boolean mIsLoadingMoreEnabled;

    public BGARefreshViewHolder(Context context, boolean isLoadingMoreEnabled) {
        mContext = context;
        mIsLoadingMoreEnabled = isLoadingMoreEnabled;
    }

    public boolean isLoadingMoreEnabled() {
        return mIsLoadingMoreEnabled;
    }

    /** The view shown above the content while pulling down and refreshing. */
    public abstract View getRefreshHeaderView();

    /** The view shown below the content while loading more; null when loading more is off. */
    public abstract View getLoadMoreFooterView();

    /** Pull progress, 0 (hidden) to 1 (far enough to refresh on release). */
    public abstract void handleScale(float scale);

    public abstract void changeToIdle();

    public abstract void changeToPullDown();

    public abstract void changeToReleaseRefresh();

    public abstract void changeToRefreshing();

    public abstract void onEndRefreshing();

    public abstract void changeToLoadingMore();

    public abstract void onEndLoadingMore();
}
