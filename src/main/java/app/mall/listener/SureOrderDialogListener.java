/*
 * Receives the payment window's result for SureOrderActivity. In both cases it opens
 * OrderDetailActivity for orderNo with skipOrderTail 12, but only a successful payment also clears
 * glabfls. When the window is closed, onDismiss sets isShow to false.
 */
package app.mall.listener;

import android.content.Intent;

import app.listener.PayWindow;

import com.jallalix.me.module.mallact.OrderDetailActivity;
import com.jallalix.me.module.mallact.SureOrderActivity;

public class SureOrderDialogListener implements PayWindow.PayCallback {
    public final SureOrderActivity activity;

    public SureOrderDialogListener(SureOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPayResult(boolean issuccess) {

        if (issuccess) {
            Intent intent = new Intent(activity.context, OrderDetailActivity.class);
            intent.putExtra("OrderId", activity.orderNo);
            intent.putExtra("skipOrderTail", 12);
            activity.startActivity(intent);
            activity.glabfls = false;
        } else {
            Intent intent = new Intent(activity.context, OrderDetailActivity.class);
            intent.putExtra("OrderId", activity.orderNo);
            intent.putExtra("skipOrderTail", 12);
            activity.startActivity(intent);
        }
    }

    @Override
    public void onDismiss() {
        activity.isShow = false;
    }
}
