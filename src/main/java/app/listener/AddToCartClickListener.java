/*
 * Click handler for the add-to-cart button in a product's spec popup: it adds the item for the
 * spec index currently stored on the popup's product detail, then closes the popup.
 */
package app.listener;

import android.view.View;

import com.jallalix.anew.activity.ShopDetail;

/**
 * 功能描述: 加入购物车 监听
 */
public class AddToCartClickListener implements View.OnClickListener {

    private final ShopDetail.SpecPopupWindow popup;
    private final ShopDetail detail;

    public AddToCartClickListener(ShopDetail.SpecPopupWindow popup, ShopDetail detail) {
        this.popup = popup;
        this.detail = detail;
    }

    @Override
    public void onClick(View view) {
        ShopDetail shopDetail = popup.shopDetail;
        shopDetail.addShopCart(shopDetail.selectindex);
        popup.dismiss();
        boolean select = popup.shopDetail.select;
    }
}
