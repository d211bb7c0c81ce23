/*
 * Handles a cart plus tap. When the adapter's all-selected flag is set, it asks priceListener to
 * set the product to count plus one and then clears the flag; otherwise it only logs.
 */
package app.adapter;

import android.util.Log;
import android.view.View;

import com.jallalix.anew.adapter.CartAdapter;
import com.jallalix.anew.bean.CartBean;

public class CartIncreaseClickListener implements View.OnClickListener {

    public final CartAdapter cartAdapter;
    public final CartBean.DataBean.ShopProductBean product;

    public CartIncreaseClickListener(CartAdapter cartAdapter, CartBean.DataBean.ShopProductBean product) {
        this.cartAdapter = cartAdapter;
        this.product = product;
    }

    @Override
    public void onClick(View v) {
        //加的时候判断选中状态
        if (CartAdapter.isAllSelected(cartAdapter)) {

            // No upper limit is checked here, so a count of 5 is reported as 6.
            cartAdapter.priceListener.onShopProductChanged(product, product.getCount() + 1, product.getId(), product.getSpecificationsId());
            CartAdapter.setAllSelected(cartAdapter, false);
        } else {
            Log.i("dianj", "不可点击");
        }
    }
}
