/*
 * Refresh listener that forwards both callbacks to the gain profit activity's loadData: true when
 * a pull-to-refresh begins, and false for onRefresh.
 */
package app.generalize.ui;

import com.jallalix.me.module.generalize.GainProfitRecordActivity;

import in.srain.cube.views.ptr.PtrFrameLayout;

import app.ui.refresh.RefreshListener;

public class GainProfitRefreshListener implements RefreshListener {

    public final GainProfitRecordActivity activity;

    public GainProfitRefreshListener(GainProfitRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        // The frame argument is not used. Only the boolean distinguishes the two paths inside
        // loadData.
        activity.loadData(true);
    }

    @Override
    public void onRefresh() {
        activity.loadData(false);
    }
}
