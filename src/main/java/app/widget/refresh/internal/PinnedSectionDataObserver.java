/*
 * Keeps the pinned section header in step with the adapter by recomputing the list's pinned shadow
 * whenever the data changes or is invalidated.
 */
package app.widget.refresh.internal;

import android.database.DataSetObserver;

import com.jallalix.me.widget.refresh.view.PinnedSectionListView;

/*
 * 带有section的刷新管理
 */


public class PinnedSectionDataObserver extends DataSetObserver {

    public final PinnedSectionListView listView;

    public PinnedSectionDataObserver(PinnedSectionListView listView) {
        this.listView = listView;
    }

    @Override
    public void onChanged() {
        listView.refreshPinnedShadow();
    }

    @Override
    public void onInvalidated() {
        listView.refreshPinnedShadow();
    }
}
