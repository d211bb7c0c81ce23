package app.product.buy;

import android.content.DialogInterface;

import com.jallalix.me.module.product.activity.ProductBuyQRCodeActivity;

import k.a.g_2;

public class PermissionDialogListener implements DialogInterface.OnClickListener {

    public final ProductBuyQRCodeActivity activity;
    public final g_2 listener;

    public PermissionDialogListener(ProductBuyQRCodeActivity activity, g_2 listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onClick(final DialogInterface dialog, int which) {
        // Dismisses the dialog, then calls the listener's a(). CancelPermissionDialogListener
        // calls cancel() instead.
        dialog.dismiss();
        listener.a();
    }
}
