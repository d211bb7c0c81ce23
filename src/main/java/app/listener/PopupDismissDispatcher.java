/*
 * Dismiss listener that forwards a popup's dismissal to the given PayWindow.PayCallback by calling
 * its onDismiss.
 */
package app.listener;

import android.widget.PopupWindow;

/**
 * Introduction: 监听popup播发器
 */

public class PopupDismissDispatcher implements PopupWindow.OnDismissListener{

    public final PayWindow.PayCallback dismissListener;

    public final PayWayDialog owner;

    public PopupDismissDispatcher(PayWayDialog payPopup, PayWindow.PayCallback callback) {
        owner = payPopup;
        dismissListener = callback;
    }

    @Override
    public void onDismiss() {
        dismissListener.onDismiss();
    }
}
