/*
 * Turns pull-to-refresh events into reloads on the owning custom advert activity: onRefreshBegin
 * calls loadData(true) and onRefresh calls loadData(false), with the flag's meaning left to that
 * activity.
 */
package app.advert.listener;

import com.jallalix.me.module.advert.CustomAdvertActivity;

import in.srain.cube.views.ptr.PtrFrameLayout;

import app.ui.refresh.RefreshListener;

public class CustomAdvertRefreshListener implements RefreshListener {
    public final CustomAdvertActivity activity;

    public CustomAdvertRefreshListener(CustomAdvertActivity activity) {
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
