/*
 * Copies the choices from BillFilterWindow into BillListActivity's filter fields, then starts a
 * refresh of the bill list.
 */
package app.bill.ui;

import com.jallalix.me.module.bill.BillListActivity;
import com.jallalix.me.widget.BillFilterWindow;

public class BillFilterListener implements BillFilterWindow.FilterCallback {
    public final BillListActivity activity;

    public BillFilterListener(BillListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFilter(String startDate, String endDate, String pay, String arrive, String status, String group) {
        activity.startDate = startDate;
        activity.endDate = endDate;
        activity.payWayTag = pay;
        activity.arriveWayTag = arrive;
        activity.paymentStatusTag = status;
        activity.sceneTag = group;

        // The fields are assigned first, so anything the refresh reads from the activity already
        // sees the new filters.
        activity.refresh_list_pinned_ptr.autoRefresh();
    }
}
