/*
 * Dialog button handler on the auth result screen. It cancels the dialog and starts the SueedCoup
 * activity with an explicit Intent built from the activity's context.
 */
package app.auth.listener;

import android.content.Intent;
import android.view.View;

import app.ui.dialog.CenteredDialog;

import com.jallalix.anew.activity.SueedCoup;
import com.jallalix.me.module.auth.AuthResultActivity;

public class AuthResultCoupClickListener implements View.OnClickListener {
    public final AuthResultActivity activity;
    public final CenteredDialog dialog;

    public AuthResultCoupClickListener(AuthResultActivity activity, CenteredDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.cancel();
        // The Intent carries no extras, so SueedCoup gets no data from this screen.
        Intent intent = new Intent(activity.context, SueedCoup.class);
        activity.startActivity(intent);
    }
}
