/*
 * Pull-to-refresh handler that calls getData(true) on its ScheduleActivity as soon as the user
 * starts pulling the PtrFrameLayout.
 */
package app.listener;

import com.jallalix.anew.activity.ScheduleActivity;

import app.ui.refresh.RefreshStartListener;
import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * 描述:我的日程表刷新数据事件
 */

public class ScheduleRefreshHandler implements RefreshStartListener {
    public final ScheduleActivity activity;

    public ScheduleRefreshHandler(ScheduleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullStart(PtrFrameLayout ptrFrameLayout) {
        activity.getData(true);
    }
}
