/*
 * Dialog click handler that closes the dialog, then cancels the given PermissionRequest. With
 * ScreenShootHelper's callback, the cancel shows the screenshot-denied message.
 */
package app.product.buy;

import android.content.DialogInterface;

import com.jallalix.me.module.product.activity.ProductBuyQRCodeActivity;

import permissions.dispatcher.PermissionRequest;

public class CancelPermissionDialogListener implements DialogInterface.OnClickListener {

    public final ProductBuyQRCodeActivity activity;
    public final PermissionRequest listener;

    public CancelPermissionDialogListener(ProductBuyQRCodeActivity activity, PermissionRequest listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onClick(final DialogInterface dialog, int which) {
        dialog.dismiss();
        listener.cancel();
    }
}
