/*
 * Dismiss listener for a popup on ShopDetailTest that sets the page's arrow image back to the
 * up-arrow resource whenever the popup closes.
 */
package app.listener;

import android.widget.PopupWindow;

import com.jallalix.anew.activity.ShopDetailTest;
import com.jallalix.me.R;

/**
 * 弹窗关闭时箭头恢复为向上
 */
public class ArrowResetListener implements PopupWindow.OnDismissListener {
    public final ShopDetailTest activity;

    public ArrowResetListener(ShopDetailTest detail) {
        this.activity = detail;
    }

    @Override
    public void onDismiss() {
        activity.arrow.setImageResource(R.mipmap.arrow_up);
    }
}
