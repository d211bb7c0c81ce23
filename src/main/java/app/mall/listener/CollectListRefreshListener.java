/*
 * Links the collect list's refresh control to its loader. A pull-to-refresh calls loadData(true)
 * and onRefresh calls loadData(false); what the flag changes is decided in CollectListActivity.
 */
package app.mall.listener;

import com.jallalix.me.module.mallact.CollectListActivity;

import in.srain.cube.views.ptr.PtrFrameLayout;

import app.ui.refresh.RefreshListener;

public class CollectListRefreshListener implements RefreshListener {
    public final CollectListActivity activity;

    public CollectListRefreshListener(CollectListActivity activity) {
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
