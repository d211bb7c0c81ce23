/*
 * When the pay-password popup closes, it reports the popup's isSubmitting flag to the popup's pay
 * listener as the payment result.
 */
package app.listener;

import android.widget.PopupWindow;

/**
 * 功能描述: 支付弹窗关闭时回传支付结果
 */
public class PayPasswordDismissListener implements PopupWindow.OnDismissListener {
    private final PayPasswordPopup popup;

    public PayPasswordDismissListener(PayPasswordPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onDismiss() {
        popup.payListener.onPayResult(popup.isSubmitting);
    }
}
