/*
 * Cancel button of the share screen's permission rationale dialog. It dismisses the dialog and
 * then calls cancel on the PermissionRequest it was built with, ending that request without asking
 * the system.
 */
package app.generalize.ui;

import android.content.DialogInterface;

import com.jallalix.me.module.generalize.GeneralizeShareActivity;

import permissions.dispatcher.PermissionRequest;

public class GeneralizeShareCancelListener implements DialogInterface.OnClickListener {

    public final GeneralizeShareActivity activity;
    public final PermissionRequest permissionRequest;

    public GeneralizeShareCancelListener(GeneralizeShareActivity activity, PermissionRequest permissionRequest) {
        this.activity = activity;
        this.permissionRequest = permissionRequest;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();

        // For a ScreenShootPermissions request, cancel clears the static pending request and shows
        // the denied message if the activity still exists.
        permissionRequest.cancel();
    }
}
