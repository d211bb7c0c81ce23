/*
 * When the MyWallet dialog's button is pressed, closes the dialog and starts AuthGuard's
 * authentication flow for the wallet, passing 4.
 */
package app.listener;

import android.content.DialogInterface;

import app.auth.dialog.AuthGuard;
import com.jallalix.anew.activity.MyWallet;

public class WalletDialogListener implements DialogInterface.OnClickListener {
    public final MyWallet wallet;

    public WalletDialogListener(MyWallet wallet) {
        this.wallet = wallet;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        AuthGuard.startAuthFlow(wallet, 4);
    }
}
