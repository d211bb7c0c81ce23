/*
 * Handles the dialog button in MayunOrder's permission prompt. It closes the dialog and cancels
 * the pending PermissionRequest, declining the permission flow.
 */
package app.listener;

import android.content.DialogInterface;

import com.jallalix.anew.activity.MayunOrder;

import permissions.dispatcher.PermissionRequest;

public class OrderDialogClickListener implements DialogInterface.OnClickListener {
    public final MayunOrder order;
    public final PermissionRequest callback;

    public OrderDialogClickListener(MayunOrder order, PermissionRequest callback) {
        this.order = order;
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        callback.cancel();
    }
}
