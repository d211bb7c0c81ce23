/*
 * Negative button of a permissions.dispatcher rationale dialog in FixOrderFragment. It closes the
 * dialog and calls cancel on the pending PermissionRequest, so that request is not carried on to
 * the system prompt.
 */
package app.repair.listener2;

import android.content.DialogInterface;

import com.jallalix.me.module.repair.fragment.FixOrderFragment;

import permissions.dispatcher.PermissionRequest;

public class CancelDialogListener implements DialogInterface.OnClickListener {
    private final FixOrderFragment fragment;
    private final PermissionRequest task;

    public CancelDialogListener(FixOrderFragment fragment, PermissionRequest task) {
        this.fragment = fragment;
        this.task = task;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        task.cancel();
    }
}
