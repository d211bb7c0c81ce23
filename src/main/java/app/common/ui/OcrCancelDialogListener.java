/*
 * Dialog button handler for OCRCameraActivity that closes the dialog and then calls cancel on the
 * permission request supplied at construction, which must be non-null.
 */
package app.common.ui;

import android.content.DialogInterface;

import com.jallalix.me.module.common.activity.OCRCameraActivity;

import permissions.dispatcher.PermissionRequest;

public class OcrCancelDialogListener implements DialogInterface.OnClickListener {
    public final OCRCameraActivity activity;
    public final PermissionRequest cancelCallback;

    public OcrCancelDialogListener(OCRCameraActivity activity, PermissionRequest cancelCallback) {
        this.activity = activity;
        this.cancelCallback = cancelCallback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        cancelCallback.cancel();
    }
}
