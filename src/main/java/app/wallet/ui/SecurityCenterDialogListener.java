/*
 * Right-button handler for the missing-pay-password prompt: it dismisses the dialog and opens
 * SecurityCenterActivity using the context of the parent listener's WithdrawActivity.
 */
package app.wallet.ui;

import android.content.DialogInterface;

import com.jallalix.me.module.security.SecurityCenterActivity;

public class SecurityCenterDialogListener implements DialogInterface.OnClickListener {
    public final PayPasswordCheckListener parent;

    public SecurityCenterDialogListener(PayPasswordCheckListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        SecurityCenterActivity.start(this.parent.activity.context);
    }
}
