/*
 * Handles the close button by dismissing MayunOrder's popup menu, and does nothing else.
 */
package app.listener;

import android.view.View;

import com.jallalix.anew.activity.MayunOrder;

public class PopupCloseClickListener implements View.OnClickListener {
    public final MayunOrder order;

    public PopupCloseClickListener(MayunOrder order) {
        this.order = order;
    }

    @Override
    public void onClick(View v) {
        order.popMenu.dismiss();
    }
}
