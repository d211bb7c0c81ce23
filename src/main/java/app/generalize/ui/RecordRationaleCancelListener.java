/*
 * Cancel button of the record screen's permission rationale dialog. It dismisses the dialog and
 * then calls cancel on the PermissionRequest it was built with.
 */
package app.generalize.ui;

import android.content.DialogInterface;

import com.jallalix.me.module.generalize.GeneralizeRecordActivity;

import permissions.dispatcher.PermissionRequest;

public class RecordRationaleCancelListener implements DialogInterface.OnClickListener {

    public final GeneralizeRecordActivity activity;
    public final PermissionRequest permissionRequest;

    public RecordRationaleCancelListener(GeneralizeRecordActivity activity, PermissionRequest permissionRequest) {
        this.activity = activity;
        this.permissionRequest = permissionRequest;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();

        // For a CallPhonePermissions request, cancel shows the denied message if the activity is
        // still alive. It does not clear the static pending request.
        permissionRequest.cancel();
    }
}
