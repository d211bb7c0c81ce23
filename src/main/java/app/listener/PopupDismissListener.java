/*
 * Runs when MayunOrder's filter popup closes. It sets both filter labels back to black and
 * restores the background alpha to 1, so no menu highlight remains after the popup is gone.
 */
package app.listener;

import android.widget.PopupWindow;

import com.jallalix.anew.activity.MayunOrder;
import com.jallalix.me.R;

public class PopupDismissListener implements PopupWindow.OnDismissListener {
    public final MayunOrder order;

    public PopupDismissListener(MayunOrder order) {
        this.order = order;
    }

    @Override
    public void onDismiss() {
        order.activityTv.setTextColor(order.getResources().getColor(R.color.black));
        order.product_tv.setTextColor(order.getResources().getColor(R.color.black));
        order.backgroundAlpha(1f);
    }
}
