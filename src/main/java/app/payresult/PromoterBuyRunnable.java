/*
 * Opens the product detail screen from the activity held by PayJsInterface. It runs on the UI
 * thread when the page calls promoterBuy.
 */
package app.payresult;

import com.jallalix.me.module.product.activity.ProductDetailActivity;

public class PromoterBuyRunnable implements Runnable {
    public final PayJsInterface jsInterface;

    public PromoterBuyRunnable(PayJsInterface jsInterface) {
        this.jsInterface = jsInterface;
    }

    @Override
    public void run() {
        // Unlike PayResultRunnable, this leaves the calling activity open after starting the new
        // screen.
        ProductDetailActivity.start(PayJsInterface.getActivity(jsInterface), 2, null, null, null, null);
    }
}
