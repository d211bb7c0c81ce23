/*
 * Exposes two methods to page JavaScript that post work to the activity's UI thread. One shows a
 * bill result and the other opens product purchase.
 */
package app.payresult;

import android.app.Activity;
import android.webkit.JavascriptInterface;

public class PayJsInterface {
    public static final String largePayType = "largePay";
    public Activity activity;

    public PayJsInterface(Activity activity) {
        this.activity = activity;
    }

    public static Activity getActivity(PayJsInterface jsInterface) {
        return jsInterface.activity;
    }

    @JavascriptInterface
    public void wapPayResult(String billNo) {
        // WebView calls JavascriptInterface methods on a background thread, so activity work is
        // posted through runOnUiThread.
        activity.runOnUiThread(new PayResultRunnable(this, billNo));
    }

    @JavascriptInterface
    public void promoterBuy() {
        activity.runOnUiThread(new PromoterBuyRunnable(this));
    }
}
