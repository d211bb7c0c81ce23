/*
 * Relays cart events to the SureOrder screen. Message text goes into the costly view, count edits
 * are forwarded to EditCard, and selection changes are written onto matching products in
 * order.dataBeans.
 */
package app.listener;

import com.jallalix.anew.activity.SureOrder;
import com.jallalix.anew.bean.CartBean;

import java.util.List;

import app.network.api.CartCallback;

public class CartChangeListener implements CartCallback {
    public final SureOrder order;

    public CartChangeListener(SureOrder order) {
        this.order = order;
    }

    @Override
    public void onCartMessage(String message) {
        order.costly.setText(message);
    }

    @Override
    public void onShopProductChanged(CartBean.DataBean.ShopProductBean bean, int count, int productId, int specificationsId) {
        order.EditCard(bean, count, productId, specificationsId);
    }

    @Override
    public void onShopProductSelected(CartBean.DataBean.ShopProductBean bean, boolean isChecked) {
        // Products are matched by id across every shop's list. Each entry that shares the id gets
        // the same check state, not only the bean that fired the event.
        int productId = bean.getId();
        for (int i = 0; i < order.dataBeans.size(); i++) {
            List<CartBean.DataBean.ShopProductBean> shopProducts = order.dataBeans.get(i).getShopProduct();
            for (int j = 0; j < shopProducts.size(); j++) {
                CartBean.DataBean.ShopProductBean item = shopProducts.get(j);
                if (item.getId() == productId) {
                    item.setCheck(isChecked);
                }
            }
        }
    }
}
