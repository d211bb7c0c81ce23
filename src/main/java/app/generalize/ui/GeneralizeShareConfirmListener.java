/*
 * Confirm button of the share screen's permission rationale dialog. It dismisses the dialog and
 * then calls proceed on the PermissionRequest it was built with.
 */
package app.generalize.ui;

import android.content.DialogInterface;

import com.jallalix.me.module.generalize.GeneralizeShareActivity;

import permissions.dispatcher.PermissionRequest;

public class GeneralizeShareConfirmListener implements DialogInterface.OnClickListener {

    public final GeneralizeShareActivity activity;
    public final PermissionRequest permissionRequest;

    public GeneralizeShareConfirmListener(GeneralizeShareActivity activity, PermissionRequest permissionRequest) {
        this.activity = activity;
        this.permissionRequest = permissionRequest;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();

        // For a ScreenShootPermissions request, proceed sends the system permission request with
        // code 13. Its result comes back through handleStoragePermissionResult.
        permissionRequest.proceed();
    }
}
