/*
 * Confirm-dialog handler on the credit card input screen that dismisses the dialog and submits a
 * bind request through the activity's presenter. The request is built from the login id, the
 * session user's card number, the chosen bank, and the typed phone, expiry and CNV2 values.
 */
package app.auth.listener;

import android.content.DialogInterface;

import app.cache.UserSession;

import com.jallalix.me.application.App;
import com.jallalix.me.module.auth.InputCreditCardActivity;

public class CreditCardBindClickListener implements DialogInterface.OnClickListener {
    public final InputCreditCardActivity activity;

    public CreditCardBindClickListener(InputCreditCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // When no bank is chosen, null is sent for the bank id and short name. The card type
        // argument is fixed at 22.
        activity.bindFastUnionPayCardPresenter.bindFastUnionPayCard(
                App.getInstance().getLoginInfo().getId(),
                activity.currentBankInfo == null ? null : activity.currentBankInfo.getId(), activity. userName,
                UserSession.getInstance().getUserInfo().getCardNo(),
                activity.currentBankInfo == null ? null : activity.currentBankInfo.getShortName(), activity.cardno,
                activity.et_credit_phone.getText().toString().trim(), 22,activity.et_credit_valid_date.getText().toString().trim(),activity.et_credit_cnv2.getText().toString().trim()
         );
    }
}
