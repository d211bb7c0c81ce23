/*
 * Loads product data for a user and channel. requestProductList shows loading, posts product.list
 * with product type, channel code, pay way and payType, and has ProductDetailCallback deliver the
 * parsed ProductDetailInfo. That callback reaches the presenter's fields through the static
 * accessors.
 */
package app.mall.order;

import com.jallalix.me.config.ApiUrl;
import com.jallalix.me.model.common.ResponseObject;
import com.jallalix.me.model.response.ProductDetailInfo;
import com.jallalix.net.common.ApiParams;

import app.net.callback2.LoadingView;
import app.ui.gallery.AbstractRequestBuilder;

/**
 *获取产品列表
 */
public class ProductDetailPresenter extends AbstractRequestBuilder<app.mall.callback.ProductDetailCallback> {

    public ProductDetailPresenter(Object tag, LoadingView loadingView, app.mall.callback.ProductDetailCallback view) {
        super(tag, loadingView, view);
    }

    /**
     * payType is sent under the key type and type under productType, the same mapping the
     * order-creation presenters use.
     */
    public void requestProductList(Long userId, Integer type, String code, Integer way,int payType) {
        loadingView.showLoading(null);
        //获取商品信息数据请求
        ApiParams params = new ApiParams();
        params.put("method", "product.list");
        params.put("version", "1.0.2");
        params.put("userId", userId);
        params.put("productType", type);
        params.put("channelCode", code);
        params.put("payTradeWay", way);
        params.put("type",payType);
        createRequest()
                .url(ApiUrl.gateway())
                .params(params)
                .responseType(ResponseObject.class, ProductDetailInfo.class)
                .build()
                .execute(new ProductDetailCallback(this));
    }

    /**
     * These accessors are for ProductDetailCallback; three return the same LoadingView and one
     * returns the view.
     */
    public static LoadingView getLoadingView(ProductDetailPresenter presenter) {
        return presenter.loadingView;
    }

    public static Object getProductDetailView(ProductDetailPresenter presenter) {
        return presenter.view;
    }

    public static LoadingView getErrorLoadingView(ProductDetailPresenter presenter) {
        return presenter.loadingView;
    }

    public static LoadingView getTokenView(ProductDetailPresenter presenter) {
        return presenter.loadingView;
    }
}
