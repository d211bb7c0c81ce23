/*
 * Polls the scroll view every 20 ms until its horizontal offset is the same at two polls in a row,
 * then clears the edge flag and stops reposting.
 */
package app.ui.dialog;

import android.util.Log;

import com.jallalix.anew.view.ViewPagerHorizontalScrollView;

public class ScrollSettleTask implements Runnable {
    public final ViewPagerHorizontalScrollView view;

    public ScrollSettleTask(ViewPagerHorizontalScrollView view) {
        this.view = view;
    }

    @Override
    public void run() {
        if (view.getScrollX() == ViewPagerHorizontalScrollView.getLockedPosition(view)) {
            Log.d("hghghg", "停止滚动");

            view.mEdgeReached = false;
            ViewPagerHorizontalScrollView.getTouchHandler(view).removeCallbacks(this);
        } else {
            // Records the current offset, so if the next run sees 300 again it stops.
            ViewPagerHorizontalScrollView.setLockedPosition(view,view.getScrollX());
            ViewPagerHorizontalScrollView.getTouchHandler(view).postDelayed(this, 20);
        }
    }
}
