/*
 * Toggles one cart product's selection and recomputes the cart total. After flipping the product,
 * it walks every row of the CartAdapter and sums unit price times count over selected non-header
 * rows. When the product was deselected, it also clears the selection of the matching company
 * header. It then sends the total, rounded to two decimals, to the adapter's price listener and
 * refreshes the list.
 */
package app.adapter;

import android.view.View;

import com.jallalix.anew.adapter.CartAdapter;
import com.jallalix.anew.bean.CartBean;

import java.math.BigDecimal;

public class SelectAllClickListener implements View.OnClickListener {


    public final CartAdapter cartAdapter;
    public final CartBean.DataBean.ShopProductBean product;
    public final boolean selected;

    public SelectAllClickListener(CartAdapter cartAdapter, CartBean.DataBean.ShopProductBean product, boolean selected) {
        this.cartAdapter = cartAdapter;
        this.product = product;
        this.selected = selected;
    }

    @Override
    public void onClick(View v) {
        // selected is the state captured when the row was bound, so the click flips relative to
        // that snapshot; this step runs before the loop so the new state counts in the total.
        product.setSelect(!selected);
        double total = 0;
        for (int i = 0; i < CartAdapter.getItems(cartAdapter).size(); i++) {
            CartBean.DataBean.ShopProductBean shopProduct = CartAdapter.getItems(cartAdapter).get(i);
            if (shopProduct.getSectionType() != 1) {

                if (shopProduct.isSelect()) {
                    total = total + shopProduct.getSpePrice() * shopProduct.getCount();
                }
            }
            if (shopProduct.getSectionType() == 1) {
                // Selecting a product never reselects its company header; only a deselection
                // reaches the header.
                if (shopProduct.getCompanyId() == product.getCompanyId()) {
                    if (!product.isSelect()) {
                        shopProduct.setSelect(false);
                    }
                }
            }
        }
        // For example, selected rows of 9.99 × 3 and 0.50 × 1 sum to about 30.47 and are sent as
        // "30.47".
        BigDecimal bg = new BigDecimal(total);
        BigDecimal f1 = bg.setScale(2, BigDecimal.ROUND_HALF_UP);
        cartAdapter.priceListener.onCartMessage("" + f1);
        cartAdapter.notifyDataSetChanged();
    }
}
