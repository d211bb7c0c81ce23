/*
 * Turns pull-to-refresh events into advert reloads on the owning activity: onRefreshBegin calls
 * loadData(true) and onRefresh calls loadData(false), and what that flag changes is decided by the
 * activity.
 */
package app.advert.listener;

import com.jallalix.me.module.advert.AdvertActivity;

import in.srain.cube.views.ptr.PtrFrameLayout;

import app.ui.refresh.RefreshListener;

public class AdvertRefreshListener implements RefreshListener {
    public final AdvertActivity activity;

    public AdvertRefreshListener(AdvertActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        activity.loadData(true);
    }

    @Override
    public void onRefresh() {
        activity.loadData(false);
    }
}
