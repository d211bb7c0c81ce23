/*
 * Pull-to-refresh hook for NewsConsteActivity: as soon as the pull starts it runs the activity's
 * init(), which does the reloading.
 */
package app.news.ui;

import com.jallalix.me.module.news.activity.NewsConsteActivity;

import in.srain.cube.views.ptr.PtrFrameLayout;

import app.ui.refresh.RefreshStartListener;

public class ConsteRefreshListener implements RefreshStartListener {
    public final NewsConsteActivity activity;

    public ConsteRefreshListener(NewsConsteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullStart(PtrFrameLayout frame) {
        activity.init();
    }
}
