/*
 * Dialog button handler for CollectMoneyActivity that starts the authentication flow.
 */
package app.collectmoney;

import android.content.DialogInterface;

import app.auth.dialog.AuthGuard;

import com.jallalix.me.module.gathering.CollectMoneyActivity;

public class CollectMoneyRetryListener implements DialogInterface.OnClickListener {

    public final CollectMoneyActivity activity;

    public CollectMoneyRetryListener(CollectMoneyActivity activity) {
        this.activity = activity;
    }

    /**
     * Closes the dialog, then calls AuthGuard.startAuthFlow with the activity and the fixed
     * argument 5.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        AuthGuard.startAuthFlow(activity, 5);
    }
}
