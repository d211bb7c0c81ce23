// Stand-in for BGARefreshLayout (cn.bingoogolapple.refreshlayout, not served by any registry):
// the plain header/footer holder, a progress spinner and a status text, built in code.
package cn.bingoogolapple.refreshlayout;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The header here is only an indeterminate spinner and a status text, while the library's normal
 * holder also shows an arrow and its own loading animation, which this stub leaves out.
 */
public class BGANormalRefreshViewHolder extends BGARefreshViewHolder {
    private LinearLayout mHeaderView;
    private ProgressBar mHeaderProgress;
    private TextView mHeaderStatus;
    private LinearLayout mFooterView;

    /**
     * These four texts are fixed in this stub, which has no setters for them, unlike the library's
     * holder, which lets the host change each one.
     */
    private String mPullDownRefreshText = "下拉刷新";
    private String mReleaseRefreshText = "释放更新";
    private String mRefreshingText = "加载中...";
    private String mLoadingMoreText = "加载中...";

    public BGANormalRefreshViewHolder(Context context, boolean isLoadingMoreEnabled) {
        super(context, isLoadingMoreEnabled);
    }

    @Override
    public View getRefreshHeaderView() {
        if (mHeaderView == null) {
            mHeaderView = newRow();
            mHeaderProgress = newProgress();
            mHeaderProgress.setVisibility(View.GONE);
            mHeaderStatus = newText(mPullDownRefreshText);
            mHeaderView.addView(mHeaderProgress);
            mHeaderView.addView(mHeaderStatus);
        }
        return mHeaderView;
    }

    @Override
    public View getLoadMoreFooterView() {
        if (!mIsLoadingMoreEnabled) {
            return null;
        }
        if (mFooterView == null) {
            mFooterView = newRow();
            mFooterView.addView(newProgress());
            mFooterView.addView(newText(mLoadingMoreText));
        }
        return mFooterView;
    }

    @Override
    public void handleScale(float scale) {
        if (mHeaderStatus != null) {
            mHeaderStatus.setAlpha(Math.max(0.3f, Math.min(1f, scale)));
        }
    }

    @Override
    public void changeToIdle() {
        setHeader(false, mPullDownRefreshText);
    }

    @Override
    public void changeToPullDown() {
        setHeader(false, mPullDownRefreshText);
    }

    @Override
    public void changeToReleaseRefresh() {
        setHeader(false, mReleaseRefreshText);
    }

    @Override
    public void changeToRefreshing() {
        setHeader(true, mRefreshingText);
    }

    @Override
    public void onEndRefreshing() {
        setHeader(false, mPullDownRefreshText);
    }

    @Override
    public void changeToLoadingMore() {
    }

    @Override
    public void onEndLoadingMore() {
    }

    private void setHeader(boolean busy, String text) {
        getRefreshHeaderView();
        mHeaderProgress.setVisibility(busy ? View.VISIBLE : View.GONE);
        mHeaderStatus.setText(text);
        mHeaderStatus.setAlpha(1f);
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                mContext.getResources().getDisplayMetrics());
    }

    private LinearLayout newRow() {
        LinearLayout row = new LinearLayout(mContext);
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setGravity(Gravity.CENTER);
        row.setPadding(0, dp(12), 0, dp(12));
        row.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        return row;
    }

    private ProgressBar newProgress() {
        ProgressBar progress = new ProgressBar(mContext);
        progress.setIndeterminate(true);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dp(20), dp(20));
        lp.rightMargin = dp(8);
        progress.setLayoutParams(lp);
        return progress;
    }

    private TextView newText(String text) {
        TextView view = new TextView(mContext);
        view.setText(text);
        view.setTextColor(Color.GRAY);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        return view;
    }
}
