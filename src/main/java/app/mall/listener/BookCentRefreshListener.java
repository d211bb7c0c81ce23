/*
 * Pull-to-refresh handler for BookCentActivity that loads nothing. It ends the refresh at once by
 * calling setRefreshing(false) on the activity's ptr_index_scroll.
 */
package app.mall.listener;

import com.jallalix.me.module.mallact.BookCentActivity;

import in.srain.cube.views.ptr.PtrFrameLayout;

import app.ui.refresh.RefreshStartListener;

public class BookCentRefreshListener implements RefreshStartListener {
    public final BookCentActivity activity;

    public BookCentRefreshListener(BookCentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullStart(PtrFrameLayout frameLayout) {
        activity.ptr_index_scroll.setRefreshing(false);
    }
}
