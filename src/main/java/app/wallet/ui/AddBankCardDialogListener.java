/*
 * Dialog button handler for the withdraw screen. It dismisses the dialog, starts
 * AddBankCardActivity with the activity's context and the value 21, then finishes WithdrawActivity
 * so it leaves the back stack.
 */
package app.wallet.ui;

import android.content.DialogInterface;

import com.jallalix.me.module.auth.AddBankCardActivity;
import com.jallalix.me.module.wallet.WithdrawActivity;

public class AddBankCardDialogListener implements DialogInterface.OnClickListener {
    public final WithdrawActivity activity;

    public AddBankCardDialogListener(WithdrawActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        AddBankCardActivity.start(this.activity.context, 21);
        this.activity.finish();
    }
}
