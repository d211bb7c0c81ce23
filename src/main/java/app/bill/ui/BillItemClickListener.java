/*
 * Opens the detail screen for a tapped bill record by starting BillDetailActivity with the list
 * activity's context and the record's id.
 */
package app.bill.ui;

import app.adapter.callback.ItemCallback;

import com.jallalix.me.model.entity.BillRecordInfo;
import com.jallalix.me.module.bill.BillDetailActivity;
import com.jallalix.me.module.bill.BillListActivity;

public class BillItemClickListener implements ItemCallback<BillRecordInfo> {
    public final BillListActivity activity;

    public BillItemClickListener(BillListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(BillRecordInfo item, int position) {
        BillDetailActivity.start(activity.context, item.getId());
    }
}
