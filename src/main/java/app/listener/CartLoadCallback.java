/*
 * Loads a page of cart data into the myCart screen. It parses the reply into a CartBean and
 * replaces the screen's data list. It re-marks products whose ids were selected before the
 * refresh, then pushes the list into the adapter and updates the paging state.
 */
package app.listener;

import com.jallalix.anew.activity.myCart;
import com.jallalix.anew.bean.CartBean;

import app.net.json.JsonUtil;
import app.network.api.ResultCallback;

import java.util.List;

public class CartLoadCallback implements ResultCallback {
    public final myCart cart;

    public CartLoadCallback(myCart cart) {
        this.cart = cart;
    }

    @Override
    public void onResult(int code, String result) {
        if (code != 0) return;

        CartBean cartBean = JsonUtil.parseBean(result, CartBean.class);
        // Selected ids are taken from the adapter before updateData below replaces its contents,
        // so earlier choices survive the reload.
        List<Integer> cartIds = null;
        if (cart.data != null && cart.adapter != null) {
            cartIds = cart.adapter.getSelectedIds();
        }
        cart.data = cartBean.getData();
        //保留刷新前已选中的商品
        if (cartIds != null && cartIds.size() > 0 && cart.data != null) {
            for (int i = 0; i < cart.data.size(); i++) {
                CartBean.DataBean dataBean = cart.data.get(i);
                List<CartBean.DataBean.ShopProductBean> shopProductBeans = dataBean.getShopProduct();
                for (int j = 0; j < shopProductBeans.size(); j++) {
                    CartBean.DataBean.ShopProductBean product = shopProductBeans.get(j);
                    int productId = product.getId();
                    // Each product is compared against every saved id. A match only ever sets the
                    // select flag and never clears it.
                    for (int k = 0; k < cartIds.size(); k++) {
                        if (productId == cartIds.get(k)) {
                            product.setSelect(true);
                        }
                    }
                }
            }
        }
        cart.adapter.updateData(cart.data, true);

        // pageNo advances only when the page has at least one shop entry.
        if (cart.data != null && cart.data.size() > 0)
            cart.pageNo++;
        // Fewer than 10 entries, e.g. 7, marks the list as having no more data; a full page of 10
        // leaves further loading open.
        cart.refreshPtrPlvl.setNoMoreData(cart.data == null ||
                cart.data.size() < 10);
    }

}
