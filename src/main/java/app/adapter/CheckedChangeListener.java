/*
 * Copies a compound button's checked state into the product bean the listener was built for;
 * nothing else is updated or notified.
 */
package app.adapter;

import android.widget.CompoundButton;

import com.jallalix.anew.adapter.SureOrderAdapter;
import com.jallalix.anew.bean.CartBean;

public class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final SureOrderAdapter adapter;
    /**
     * The bean whose check flag follows the button.
     */
    public final CartBean.DataBean.ShopProductBean shopProduct;

    public CheckedChangeListener(SureOrderAdapter adapter, CartBean.DataBean.ShopProductBean shopProduct) {
        this.adapter = adapter;
        this.shopProduct = shopProduct;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        shopProduct.setCheck(isChecked);
    }
}
