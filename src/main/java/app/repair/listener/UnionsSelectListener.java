/*
 * Item callback for UnionsListActivity that records the chosen card's account number and
 * highlights its row in the list.
 */
package app.repair.listener;

import com.jallalix.me.model.entity.BankCardInfo;
import com.jallalix.me.module.repair.UnionsListActivity;

import app.adapter.callback.ItemCallback;

public class UnionsSelectListener implements ItemCallback<BankCardInfo> {

    public final UnionsListActivity activity;

    public UnionsSelectListener(UnionsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(BankCardInfo item, int position) {
        // The account number comes from listData by position, not from item, so position must
        // index listData.
        activity.acctNo = activity.listData.get(position).getAcctNo();
        activity.mAdapter.setSelectedPosition(position);
        // Redraws the list so that the new selection shows.
        activity.mAdapter.notifyDataSetChanged();
    }

}
