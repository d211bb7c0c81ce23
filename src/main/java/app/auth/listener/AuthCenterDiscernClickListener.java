/*
 * Click handler for a button in a CenteredDialog on the auth center. It cancels the dialog, then
 * opens DiscernPage using the activity's context.
 */
package app.auth.listener;

import android.view.View;

import app.ui.dialog.CenteredDialog;

import com.jallalix.me.module.auth.AuthCenterActivity;
import com.jallalix.me.module.auth.DiscernPage;

public class AuthCenterDiscernClickListener implements View.OnClickListener {
    public final AuthCenterActivity activity;
    public final CenteredDialog dialog;

    public AuthCenterDiscernClickListener(AuthCenterActivity activity, CenteredDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The dialog is closed before navigating so it is not left open on the auth center.
        dialog.cancel();
        DiscernPage.start(activity.context);
    }
}
