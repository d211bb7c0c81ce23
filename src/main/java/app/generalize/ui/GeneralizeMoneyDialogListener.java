/*
 * Dialog button listener that dismisses the dialog, then starts the auth flow through
 * AuthGuard.startAuthFlow with the money activity and the argument 4.
 */
package app.generalize.ui;

import android.content.DialogInterface;

import com.jallalix.me.module.generalize.GeneralizeMoneyActivity;

import app.auth.dialog.AuthGuard;

public class GeneralizeMoneyDialogListener implements DialogInterface.OnClickListener {

    public final GeneralizeMoneyActivity activity;

    public GeneralizeMoneyDialogListener(GeneralizeMoneyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();

        // Called after dismiss, whichever button triggered the listener, because which is ignored.
        AuthGuard.startAuthFlow(activity, 4);
    }
}
