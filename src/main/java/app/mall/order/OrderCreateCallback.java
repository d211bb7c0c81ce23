/*
 * Handles the order-creation reply from OrderCreatePresenter. Success dismisses the LoadingView
 * the request opened and passes the ProductCreateOrderInfo to the view's OrderCreate method.
 * Errors dismiss the same LoadingView with the message, and token expiry is forwarded to it.
 */
package app.mall.order;

import com.jallalix.me.model.common.ResponseObject;
import com.jallalix.me.model.entity.ProductCreateOrderInfo;

import app.net.callback2.BaseCallback;

/**
 * 创建订单的回调
 */
public class OrderCreateCallback extends BaseCallback<ResponseObject<ProductCreateOrderInfo>> {

    public final OrderCreatePresenter presenter;

    public OrderCreateCallback(OrderCreatePresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * The view is cast to the app.mall.callback interface of the same simple name, which is the
     * type OrderCreatePresenter's constructor accepts.
     */
    @Override
    public void onSuccess(ResponseObject<ProductCreateOrderInfo> data) {
        OrderCreatePresenter.getLoadingView(presenter).dismissLoading(null);
        ((app.mall.callback.OrderCreateCallback) OrderCreatePresenter.getOrderCreateView(presenter)).OrderCreate(data.getData());
    }

    @Override
    public void onError(String msg, Integer errorCode) {
        OrderCreatePresenter.getErrorLoadingView(presenter).dismissLoading(msg);
    }

    @Override
    public void onTokenInvalid() {
        OrderCreatePresenter.getTokenView(presenter).tokenInvalid();
    }

}
