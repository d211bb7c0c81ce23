/*
 * Dialog button handler tied to a pending PermissionsDispatcher request: it dismisses the dialog
 * and cancels that request instead of proceeding with it.
 */
package app.listener;

import android.content.DialogInterface;

import com.jallalix.anew.activity.MayunOrder;
import permissions.dispatcher.PermissionRequest;

public class CancelClickListener implements DialogInterface.OnClickListener {

    public final MayunOrder order;
    public final PermissionRequest task;

    public CancelClickListener(MayunOrder order, PermissionRequest task1) {
        this.order = order;
        this.task = task1;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        task.cancel();
    }
}
