/*
 * Negative-button handler: it closes the dialog first, then calls cancel on the given
 * PermissionRequest; with the call-phone requests in this package that shows the denied message
 * without asking the system.
 */
package app.fragment.listener;

import android.content.DialogInterface;

import com.jallalix.anew.fragment.UserCenterFragment;

import permissions.dispatcher.PermissionRequest;

public class CancelDialogListener implements DialogInterface.OnClickListener {
    public final UserCenterFragment fragment;
    public final PermissionRequest cancelCallback;

    public CancelDialogListener(UserCenterFragment fragment, PermissionRequest cancelCallback) {
        this.fragment = fragment;
        this.cancelCallback = cancelCallback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        cancelCallback.cancel();
    }
}
