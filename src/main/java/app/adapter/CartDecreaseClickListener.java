/*
 * Handles a cart minus tap. When the adapter's all-selected flag is set and the count is above 1,
 * it clears that flag and asks priceListener to set the product to count minus one, so a count of
 * 1 never drops to 0.
 */
package app.adapter;

import android.util.Log;
import android.view.View;

import com.jallalix.anew.adapter.CartAdapter;
import com.jallalix.anew.bean.CartBean;

public class CartDecreaseClickListener implements View.OnClickListener {
    public final CartAdapter cartAdapter;
    public final CartBean.DataBean.ShopProductBean product;

    public CartDecreaseClickListener(CartAdapter cartAdapter, CartBean.DataBean.ShopProductBean product) {
        this.cartAdapter = cartAdapter;
        this.product = product;
    }

    @Override
    public void onClick(View v) {
        //减的时候判断选中状态
        if (CartAdapter.isAllSelected(cartAdapter) && product.getCount() > 1) {
            // The flag is cleared before the change is reported, so later taps are refused until
            // the flag is set true again.
            CartAdapter.setAllSelected(cartAdapter, false);
            //如果订单选中,即可以点击
            cartAdapter.priceListener.onShopProductChanged(product, product.getCount() - 1, product.getId(), product.getSpecificationsId());
        } else {
            Log.i("dianj", "不可点击");
        }
    }
}
