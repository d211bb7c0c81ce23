package app.product.buy;

import android.content.DialogInterface;

import com.jallalix.me.module.product.activity.ProductBuyQRCodeActivity;

import k.a.g_2;

public class CancelPermissionDialogListener implements DialogInterface.OnClickListener {

    public final ProductBuyQRCodeActivity activity;
    public final g_2 listener;

    public CancelPermissionDialogListener(ProductBuyQRCodeActivity activity, g_2 listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onClick(final DialogInterface dialog, int which) {
        // Dismisses the dialog, then passes the user's cancel to the listener given with it.
        dialog.dismiss();
        listener.cancel();
    }
}
