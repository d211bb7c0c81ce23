/*
 * Asks the order adapter's price listener to lower a product's count by one. This happens only
 * while SureOrderAdapter.isAllSelected is true and the count is above 1; other clicks are just
 * logged.
 */
package app.adapter;

import android.util.Log;
import android.view.View;

import com.jallalix.anew.adapter.SureOrderAdapter;
import com.jallalix.anew.bean.CartBean;

public class DecreaseClickListener implements View.OnClickListener {
    public final SureOrderAdapter adapter;
    public final CartBean.DataBean.ShopProductBean shopProduct;

    public DecreaseClickListener(SureOrderAdapter adapter, CartBean.DataBean.ShopProductBean shopProduct) {
        this.adapter = adapter;
        this.shopProduct = shopProduct;
    }

    @Override
    public void onClick(View v) {
        // Passes false to setAllSelected before notifying. Only the new value is passed on and the
        // bean's count is unchanged: count 3 sends 2, count 1 sends nothing.
        if (SureOrderAdapter.isAllSelected(adapter) && shopProduct.getCount() > 1) {
            SureOrderAdapter.setAllSelected(adapter, false);
            adapter.priceListener.onShopProductChanged(shopProduct, shopProduct.getCount() - 1,
                    shopProduct.getId(), shopProduct.getSpecificationsId());
            return;
        }
        Log.i("dianj", "不可点击");
    }
}
