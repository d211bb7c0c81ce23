/*
 * Dialog button handler on the auth center that cancels the dialog and starts AuthGuard's auth
 * flow with type 1.
 */
package app.auth.listener;

import android.view.View;

import app.auth.dialog.AuthGuard;
import app.ui.dialog.CenteredDialog;

import com.jallalix.me.module.auth.AuthCenterActivity;

public class AuthCenterOcrClickListener implements View.OnClickListener {
    public final AuthCenterActivity activity;
    public final CenteredDialog dialog;

    public AuthCenterOcrClickListener(AuthCenterActivity activity, CenteredDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.cancel();
        // The flow number is fixed at 1, while the list listener passes 3 to 5 for its own
        // startAuthFlow calls.
        AuthGuard.startAuthFlow(activity, 1);
    }
}
