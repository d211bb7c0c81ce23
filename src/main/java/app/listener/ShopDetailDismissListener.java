/*
 * Dismisses the product detail screen's mdia dialog when the attached view is clicked.
 */
package app.listener;

import android.view.View;

import com.jallalix.anew.activity.ShopDetail;

public class ShopDetailDismissListener implements View.OnClickListener {

    public final ShopDetail detail;

    public ShopDetailDismissListener(ShopDetail detail) {
        this.detail = detail;
    }

    @Override
    public void onClick(View view) {
        detail.mdia.dismiss();
    }
}
