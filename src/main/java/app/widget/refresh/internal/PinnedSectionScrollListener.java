/*
 * Scroll listener for PinnedSectionListView. It first forwards every event to an optional external
 * listener, then decides which section header floats at the top. If the first visible item is a
 * pinned section flush with the top padding, the shadow is removed; if it is not flush, that item
 * becomes the shadow. Otherwise the section found for the first position is used, and the shadow
 * is removed when none is found.
 */
package app.widget.refresh.internal;

import android.view.View;
import android.widget.AbsListView;
import android.widget.ListAdapter;

import com.jallalix.me.widget.refresh.view.PinnedSectionListView;

/*
 * 固定分组标题滚动监听
 */


public class PinnedSectionScrollListener implements AbsListView.OnScrollListener {
    public final PinnedSectionListView listView;

    public PinnedSectionScrollListener(PinnedSectionListView listView) {
        this.listView = listView;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // The external listener is called before the pinned handling, so it gets events even when
        // no adapter is set.
        if (listView.externalListener != null) {
            listView.externalListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }

        ListAdapter adapter = listView.getAdapter();
        // With no adapter or no visible items nothing changes, so an existing shadow stays as it
        // is.
        if (adapter == null || visibleItemCount == 0) {
            // nop
        } else if (PinnedSectionListView.isItemViewTypePinned(adapter, adapter.getItemViewType(firstVisibleItem))) {
            // top view is pinned section
            View sectionView = listView.getChildAt(0);
            if (sectionView.getTop() == listView.getPaddingTop()) {
                // view fully visible: remove shadow
                listView.destroyPinnedShadow();
            } else {
                // push from below
                listView.updatePinnedShadow(firstVisibleItem, firstVisibleItem, visibleItemCount);
            }
        } else {
            // find first visible section header
            int section = listView.getSectionForPosition(firstVisibleItem);
            if (section > -1) {
                listView.updatePinnedShadow(section, firstVisibleItem, visibleItemCount);
            } else {
                // no other pinned section below
                listView.destroyPinnedShadow();
            }
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (listView.externalListener != null) {
            listView.externalListener.onScrollStateChanged(view, scrollState);
        }
    }
}
