/*
 * Creates product orders in two forms that share the product.create.order method and version.
 * createProductOrder sends no type field and its reply goes to ProductOrderCallback;
 * createProductOrderWithType adds type and its reply goes to ProductOrderTypeCallback. Both show
 * loading on the shared LoadingView first and parse a ProductCreateOrderInfo, and both callbacks
 * end by calling onProductCreateOrderSuccess on the same view. Each callback reads the presenter's
 * fields through its own set of static accessors.
 */
package app.mall.order;

import com.jallalix.me.config.ApiUrl;
import com.jallalix.me.model.common.ResponseObject;
import com.jallalix.me.model.entity.ProductCreateOrderInfo;
import com.jallalix.net.common.ApiParams;

import app.mall.callback.ProductCreateOrderCallback;
import app.net.callback2.LoadingView;
import app.ui.gallery.AbstractRequestBuilder;

/**
 * 创建产品订单
 */
public class ProductOrderPresenter extends AbstractRequestBuilder<ProductCreateOrderCallback> {

    public ProductOrderPresenter(Object tag, LoadingView loadingView, ProductCreateOrderCallback view) {
        super(tag, loadingView, view);
    }

    /**
     * Same keys as createProductOrderWithType minus type; the argument named type is sent as
     * productType.
     */
    public void createProductOrder(Long userId, Integer type, Long id, Integer way) {
        loadingView.showLoading(null);
        ApiParams params = new ApiParams();
        params.put("userId", userId);
        params.put("productType", type);
        params.put("productId", id);
        params.put("payTradeWay", way);
        params.put("method", "product.create.order");
        params.put("version", "2.0.1.1");
        createRequest()
                .url(ApiUrl.gateway())
                .params(params)
                .responseType(ResponseObject.class, ProductCreateOrderInfo.class)
                .build()
                .execute(new ProductOrderCallback(this));
    }

    /**
     * The argument named productType is sent under the key type, while type goes out as
     * productType.
     */
    public void createProductOrderWithType(Long userId, Integer type, Long id, Integer way,
                                           int productType) {
        loadingView.showLoading(null);
        ApiParams params = new ApiParams();
        params.put("userId", userId);
        params.put("productType", type);
        params.put("productId", id);
        params.put("payTradeWay", way);
        params.put("method", "product.create.order");
        params.put("version", "2.0.1.1");
        params.put("type", productType);
        createRequest()
                .url(ApiUrl.gateway())
                .params(params)
                .responseType(ResponseObject.class, ProductCreateOrderInfo.class)
                .build()
                .execute(new ProductOrderTypeCallback(this));
    }

    /**
     * Accessors used by ProductOrderCallback; the error and token ones return the same LoadingView
     * as getLoadingView.
     */
    public static LoadingView getLoadingView(ProductOrderPresenter presenter) {
        return presenter.loadingView;
    }

    public static Object getProductOrderView(ProductOrderPresenter presenter) {
        return presenter.view;
    }

    public static LoadingView getErrorLoadingView(ProductOrderPresenter presenter) {
        return presenter.loadingView;
    }

    public static LoadingView getTokenView(ProductOrderPresenter presenter) {
        return presenter.loadingView;
    }

    /**
     * The typed accessors used by ProductOrderTypeCallback return the same fields as the untyped
     * ones above.
     */
    public static LoadingView getTypedLoadingView(ProductOrderPresenter presenter) {
        return presenter.loadingView;
    }

    public static Object getTypedOrderView(ProductOrderPresenter presenter) {
        return presenter.view;
    }

    public static LoadingView getTypedErrorLoadingView(ProductOrderPresenter presenter) {
        return presenter.loadingView;
    }

    public static LoadingView getTypedTokenView(ProductOrderPresenter presenter) {
        return presenter.loadingView;
    }
}
