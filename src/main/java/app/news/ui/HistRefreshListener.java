/*
 * Pull-to-refresh hook for HistDetail: as soon as the pull starts it runs the screen's init(),
 * which does the reloading.
 */
package app.news.ui;

import com.jallalix.me.module.news.activity.HistDetail;

import in.srain.cube.views.ptr.PtrFrameLayout;

import app.ui.refresh.RefreshStartListener;

public class HistRefreshListener implements RefreshStartListener {
    public final HistDetail detail;

   public HistRefreshListener(HistDetail detail) {
        this.detail = detail;
    }

    @Override
    public void onPullStart(PtrFrameLayout frame) {
        detail.init();
    }
}
