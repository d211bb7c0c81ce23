/*
 * Dialog click handler that dismisses the dialog and then finishes the QR code purchase activity,
 * closing that screen.
 */
package app.product.buy;

import android.content.DialogInterface;

import com.jallalix.me.module.product.activity.ProductBuyQRCodeActivity;

public class DismissFinishListener implements DialogInterface.OnClickListener {

    public final ProductBuyQRCodeActivity activity;

    public DismissFinishListener(ProductBuyQRCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.finish();
    }
}
