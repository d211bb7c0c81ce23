/*
 * Confirm button of the record screen's permission rationale dialog. It dismisses the dialog and
 * then calls proceed on the PermissionRequest it was built with.
 */
package app.generalize.ui;

import android.content.DialogInterface;

import com.jallalix.me.module.generalize.GeneralizeRecordActivity;

import permissions.dispatcher.PermissionRequest;

public class RecordRationaleConfirmListener implements DialogInterface.OnClickListener {

    public final GeneralizeRecordActivity activity;
    public final PermissionRequest permissionRequest;

    public RecordRationaleConfirmListener(GeneralizeRecordActivity activity, PermissionRequest permissionRequest) {
        this.activity = activity;
        this.permissionRequest = permissionRequest;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();

        // For a CallPhonePermissions request, proceed asks the system for CALL_PHONE with code 12.
        // The outcome arrives through handleCallPhonePermissionResult.
        permissionRequest.proceed();
    }
}
