/*
 * Scroll listener for StoreDetail that asks the page for more data once the list comes to rest
 * with its last item visible. Each idle state then clears the page's saved last-visible position
 * fields.
 */
package app.listener;

import android.util.Log;
import android.widget.AbsListView;

import com.jallalix.anew.activity.StoreDetail;

/**
 * StoreDetail列表滚动监听：
 * - onScrollStateChanged: IDLE状态时检测是否滚动到底部，触发加载更多
 * - onScroll: 仅读取列表首项位置
 */
public class ScrollLoadListener implements AbsListView.OnScrollListener {
    public ScrollLoadListener(StoreDetail activity) {
        this.activity = activity;
    }

    public final StoreDetail activity;
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (view.getChildCount() > 0) {
            int top = view.getChildAt(0).getTop();

        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        int top = view.getChildCount() > 0 ? view.getChildAt(0).getTop() : 0;

        // Checks run only when scrolling stops. Resting at the top does nothing, meaning first
        // position 0 whose first child's top is 0, or no children. A short list that fits on
        // screen therefore counts as top and never loads.
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
            if (view.getFirstVisiblePosition() == 0
                    && (view.getChildCount() == 0 || view.getChildAt(0).getTop() == 0)) {
            } else if (view.getLastVisiblePosition() == view.getCount() - 1) {
                Log.d("DDDDDD", "到底了 ");
                // For a list of 20 rows, this runs when it stops with row index 19 visible.
                activity.getData();
            }
            // Both fields are reset on every idle state, whether or not a load was triggered.
            activity.getLastVisiblePosition = 0;
            activity.lastVisiblePositionY = 0;
        }
    }
}
