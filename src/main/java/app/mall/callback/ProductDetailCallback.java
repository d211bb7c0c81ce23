/*
 * Callback that receives a ProductDetailInfo result from a detail request.
 */
package app.mall.callback;

import com.jallalix.me.model.response.ProductDetailInfo;

public interface ProductDetailCallback {

    public void resultProductDetail(ProductDetailInfo info);
}
