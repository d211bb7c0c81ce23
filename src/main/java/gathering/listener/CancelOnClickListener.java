/*
 * Handles a dialog button by closing the dialog and cancelling the pending permission request, so
 * the request's cancel path runs instead of a new system prompt.
 */
package gathering.listener;

import android.content.DialogInterface;

import com.jallalix.me.module.gathering.fragment.CollectMoneyCodeFragment;

import permissions.dispatcher.PermissionRequest;

public class CancelOnClickListener implements DialogInterface.OnClickListener {
    public final CollectMoneyCodeFragment fragment;
    public final PermissionRequest helper;

    public CancelOnClickListener(CollectMoneyCodeFragment fragment, PermissionRequest request) {
        this.fragment = fragment;
        this.helper = request;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Dismiss first so the dialog is already gone when the request's cancel handler runs.
        dialog.dismiss();
        helper.cancel();
    }
}
