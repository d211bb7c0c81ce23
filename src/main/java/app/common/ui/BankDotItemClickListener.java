/*
 * Returns the chosen bank branch from ChildBankSearchActivity: tapping a row passes that item's
 * sub-name to the activity's returnData.
 */
package app.common.ui;

import app.adapter.callback.ItemCallback;

import com.jallalix.me.model.entity.BankDotInfo;
import com.jallalix.me.module.common.activity.ChildBankSearchActivity;

public class BankDotItemClickListener implements ItemCallback<BankDotInfo> {
    public final ChildBankSearchActivity activity;

    public BankDotItemClickListener(ChildBankSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(BankDotInfo item, int position) {
        activity.returnData(item.getSubName());
    }
}
