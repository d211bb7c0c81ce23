/*
 * Positive button of the shop-mall permission rationale dialog. It closes the dialog, then calls
 * proceed; for a CallPhoneRequest this asks the system again under the same request code.
 */
package app.fragment.listener;

import android.content.DialogInterface;

import com.jallalix.anew.fragment.ShopMallFragment;

import permissions.dispatcher.PermissionRequest;

public class PermissionGrantedListener implements DialogInterface.OnClickListener {
    private final ShopMallFragment fragment;
    private final PermissionRequest callback;

    public PermissionGrantedListener(ShopMallFragment fragment, PermissionRequest callback) {
        this.fragment = fragment;
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        callback.proceed();
    }
}
