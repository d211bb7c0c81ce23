/*
 * Dialog button handler on WalletActivity. It dismisses the dialog, then starts AuthGuard's
 * authentication flow with the activity and the argument 4.
 */
package app.wallet.ui;

import android.content.DialogInterface;

import app.auth.dialog.AuthGuard;

import com.jallalix.me.module.wallet.WalletActivity;

public class WalletDialogClickListener implements DialogInterface.OnClickListener {
    public final WalletActivity activity;

    public WalletDialogClickListener(WalletActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        AuthGuard.startAuthFlow(activity,4);
    }
}
