/*
 * Dialog button handler for a PermissionsDispatcher prompt: it closes the dialog and cancels the
 * permission request it was built with.
 */
package app.fragment.listener;

import android.content.DialogInterface;

import com.jallalix.anew.fragment.getHomeOrderFragment;
import permissions.dispatcher.PermissionRequest;

public class CancelOrderClickListener implements DialogInterface.OnClickListener {
    public final getHomeOrderFragment fragment;
    public final PermissionRequest task;

    public CancelOrderClickListener(getHomeOrderFragment fragment, PermissionRequest task) {
        this.fragment = fragment;
        this.task = task;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // cancel() ends the request without asking the system for the permission; the dialog is
        // already dismissed by this point.
        task.cancel();
    }
}
