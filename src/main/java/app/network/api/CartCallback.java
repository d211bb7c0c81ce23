/*
 * Lets cart views report back a text message, a product's new count with its product and
 * specification IDs, and a selection change with its flag.
 */
package app.network.api;

import com.jallalix.anew.bean.CartBean;

public interface CartCallback {
    void onCartMessage(String msg);
    void onShopProductChanged(CartBean.DataBean.ShopProductBean productBean,int count,int productId,int specificationsId);
    void onShopProductSelected(CartBean.DataBean.ShopProductBean productBean,boolean isDefault);
}
