/*
 * Bridges refresh events to BillListActivity. onRefreshBegin calls loadData(true) and onRefresh
 * calls loadData(false), so the flag tells the activity which kind of refresh started.
 */
package app.bill.ui;

import com.jallalix.me.module.bill.BillListActivity;

import app.ui.refresh.RefreshListener;
import in.srain.cube.views.ptr.PtrFrameLayout;

public class BillListPtrHandler implements RefreshListener {
    public final BillListActivity activity;

    public BillListPtrHandler(BillListActivity activity) {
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
