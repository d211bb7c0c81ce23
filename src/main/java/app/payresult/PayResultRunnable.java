/*
 * Runs on the UI thread after a payment page reports a bill number. It opens that bill's detail
 * screen when a number is given, then finishes the activity.
 */
package app.payresult;

import android.text.TextUtils;

import com.jallalix.me.module.bill.BillDetailActivity;

public class PayResultRunnable implements Runnable {
    public final PayJsInterface jsInterface;
    public final String billNo;

    public PayResultRunnable(PayJsInterface jsInterface, String billNo) {
        this.jsInterface = jsInterface;
        this.billNo = billNo;
    }

    @Override
    public void run() {
        if (!TextUtils.isEmpty(billNo)) {
            BillDetailActivity.start(PayJsInterface.getActivity(jsInterface), billNo);
        }
        // finish runs on both branches, so an empty or null bill number just closes the page.
        PayJsInterface.getActivity(jsInterface).finish();
    }
}
