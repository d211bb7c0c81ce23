/*
 * Popup dismiss listener that holds the refund screen; its onDismiss has an empty body, so closing
 * the popup has no further effect.
 */
package app.listener;

import android.widget.PopupWindow;

import com.jallalix.anew.activity.RefundActivity;

/**
 * 弹窗消失监听
 */
public class RefundDismissListener implements PopupWindow.OnDismissListener{

    public final RefundActivity activity;

    public RefundDismissListener(RefundActivity refundActivity) {
        this.activity = refundActivity;
    }

    @Override
    public void onDismiss() {
    }
}
