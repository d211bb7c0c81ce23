/*
 * Handles a DialogInterface button click for a ConfirmCollectMoneyDialog owner: it closes the
 * dialog, then starts AuthGuard's auth flow from the owner's activity with the stored position.
 */
package app.dialog;

import android.content.DialogInterface;

import app.auth.dialog.AuthGuard;

public class DialogConfirmListener implements DialogInterface.OnClickListener {
    public final int position;
    public final ConfirmCollectMoneyDialog owner;

    public DialogConfirmListener(ConfirmCollectMoneyDialog owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        AuthGuard.startAuthFlow(ConfirmCollectMoneyDialog.getActivity(owner), position);
    }
}
