/*
 * Confirm-dialog button handler that dismisses the dialog. It then asks the detail activity's
 * presenter to make the card shown there the default debit card for the logged-in user.
 */
package app.auth.listener;

import android.content.DialogInterface;

import com.jallalix.me.application.App;
import com.jallalix.me.module.auth.BankCardDetailActivity;

public class BankCardSetDefaultClickListener implements DialogInterface.OnClickListener {
    public final BankCardDetailActivity activity;

    public BankCardSetDefaultClickListener(BankCardDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // Without login info there is no user id, so no request is made.
        if (App.getInstance().getLoginInfo() == null) return;
        activity.setDebitCardDefaultPresenter.setDefaultDebitCard(
                App.getInstance().getLoginInfo().getId(),
                activity.bankCardInfo.getId());
    }
}
