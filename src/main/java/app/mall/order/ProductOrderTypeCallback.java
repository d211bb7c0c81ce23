/*
 * Handles the reply to ProductOrderPresenter.createProductOrderWithType the way
 * ProductOrderCallback does, but through the typed accessors. Success dismisses the LoadingView
 * and passes the ProductCreateOrderInfo to the view's onProductCreateOrderSuccess. Errors dismiss
 * it with the message, and token expiry is forwarded to the same LoadingView.
 */
package app.mall.order;

import com.jallalix.me.model.common.ResponseObject;
import com.jallalix.me.model.entity.ProductCreateOrderInfo;

import app.mall.callback.ProductCreateOrderCallback;
import app.net.callback2.BaseCallback;

/**
 * 创建产品订单回调 type
 */
public class ProductOrderTypeCallback extends BaseCallback<ResponseObject<ProductCreateOrderInfo>> {

    public final ProductOrderPresenter presenter;

    public ProductOrderTypeCallback(ProductOrderPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(ResponseObject<ProductCreateOrderInfo> data) {
        // The loading opened by createProductOrderWithType is dismissed here, on the same
        // LoadingView that the typed accessor returns.
        ProductOrderPresenter.getTypedLoadingView(presenter).dismissLoading(null);
        ProductCreateOrderCallback callback = (ProductCreateOrderCallback) ProductOrderPresenter.getTypedOrderView(presenter);
        callback.onProductCreateOrderSuccess(data.getData());
    }

    @Override
    public void onError(String msg, Integer errorCode) {
        ProductOrderPresenter.getTypedErrorLoadingView(presenter).dismissLoading(msg);
    }

    @Override
    public void onTokenInvalid() {
        ProductOrderPresenter.getTypedTokenView(presenter).tokenInvalid();
    }

}
