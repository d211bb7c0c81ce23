/*
 * Creates a product order through the API gateway. createProductOrder shows loading on the shared
 * LoadingView and sends the product.create.order method with product, pay-way and type fields.
 * OrderCreateCallback then closes that loading and delivers the ProductCreateOrderInfo, reaching
 * the presenter's fields through the static accessors.
 */
package app.mall.order;

import com.jallalix.me.config.ApiUrl;
import com.jallalix.me.model.common.ResponseObject;
import com.jallalix.me.model.entity.ProductCreateOrderInfo;
import com.jallalix.net.common.ApiParams;

import app.net.callback2.LoadingView;
import app.ui.gallery.AbstractRequestBuilder;

/**
 * 创建订单
 */
public class OrderCreatePresenter extends AbstractRequestBuilder<app.mall.callback.OrderCreateCallback>{

    public OrderCreatePresenter(Object tag, LoadingView loadingView, app.mall.callback.OrderCreateCallback view) {
        super(tag, loadingView, view);
    }

    /**
     * type goes out as productType and payType as type.
     * ProductOrderPresenter.createProductOrderWithType and QrCodeOrderPresenter send this same
     * method, version and key set.
     */
    public void createProductOrder(Long userId, Integer type, Long id, Integer way,int payType) {
        loadingView.showLoading(null);
        ApiParams params = new ApiParams();
        params.put("userId", userId);
        params.put("productType", type);
        params.put("productId", id);
        params.put("payTradeWay", way);
        params.put("method", "product.create.order");
        params.put("version", "2.0.1.1");
        params.put("type",payType);
        createRequest()
                .url(ApiUrl.gateway())
                .params(params)
                .responseType(ResponseObject.class, ProductCreateOrderInfo.class)
                .build()
                .execute(new OrderCreateCallback(this));
    }

    /**
     * These four accessors serve OrderCreateCallback; three of them return the same LoadingView.
     */
    public static LoadingView getLoadingView(OrderCreatePresenter presenter) {
        return presenter.loadingView;
    }

    public static Object getOrderCreateView(OrderCreatePresenter presenter) {
        return presenter.view;
    }

    public static LoadingView getErrorLoadingView(OrderCreatePresenter presenter) {
        return presenter.loadingView;
    }

    public static LoadingView getTokenView(OrderCreatePresenter presenter) {
        return presenter.loadingView;
    }
}
