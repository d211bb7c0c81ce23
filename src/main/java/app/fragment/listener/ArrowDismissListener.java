/*
 * Restores the arrow icon to its up image whenever the popup window this is registered on is
 * dismissed, by writing to the ShopFragment's arrow view.
 */
package app.fragment.listener;

import android.widget.PopupWindow;

import com.jallalix.anew.fragment.ShopFragment;
import com.jallalix.me.R;

public class ArrowDismissListener implements PopupWindow.OnDismissListener {
    public final ShopFragment fragment;

    public ArrowDismissListener(ShopFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss() {
        fragment.arrow.setImageResource(R.mipmap.arrow_up);
    }
}
