/*
 * Add-to-cart click inside the specification popup. It works through the popup's activity, not its
 * own activity field, adding the selected index when a selection exists and calling diahint
 * otherwise.
 */
package app.mall.listener;

import android.view.View;

import com.jallalix.me.module.mallact.ShopDetailActivity;

public class AddCarClickListener implements View.OnClickListener {

    public final ShopDetailActivity.SpecifPopupWindow popup;
    public final ShopDetailActivity activity;

    public AddCarClickListener(ShopDetailActivity.SpecifPopupWindow popup, ShopDetailActivity activity) {
        this.popup = popup;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (popup.activity.select) {
            popup.activity.addCar(popup.activity.selectindex);
        } else {
            popup.activity.diahint();
        }
    }
}
