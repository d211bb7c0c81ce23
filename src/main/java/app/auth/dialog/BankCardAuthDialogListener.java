/*
 * Confirm handler for checkAllAuth's settlement-card prompt: closes the dialog and re-enters
 * startAuthFlow with type 4, which rechecks real-name before opening a bank-card screen.
 */
package app.auth.dialog;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * 银行卡认证对话框监听器
 */
public final class BankCardAuthDialogListener implements
    DialogInterface.OnClickListener {
    public final Activity activity;

    public BankCardAuthDialogListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        AuthGuard.startAuthFlow(activity, 4);
    }
}
