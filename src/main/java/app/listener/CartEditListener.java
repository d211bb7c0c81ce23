/*
 * Relays shopping-cart events to the cart activity. Quantity changes go to its EditCard method,
 * selection changes are ignored, and each new total is written to the money label. While the cart
 * is in edit mode, the delete button is coloured according to whether the total is "0.00".
 */
package app.listener;

import com.jallalix.anew.activity.myCart;
import com.jallalix.anew.bean.CartBean;
import com.jallalix.me.R;

import app.network.api.CartCallback;

public class CartEditListener implements CartCallback {

    public final myCart cart;

    public CartEditListener(myCart cart) {
        this.cart = cart;
    }

    @Override
    public void onShopProductSelected(CartBean.DataBean.ShopProductBean productBean, boolean checked) {
    }

    @Override
    public void onShopProductChanged(CartBean.DataBean.ShopProductBean productBean, int count, int productId, int specificationsId) {
        cart.EditCard(productBean, count, productId, specificationsId);
    }

    @Override
    public void onCartMessage(String total) {
        cart.TVmoney.setText(total);
        // In edit mode, any total other than the exact string "0.00" gets the selected colour and
        // "0.00" gets the unselected colour. Outside edit mode the button is left as it is.
        if (!total.equals("0.00") && cart.isEdit) {
            cart.delete.setBackgroundColor(cart.getResources().getColor(R.color.select_red));
            cart.delete.setClickable(true);
        } else {
            if (cart.isEdit) {
                cart.delete.setBackgroundColor(cart.getResources().getColor(R.color.un_select_red));
                cart.delete.setClickable(true);
            }
        }
    }
}
