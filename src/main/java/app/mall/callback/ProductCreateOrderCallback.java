/*
 * Callback that receives the ProductCreateOrderInfo of a successfully created product order.
 */
package app.mall.callback;

import com.jallalix.me.model.entity.ProductCreateOrderInfo;

public interface ProductCreateOrderCallback {
    public void onProductCreateOrderSuccess(ProductCreateOrderInfo orderInfo);
}
