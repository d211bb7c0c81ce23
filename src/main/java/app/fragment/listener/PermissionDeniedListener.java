/*
 * Negative button of the shop-mall permission rationale dialog. It closes the dialog, then cancels
 * the pending request; for a CallPhoneRequest this shows the denied message if the fragment is
 * still alive.
 */
package app.fragment.listener;

import android.content.DialogInterface;

import com.jallalix.anew.fragment.ShopMallFragment;

import permissions.dispatcher.PermissionRequest;

public class PermissionDeniedListener implements DialogInterface.OnClickListener {
    private final ShopMallFragment fragment;
    private final PermissionRequest callback;

    public PermissionDeniedListener(ShopMallFragment fragment, PermissionRequest callback) {
        this.fragment = fragment;
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        callback.cancel();
    }
}
