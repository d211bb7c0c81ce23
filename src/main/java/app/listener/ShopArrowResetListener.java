/*
 * Ties a popup's closing to ShopActivity's arrow view, which the listener reaches through the
 * activity's arrow field.
 */
package app.listener;

import android.widget.PopupWindow;

import com.jallalix.anew.activity.ShopActivity;
import com.jallalix.me.R;

public class ShopArrowResetListener implements PopupWindow.OnDismissListener {
    /**
     * The activity's arrow must be set before the popup can close, or onDismiss throws.
     */
    private final ShopActivity activity;

    public ShopArrowResetListener(ShopActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        // Restores the up arrow however the popup was closed.
        activity.arrow.setImageResource(R.mipmap.arrow_up);
    }
}
