/*
 * Confirm-dialog handler on the debit card form that dismisses the dialog and submits debit card
 * auth through the activity's presenter. The user id and card number come from the session user
 * info, and the rest comes from fields set on the activity.
 */
package app.auth.listener;

import android.content.DialogInterface;

import app.cache.UserSession;

import com.jallalix.me.module.auth.InputDebitCardActivity;

public class DebitCardSubmitClickListener implements DialogInterface.OnClickListener {
    public final InputDebitCardActivity activity;

    public DebitCardSubmitClickListener(InputDebitCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // A missing bank sends null for its id and short name. areaCodes, areaNames and
        // accountType hold whatever the area and account type pickers last set.
        activity.debitCardAuthPresenter.submitDebitCardAuth(
                UserSession.getInstance().getUserInfo().getId(),
                activity.userName,
                UserSession.getInstance().getUserInfo().getCardNo(),
                activity.currentBankInfo == null ? null : activity.currentBankInfo.getId(),
                activity.currentBankInfo == null ? null : activity.currentBankInfo.getShortName(),
                activity.tv_child_bank.getText().toString().trim(),
                activity.cardno,
                activity.et_debit_card_phone.getText().toString().trim(),
                activity.areaCodes,
                activity.areaNames,
                activity.accountType
                );
    }
}
