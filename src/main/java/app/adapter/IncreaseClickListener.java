/*
 * Asks the order adapter's price listener to raise a product's count by one while
 * SureOrderAdapter.isAllSelected is true, passing false to setAllSelected first; other clicks are
 * only logged.
 */
package app.adapter;

import android.util.Log;
import android.view.View;

import com.jallalix.anew.adapter.SureOrderAdapter;
import com.jallalix.anew.bean.CartBean;

public class IncreaseClickListener implements View.OnClickListener {
    public final SureOrderAdapter adapter;
    public final CartBean.DataBean.ShopProductBean shopProduct;

    public IncreaseClickListener(SureOrderAdapter adapter, CartBean.DataBean.ShopProductBean shopProduct) {
        this.adapter = adapter;
        this.shopProduct = shopProduct;
    }

    @Override
    public void onClick(View v) {
        if (SureOrderAdapter.isAllSelected(adapter)) {
            SureOrderAdapter.setAllSelected(adapter, false);
            // No upper limit is checked here: count 3 sends 4, and the bean itself keeps 3.
            adapter.priceListener.onShopProductChanged(shopProduct, shopProduct.getCount() + 1,
                    shopProduct.getId(), shopProduct.getSpecificationsId());
            return;
        }
        Log.i("dianj", "不可点击");
    }
}
