// Stand-in for BGARefreshLayout (cn.bingoogolapple.refreshlayout, not served by any registry):
// a vertical layout around one content view (a ListView, RecyclerView, ScrollView...). Pulling
// the content down past the header's height starts a refresh; swiping up at the end of the
// content starts a load-more. Both are reported to the delegate and ended by endRefreshing()
// and endLoadingMore(). Written from the project's callers and the library's public docs.
package cn.bingoogolapple.refreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

public class BGARefreshLayout extends LinearLayout {

    /** Receives the refresh and load-more requests of a BGARefreshLayout. */
    public interface BGARefreshLayoutDelegate {
        void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout);

        /** @return true when a load-more has started and endLoadingMore() will be called */
        boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout);
    }

    public enum RefreshStatus {
        IDLE, PULL_DOWN, RELEASE_REFRESH, REFRESHING
    }

    private BGARefreshLayoutDelegate mDelegate;
    private BGARefreshViewHolder mRefreshViewHolder;
    private View mContentView;
    private View mHeaderView;
    private View mFooterView;
    private int mHeaderHeight;
    private RefreshStatus mCurrentRefreshStatus = RefreshStatus.IDLE;
    private boolean mIsLoadingMore;

    private final int mTouchSlop;
    private float mDownY;
    private boolean mPulling;
    private boolean mMovingUp;

    private final ViewTreeObserver.OnScrollChangedListener mScrollChangedListener =
            new ViewTreeObserver.OnScrollChangedListener() {
                @Override
                public void onScrollChanged() {
                    if (mMovingUp) {
                        tryBeginLoadingMore();
                    }
                }
            };

    public BGARefreshLayout(Context context) {
        this(context, null);
    }

    public BGARefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // This stub takes the first child as the content and does not check how many children
        // there are, unlike the library's layout, which throws unless it holds exactly one child.
        if (mContentView == null && getChildCount() > 0) {
            setContentView(getChildAt(0));
        }
        attachHolderViews();
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (mContentView == null && child != mHeaderView && child != mFooterView) {
            setContentView(child);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnScrollChangedListener(mScrollChangedListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(mScrollChangedListener);
        super.onDetachedFromWindow();
    }

    public void setDelegate(BGARefreshLayoutDelegate delegate) {
        mDelegate = delegate;
    }

    public void setRefreshViewHolder(BGARefreshViewHolder refreshViewHolder) {
        if (mHeaderView != null) {
            removeView(mHeaderView);
            mHeaderView = null;
        }
        if (mFooterView != null) {
            removeView(mFooterView);
            mFooterView = null;
        }
        mRefreshViewHolder = refreshViewHolder;
        attachHolderViews();
    }

    public RefreshStatus getCurrentRefreshStatus() {
        return mCurrentRefreshStatus;
    }

    public boolean isLoadingMore() {
        return mIsLoadingMore;
    }

    /** Shows the header as refreshing and asks the delegate to refresh. */
    public void beginRefreshing() {
        if (mCurrentRefreshStatus == RefreshStatus.REFRESHING || mIsLoadingMore) {
            return;
        }
        mCurrentRefreshStatus = RefreshStatus.REFRESHING;
        setHeaderOffset(mHeaderHeight);
        if (mRefreshViewHolder != null) {
            mRefreshViewHolder.changeToRefreshing();
        }
        if (mDelegate != null) {
            mDelegate.onBGARefreshLayoutBeginRefreshing(this);
        }
    }

    /** Hides the header after a refresh. */
    public void endRefreshing() {
        if (mCurrentRefreshStatus == RefreshStatus.REFRESHING) {
            mCurrentRefreshStatus = RefreshStatus.IDLE;
            // The header snaps shut at once in this stub, while the library animates it back out
            // of sight.
            setHeaderOffset(0);
            if (mRefreshViewHolder != null) {
                mRefreshViewHolder.onEndRefreshing();
            }
        }
    }

    /** Asks the delegate to load more; the footer shows until endLoadingMore(). */
    public void beginLoadingMore() {
        if (mIsLoadingMore || mCurrentRefreshStatus == RefreshStatus.REFRESHING || mDelegate == null) {
            return;
        }
        if (mDelegate.onBGARefreshLayoutBeginLoadingMore(this)) {
            mIsLoadingMore = true;
            if (mFooterView != null) {
                mFooterView.setVisibility(VISIBLE);
            }
            if (mRefreshViewHolder != null) {
                mRefreshViewHolder.changeToLoadingMore();
            }
        }
    }

    /** Hides the load-more footer. */
    public void endLoadingMore() {
        if (mIsLoadingMore) {
            mIsLoadingMore = false;
            if (mFooterView != null) {
                mFooterView.setVisibility(GONE);
            }
            if (mRefreshViewHolder != null) {
                mRefreshViewHolder.onEndLoadingMore();
            }
        }
    }

    private void setContentView(View contentView) {
        mContentView = contentView;
        ViewGroup.LayoutParams params = contentView.getLayoutParams();
        LayoutParams lp = params instanceof LayoutParams ? (LayoutParams) params
                : new LayoutParams(LayoutParams.MATCH_PARENT, 0);
        lp.height = 0;
        lp.weight = 1f;
        contentView.setLayoutParams(lp);
    }

    private void attachHolderViews() {
        if (mRefreshViewHolder == null || mContentView == null) {
            return;
        }
        if (mHeaderView == null) {
            View header = mRefreshViewHolder.getRefreshHeaderView();
            if (header != null) {
                if (header.getParent() instanceof ViewGroup) {
                    ((ViewGroup) header.getParent()).removeView(header);
                }
                header.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                mHeaderHeight = header.getMeasuredHeight();
                mHeaderView = header;
                addView(header, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                setHeaderOffset(mCurrentRefreshStatus == RefreshStatus.REFRESHING ? mHeaderHeight : 0);
            }
        }
        if (mFooterView == null && mRefreshViewHolder.isLoadingMoreEnabled()) {
            View footer = mRefreshViewHolder.getLoadMoreFooterView();
            if (footer != null) {
                if (footer.getParent() instanceof ViewGroup) {
                    ((ViewGroup) footer.getParent()).removeView(footer);
                }
                mFooterView = footer;
                footer.setVisibility(mIsLoadingMore ? VISIBLE : GONE);
                addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
        }
    }

    /** Shows offset pixels of the header, 0 hides it. */
    private void setHeaderOffset(int offset) {
        if (mHeaderView == null) {
            return;
        }
        LayoutParams lp = (LayoutParams) mHeaderView.getLayoutParams();
        lp.topMargin = offset - mHeaderHeight;
        mHeaderView.setLayoutParams(lp);
    }

    private boolean canPullDown() {
        return isEnabled() && mHeaderView != null && mContentView != null
                && mCurrentRefreshStatus != RefreshStatus.REFRESHING && !mIsLoadingMore
                && !mContentView.canScrollVertically(-1);
    }

    private void tryBeginLoadingMore() {
        if (mRefreshViewHolder != null && mRefreshViewHolder.isLoadingMoreEnabled() && mContentView != null
                && !mPulling && !mContentView.canScrollVertically(1)) {
            // one upward gesture asks for at most one load-more
            mMovingUp = false;
            beginLoadingMore();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mMovingUp = false;
                break;
            case MotionEvent.ACTION_MOVE:
                mMovingUp = ev.getY() < mDownY - mTouchSlop;
                break;
            case MotionEvent.ACTION_UP:
                if (mMovingUp) {
                    tryBeginLoadingMore();
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mPulling = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && !mPulling
                && ev.getY() - mDownY > mTouchSlop && canPullDown()) {
            mPulling = true;
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!mPulling) {
            int action = ev.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN) {
                // no child took the touch: keep it so a pull on empty content still works
                return mHeaderView != null || super.onTouchEvent(ev);
            }
            if (action == MotionEvent.ACTION_MOVE && ev.getY() - mDownY > mTouchSlop && canPullDown()) {
                mPulling = true;
            } else {
                return super.onTouchEvent(ev);
            }
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE: {
                int offset = (int) Math.max(0, (ev.getY() - mDownY - mTouchSlop) / 2);
                setHeaderOffset(Math.min(offset, mHeaderHeight * 2));
                RefreshStatus status = offset >= mHeaderHeight ? RefreshStatus.RELEASE_REFRESH : RefreshStatus.PULL_DOWN;
                if (status != mCurrentRefreshStatus) {
                    mCurrentRefreshStatus = status;
                    if (status == RefreshStatus.RELEASE_REFRESH) {
                        mRefreshViewHolder.changeToReleaseRefresh();
                    } else {
                        mRefreshViewHolder.changeToPullDown();
                    }
                }
                mRefreshViewHolder.handleScale(mHeaderHeight == 0 ? 1f : (float) offset / mHeaderHeight);
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mPulling = false;
                if (mCurrentRefreshStatus == RefreshStatus.RELEASE_REFRESH && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                    mCurrentRefreshStatus = RefreshStatus.IDLE;
                    beginRefreshing();
                } else {
                    mCurrentRefreshStatus = RefreshStatus.IDLE;
                    setHeaderOffset(0);
                    mRefreshViewHolder.changeToIdle();
                }
                return true;
            default:
                return true;
        }
    }
}
