/*
 * Menu handler on the shop auth form that stores the chosen shop type and shows the picked label.
 */
package app.auth.listener;

import android.content.DialogInterface;

import app.dialog.MenuDialog;

import com.jallalix.me.module.auth.ShopAuthActivity;

public class ShopTypeSelectListener implements MenuDialog.Builder.OnMenuItemClickListener {
    public final ShopAuthActivity activity;

    public ShopTypeSelectListener(ShopAuthActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMenuItemClick(DialogInterface dialog, String selected, int index) {
        dialog.dismiss();
        // Index 0 maps to 0 and any other index maps to 1, so a third menu item would also give 1.
        activity.shopType = (index == 0 ? 0 : 1);
        activity.shop_auth_tv_auth_type.setText(selected);
    }
}
