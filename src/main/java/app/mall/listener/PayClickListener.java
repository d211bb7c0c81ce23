/*
 * Pay button handler on the order detail screen. It builds a PayWindow only when no window exists
 * or the current one is not showing, and only while isShow is false.
 */
package app.mall.listener;

import android.view.View;

import app.listener.PayWindow;

import com.jallalix.me.module.mallact.OrderDetailActivity;

public class PayClickListener implements View.OnClickListener {
    public final OrderDetailActivity activity;

    public PayClickListener(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.window == null) {
            if (!activity.isShow) {
                // isShow is set before the window is built and is never cleared in this class, so
                // later clicks create no window until other code resets it.
                activity.isShow = true;
                activity.window = new PayWindow(activity.context, activity.sure_receive, activity.OrderId, "", activity.payCallBack);
            }
        } else if (!activity.window.isShowing()) {
            if (!activity.isShow) {
                activity.isShow = true;
                activity.window = new PayWindow(activity.context, activity.sure_receive, activity.OrderId, "", activity.payCallBack);
            }
        }
    }
}
