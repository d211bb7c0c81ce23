/*
 * Posts a PlaceOrderRunnable to the activity's UI thread, so the bill detail load starts there
 * whichever thread runs this.
 */
package app.product.buy;

import com.jallalix.me.module.product.activity.ProductBuyQRCodeActivity;

public class QRCodeUiRunnable implements Runnable {

    public final ProductBuyQRCodeActivity activity;

    public QRCodeUiRunnable(ProductBuyQRCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.runOnUiThread(new PlaceOrderRunnable(this));
    }
}
