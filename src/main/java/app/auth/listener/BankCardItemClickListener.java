/*
 * List item callback for the bank card list that opens BankCardDetailActivity for the tapped card,
 * passing the activity's context and the selected BankCardInfo.
 */
package app.auth.listener;

import app.adapter.callback.ItemCallback;

import com.jallalix.me.model.entity.BankCardInfo;
import com.jallalix.me.module.auth.BankCardActivity;
import com.jallalix.me.module.auth.BankCardDetailActivity;

public class BankCardItemClickListener implements ItemCallback<BankCardInfo> {
    public final BankCardActivity activity;

    public BankCardItemClickListener(BankCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(BankCardInfo bankCardInfo, int position) {
        // The position is not needed because the card object alone identifies the row.
        BankCardDetailActivity.start(activity.context, bankCardInfo);
    }
}
