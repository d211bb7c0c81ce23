/*
 * Positive button of the order screen's permission rationale dialog. It closes the dialog first
 * and then calls proceed on the pending PermissionRequest, so the permission request continues.
 */
package app.fragment.listener;

import android.content.DialogInterface;

import com.jallalix.anew.fragment.getHomeOrderFragment;

import permissions.dispatcher.PermissionRequest;

public class HomeOrderGrantListener implements DialogInterface.OnClickListener {
    private final getHomeOrderFragment fragment;
    private final PermissionRequest callback;

    public HomeOrderGrantListener(getHomeOrderFragment fragment, PermissionRequest callback) {
        this.fragment = fragment;
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        callback.proceed();
    }
}
