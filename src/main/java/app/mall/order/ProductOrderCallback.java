/*
 * Handles the reply to ProductOrderPresenter.createProductOrder. Success dismisses the LoadingView
 * the request opened and passes the ProductCreateOrderInfo to the view as a
 * ProductCreateOrderCallback. Errors dismiss it with the message, and token expiry is forwarded to
 * the same LoadingView.
 */
package app.mall.order;

import com.jallalix.me.model.common.ResponseObject;
import com.jallalix.me.model.entity.ProductCreateOrderInfo;

import app.mall.callback.ProductCreateOrderCallback;
import app.net.callback2.BaseCallback;

/**
 * 创建产品订单的回调
 */
public class ProductOrderCallback extends BaseCallback<ResponseObject<ProductCreateOrderInfo>> {

    public final ProductOrderPresenter presenter;

    public ProductOrderCallback(ProductOrderPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(ResponseObject<ProductCreateOrderInfo> data) {
        ProductOrderPresenter.getLoadingView(presenter).dismissLoading(null);
        // The cast matches the ProductCreateOrderCallback type the presenter's constructor
        // accepts; ProductOrderTypeCallback does the same for the typed request.
        ProductCreateOrderCallback callback = (ProductCreateOrderCallback) ProductOrderPresenter.getProductOrderView(presenter);
        callback.onProductCreateOrderSuccess(data.getData());
    }

    @Override
    public void onError(String msg, Integer errorCode) {
        ProductOrderPresenter.getErrorLoadingView(presenter).dismissLoading(msg);
    }

    @Override
    public void onTokenInvalid() {
        ProductOrderPresenter.getTokenView(presenter).tokenInvalid();
    }

}
