/*
 * Dismiss listener that forwards each dismissal of its BankCardChooseDialog to onDismissed and
 * ignores the DialogInterface argument.
 */
package app.dialog;

import android.content.DialogInterface;

public class BankDialogDismissListener implements DialogInterface.OnDismissListener {
    public final BankCardChooseDialog dialog;

    public BankDialogDismissListener(BankCardChooseDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        BankCardChooseDialog.onDismissed(this.dialog);
    }
}
