/*
 * Pull-to-refresh start hook for the appointment screen that loads nothing and only switches the
 * refresh view back out of its refreshing state when a pull begins.
 */
package app.repair.mend.listener;

import com.jallalix.me.module.repair.mend.AppointMentActivity;

import app.ui.refresh.RefreshStartListener;
import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * 预约刷新监听器
 */
public class AppointRefreshListener implements RefreshStartListener {

    public final AppointMentActivity activity;

    public AppointRefreshListener(AppointMentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullStart(PtrFrameLayout frameLayout) {
        // Passing false ends the refreshing state as soon as the pull starts.
        activity.ptr_index_scroll.setRefreshing(false);
    }
}
