/*
 * Positive-button handler: it closes the dialog and then calls proceed on the given
 * PermissionRequest; with the call-phone requests in this package that sends the real system
 * request, whose answer returns through handleRequestResult.
 */
package app.fragment.listener;

import android.content.DialogInterface;

import com.jallalix.anew.fragment.UserCenterFragment;

import permissions.dispatcher.PermissionRequest;

public class ConfirmDialogListener implements DialogInterface.OnClickListener {
    public final UserCenterFragment fragment;
    public final PermissionRequest grantCallback;

    public ConfirmDialogListener(UserCenterFragment fragment, PermissionRequest grantCallback) {
        this.fragment = fragment;
        this.grantCallback = grantCallback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // proceed with the permission request
        grantCallback.proceed();
    }
}
