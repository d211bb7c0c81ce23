package app.user.ui;

import android.content.DialogInterface;

import com.jallalix.me.module.user.FeedBackActivity;
import permissions.dispatcher.PermissionRequest;

/**
 * Dialog button that closes the dialog and lets the pending permission request proceed; with the
 * CallPhonePermission callback, this asks the system for CALL_PHONE.
 */
public class ConfirmPermissionDialogListener implements DialogInterface.OnClickListener {
    public final FeedBackActivity activity;
    public final PermissionRequest callback;

    public ConfirmPermissionDialogListener(FeedBackActivity activity, PermissionRequest callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // Whatever PermissionRequest was passed in decides what proceed does.
        callback.proceed();
    }
}
