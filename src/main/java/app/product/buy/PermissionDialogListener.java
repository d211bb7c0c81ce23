/*
 * Dialog click handler that dismisses the dialog and proceeds with the given PermissionRequest.
 * With ScreenShootHelper's callback, proceeding asks the system for the storage permission.
 */
package app.product.buy;

import android.content.DialogInterface;

import com.jallalix.me.module.product.activity.ProductBuyQRCodeActivity;

import permissions.dispatcher.PermissionRequest;

public class PermissionDialogListener implements DialogInterface.OnClickListener {

    public final ProductBuyQRCodeActivity activity;
    public final PermissionRequest listener;

    public PermissionDialogListener(ProductBuyQRCodeActivity activity, PermissionRequest listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onClick(final DialogInterface dialog, int which) {
        dialog.dismiss();
        listener.proceed();
    }
}
