/*
 * Coordinates the product grid with its enclosing scroll view. It tracks whether the grid is
 * scrolled to its top and passes that through setIsTop and setStartScroll. When scrolling stops at
 * the last item and fewer than totalCount products are loaded, it requests the next page via
 * getDate. lastTop, getLastVisiblePosition and lastVisiblePositionY on the fragment carry state
 * between calls.
 */
package app.fragment.listener;

import android.view.View;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;

import com.jallalix.anew.fragment.ProductFragment;

public class ProductScrollListener implements OnScrollListener {

    public final ProductFragment fragment;

    public ProductScrollListener( ProductFragment productFragment ) {
        super();
        fragment = productFragment;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                         int totalItemCount) {

        if (view.getChildCount() > 0) {
            final View childAt = view.getChildAt(0);
            int top = childAt.getTop();
            // The parent may intercept touches again only when the first child reaches top 0 from
            // a negative offset; for example, lastTop -40 followed by top 0.
            if (top == 0) {
                if (fragment.lastTop < top) {
                    if (fragment.parentScrollView != null) {
                        fragment.parentScrollView.requestDisallowInterceptTouchEvent(false);
                    }
                    fragment.gridview.setIsTop(true);
                }

            }

            if (top != 0) {
                fragment.gridview.setIsTop(false);
            }
            // Stored after each check so the next call compares against this frame's offset.
            fragment.lastTop = top;
        }

    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

        final View childAt = view.getChildAt(0);
        // An empty grid has no child and is treated as top 0.
        final int top = childAt != null ? childAt.getTop() : 0;


        if (scrollState == OnScrollListener.SCROLL_STATE_IDLE) {
            fragment.gridview.setStartScroll(false);
            if (view.getFirstVisiblePosition() == 0 && top == 0) {
                fragment.gridview.setIsTop(true);
            } else if (view.getLastVisiblePosition() == view.getCount() - 1) {
                fragment.gridview.setIsTop(false);
                // For example, 20 loaded of a totalCount of 35 requests another page; at 35 of 35
                // nothing is loaded.
                if (fragment.Alldata.size() < fragment.totalCount) {
                    fragment.getDate(fragment.id);
                }
                final View lastChild = view.getChildAt(view.getChildCount() - 1);

                final int[] location = new int[2];
                lastChild.getLocationOnScreen(location);
                final int cY = location[1];
                // The first idle stop at a new last position and screen y records both and returns
                // before the reset below. A second stop at the same place sets isTop false and
                // then clears them.
                if (view.getLastVisiblePosition() != fragment.getLastVisiblePosition && fragment.lastVisiblePositionY != cY) {
                    fragment.getLastVisiblePosition = view.getLastVisiblePosition();
                    fragment.lastVisiblePositionY = cY;
                    return;
                }
                if (view.getLastVisiblePosition() == fragment.getLastVisiblePosition && fragment.lastVisiblePositionY == cY) {
                    fragment.gridview.setIsTop(false);
                }
            } else {
                fragment.gridview.setIsTop(false);

            }
            fragment.getLastVisiblePosition = 0;
            fragment.lastVisiblePositionY = 0;
        } else if (scrollState == OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
            fragment.gridview.setStartScroll(true);
            fragment.gridview.setIsTop(false);
        } else if (scrollState == OnScrollListener.SCROLL_STATE_FLING) {
            fragment.gridview.setIsTop(false);

        }


    }
}
