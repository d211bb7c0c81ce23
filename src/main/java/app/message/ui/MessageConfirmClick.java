/*
 * Dialog button listener for the positive choice on MessageActivity: it closes the dialog, then
 * calls proceed() on the given permission request, which for CallPhoneCallback asks the system for
 * the permission.
 */
package app.message.ui;

import android.content.DialogInterface;

import com.jallalix.me.module.message.MessageActivity;

import permissions.dispatcher.PermissionRequest;

public class MessageConfirmClick implements DialogInterface.OnClickListener {
    public final MessageActivity activity;
    public final PermissionRequest dialogListener;

    public MessageConfirmClick(MessageActivity activity, PermissionRequest dialogListener) {

        this.activity = activity;
        this.dialogListener = dialogListener;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // Dismissed first so the system permission dialog is not stacked under this one.
        dialogInterface.dismiss();
        dialogListener.proceed();
    }
}
