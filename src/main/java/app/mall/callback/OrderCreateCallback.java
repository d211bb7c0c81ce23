/*
 * Single-method callback that delivers a ProductCreateOrderInfo to its implementer.
 */
package app.mall.callback;

import com.jallalix.me.model.entity.ProductCreateOrderInfo;

public interface OrderCreateCallback {

    public void OrderCreate(ProductCreateOrderInfo info);
}
