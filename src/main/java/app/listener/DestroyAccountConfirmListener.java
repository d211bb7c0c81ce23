/*
 * Confirm button of the account-destroy prompt: it dismisses the dialog first, then calls getData
 * on the DistroyAccount activity.
 */
package app.listener;

import android.content.DialogInterface;

import com.jallalix.anew.activity.DistroyAccount;

/**
 * 描述:销户提示框
 */

public class DestroyAccountConfirmListener implements DialogInterface.OnClickListener {
    public final DistroyAccount account;

    public DestroyAccountConfirmListener(DistroyAccount account) {
        this.account = account;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        account.getData();
    }
}
