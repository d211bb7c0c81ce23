/*
 * Closes the owner's spec popup, but only when the clicked view is the close button R.id.popshut.
 */
package app.shop;

import android.view.View;

import com.jallalix.me.R;

/**
 * 关闭规格弹窗
 */
public class PopupDismissListener implements View.OnClickListener {
    public final ExpandableCartAdapter owner;

    public PopupDismissListener(ExpandableCartAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // The id is checked so that one listener can be attached to several popup views while only
        // the close button dismisses.
        if (v.getId() == R.id.popshut) {
            owner.popup.dismiss();
        }
    }
}
