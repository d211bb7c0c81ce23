package app.common.ui;

import android.content.DialogInterface;

import com.jallalix.me.module.common.activity.OCRCameraActivity;

import permissions.dispatcher.PermissionRequest;

/**
 * Dialog button handler for OCRCameraActivity that closes the dialog and then calls proceed on the
 * permission request supplied at construction.
 */
public class OcrRetryDialogListener implements DialogInterface.OnClickListener {
    public final OCRCameraActivity activity;
    public final PermissionRequest retryCallback;

    public OcrRetryDialogListener(OCRCameraActivity activity, PermissionRequest retryCallback) {
        this.activity = activity;
        this.retryCallback = retryCallback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        retryCallback.proceed();
    }
}
