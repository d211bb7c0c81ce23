/*
 * Runnable that recomputes the list's pinned shadow when run, so that refresh can be scheduled
 * instead of done inline.
 */
package app.widget.refresh.internal;

import com.jallalix.me.widget.refresh.view.PinnedSectionListView;

public class PinnedSectionRefresher implements Runnable {

    public final PinnedSectionListView listView;

    public PinnedSectionRefresher(PinnedSectionListView listView) {
        this.listView = listView;
    }

    @Override
    public void run() {
        listView.refreshPinnedShadow();
    }
}
