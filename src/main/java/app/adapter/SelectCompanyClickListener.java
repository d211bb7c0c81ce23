/*
 * Toggles a company header row and every product of the same company in the cart, then recomputes
 * the cart total. The header is flipped first, and then each non-header row with a matching
 * companyId is set to the same new state. A second pass sums unit price times count over the
 * selected non-header rows of all companies. The total, rounded half-up to two decimals, goes to
 * the adapter's price listener before the list refreshes.
 */
package app.adapter;

import android.view.View;

import com.jallalix.anew.adapter.CartAdapter;
import com.jallalix.anew.bean.CartBean;

import java.math.BigDecimal;

public class SelectCompanyClickListener implements View.OnClickListener {


    public final CartAdapter cartAdapter;
    public final CartBean.DataBean.ShopProductBean product;
    public final boolean selected;


    public SelectCompanyClickListener(CartAdapter cartAdapter, CartBean.DataBean.ShopProductBean product, boolean selected) {
        this.cartAdapter = cartAdapter;
        this.product = product;
        this.selected = selected;
    }

    @Override
    public void onClick(View v) {
        product.setSelect(!selected);
        //当前点的订单的公司id
        int id = product.getCompanyId();
        for (int i = 0; i < CartAdapter.getItems(cartAdapter).size(); i++) {
            CartBean.DataBean.ShopProductBean shopProduct = CartAdapter.getItems(cartAdapter).get(i);
            if (shopProduct.getSectionType() != 1) {
                //当前公司的产品
                if (shopProduct.getCompanyId() == id) {
                    // Products are set to !selected rather than toggled one by one, so a company
                    // with mixed selections ends up either all selected or all cleared.
                    shopProduct.setSelect(!selected);
                }
            }
        }
        double total = 0;
        // The sum runs after all state changes, so still-selected products of other companies
        // count too; for example 2 × 4.50 plus 1 × 3.00 is sent as "12.00".
        for (int i = 0; i < CartAdapter.getItems(cartAdapter).size(); i++) {
            CartBean.DataBean.ShopProductBean shopProduct = CartAdapter.getItems(cartAdapter).get(i);
            if (shopProduct.getSectionType() != 1) {
                if (shopProduct.isSelect()) {
                    total = total + shopProduct.getSpePrice() * shopProduct.getCount();
                }
            }
        }
        BigDecimal bg = new BigDecimal(total);
        BigDecimal f1 = bg.setScale(2, BigDecimal.ROUND_HALF_UP);
        cartAdapter.priceListener.onCartMessage("" + f1);
        cartAdapter.notifyDataSetChanged();

    }
}
