/*
 * Confirm-dialog button handler that dismisses the dialog and asks the detail activity's presenter
 * to unbind the given card for the logged-in user.
 */
package app.auth.listener;

import android.content.DialogInterface;

import com.jallalix.me.application.App;
import com.jallalix.me.model.entity.BankCardInfo;
import com.jallalix.me.module.auth.BankCardDetailActivity;

public class BankCardUnbindClickListener implements DialogInterface.OnClickListener {
    public final BankCardDetailActivity activity;
    /**
     * The card to unbind is fixed at construction, and its type and id are sent with the request.
     */
    public final BankCardInfo bankCard;

    public BankCardUnbindClickListener(BankCardDetailActivity activity, BankCardInfo bankCard) {
        this.activity = activity;
        this.bankCard = bankCard;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // No login info means no user id, so nothing is sent.
        if (App.getInstance().getLoginInfo() == null) return;
        activity.unBindBankCardPresenter.unbindCard(
                App.getInstance().getLoginInfo().getId(),
                bankCard.getCardType(),
                bankCard.getId());
    }
}
