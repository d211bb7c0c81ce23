/*
 * Pull-to-refresh start handler for ReserMentActivity that immediately ends the refresh on
 * ptr_index_scroll. Pulling loads nothing from here.
 */
package app.repair.mend.listener;

import com.jallalix.me.module.repair.mend.ReserMentActivity;

import app.ui.refresh.RefreshStartListener;
import in.srain.cube.views.ptr.PtrFrameLayout;

public class RefreshListener implements RefreshStartListener{
    private final ReserMentActivity activity;

    public RefreshListener(ReserMentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullStart(PtrFrameLayout frame) {
        activity.ptr_index_scroll.setRefreshing(false);
    }
}
