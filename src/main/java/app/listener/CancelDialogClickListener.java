/*
 * Cancel button of the pay-password dialog: it cancels the dialog and then has the password popup
 * clear the digits entered so far.
 */
package app.listener;

import android.view.View;

import app.ui.dialog.CenteredDialog;

/**
 * 功能描述: 取消对话框并清空输入
 */
public class CancelDialogClickListener implements View.OnClickListener {
    private final PayPasswordPopup popup;
    private final CenteredDialog dialog;

    public CancelDialogClickListener(PayPasswordPopup popup, CenteredDialog dialog) {
        this.popup = popup;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.cancel();
        PayPasswordPopup.resetDigits(popup);
    }
}
