/*
 * Dismisses ShopDetail's popup window, then starts sharing through shopDetail.share().
 */
package app.listener;

import android.view.View;

import com.jallalix.anew.activity.ShopDetail;

public class ShopShareClickListener implements View.OnClickListener {
    public final ShopDetail shopDetail;

    public ShopShareClickListener(ShopDetail shopDetail) {
        this.shopDetail = shopDetail;
    }

    @Override
    public void onClick(View v) {
        shopDetail.mPopupwinow.dismiss();
        shopDetail.share();
    }
}
