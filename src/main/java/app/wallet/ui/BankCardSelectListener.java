/*
 * Handles a pick from BankCardDialog's list. The dialog is dismissed first, then the chosen
 * BankCardInfo is handed to WithdrawActivity.setBankCardInfo, and the row position is unused.
 */
package app.wallet.ui;

import app.adapter.callback.ItemCallback;
import app.dialog.BankCardDialog;

import com.jallalix.me.model.entity.BankCardInfo;
import com.jallalix.me.module.wallet.WithdrawActivity;

public class BankCardSelectListener implements ItemCallback<BankCardInfo> {
    public final WithdrawActivity activity;
    public final BankCardDialog dialog;

    public BankCardSelectListener(WithdrawActivity activity, BankCardDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onItemSelected(BankCardInfo cardInfo, int position) {
        this.dialog.dismiss();
        this.activity.setBankCardInfo(cardInfo);
    }
}
