/*
 * Dialog button handler for WithdrawActivity. It dismisses the dialog, then starts AuthGuard's
 * authentication flow with the activity and the argument 4.
 */
package app.wallet.ui;

import android.content.DialogInterface;

import app.auth.dialog.AuthGuard;

import com.jallalix.me.module.wallet.WithdrawActivity;

public class WithdrawDialogClickListener implements DialogInterface.OnClickListener {
    public final WithdrawActivity activity;

    public WithdrawDialogClickListener(WithdrawActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        AuthGuard.startAuthFlow(this.activity,4);
    }
}
