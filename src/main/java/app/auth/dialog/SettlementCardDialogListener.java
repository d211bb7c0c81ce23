/*
 * Confirm handler for checkSettlementCard's prompt: closes the dialog and calls startAuthFlow with
 * type 4, so real-name is checked again before a bank-card screen opens.
 */
package app.auth.dialog;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * 结算卡对话框监听器
 */
public final class SettlementCardDialogListener implements
    DialogInterface.OnClickListener {
    public final Activity activity;

    public SettlementCardDialogListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        AuthGuard.startAuthFlow(activity, 4);
    }
}
