/*
 * Connects the bill list's refresh events to TableBillActivity.getData: onRefreshBegin calls it
 * with true and onRefresh calls it with false.
 */
package app.listener;

import com.jallalix.anew.activity.TableBillActivity;

import app.ui.refresh.RefreshListener;
import in.srain.cube.views.ptr.PtrFrameLayout;

public class TableBillRefreshHandler implements RefreshListener {
    private final TableBillActivity activity;

    public TableBillRefreshHandler(TableBillActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        activity.getData(true);
    }

    @Override
    public void onRefresh() {
        activity.getData(false);
    }
}
