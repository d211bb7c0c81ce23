/*
 * Dialog button handler on the auth result screen that only cancels the dialog.
 */
package app.auth.listener;

import android.view.View;

import app.ui.dialog.CenteredDialog;

import com.jallalix.me.module.auth.AuthResultActivity;

public class AuthResultDismissClickListener implements View.OnClickListener {
    public final AuthResultActivity activity;
    public final CenteredDialog dialog;

    public AuthResultDismissClickListener(AuthResultActivity activity, CenteredDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Nothing else runs, so the user stays on the result screen after the dialog closes.
        dialog.cancel();
    }
}
