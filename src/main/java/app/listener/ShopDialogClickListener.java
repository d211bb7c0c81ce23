/*
 * Closes the mdia dialog on ShopDetail, then opens the choose dialog by passing false to
 * showChooseDialog.
 */
package app.listener;

import android.view.View;

import com.jallalix.anew.activity.ShopDetail;

public class ShopDialogClickListener implements View.OnClickListener {
    public final ShopDetail shopDetail;

    public ShopDialogClickListener(ShopDetail shopDetail) {
        this.shopDetail = shopDetail;
    }

    @Override
    public void onClick(View v) {
        shopDetail.mdia.dismiss();
        shopDetail.showChooseDialog(false);
    }
}
