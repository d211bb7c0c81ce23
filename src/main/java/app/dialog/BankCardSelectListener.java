/*
 * Item callback for BankCardChooseDialog that dismisses the dialog when a card is picked, without
 * using the card or its position.
 */
package app.dialog;

import com.jallalix.me.model.entity.BankCardInfo;

import app.adapter.callback.ItemCallback;

public class BankCardSelectListener implements ItemCallback<BankCardInfo> {

    public final BankCardChooseDialog dialog;

    public BankCardSelectListener(BankCardChooseDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onItemSelected(BankCardInfo item, int position) {
        dialog.dismiss();
    }
}
