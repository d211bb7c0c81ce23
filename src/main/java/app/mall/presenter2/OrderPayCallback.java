/*
 * Handles the pay-order reply from OrderPayPresenter, whose data is a String. It is built on
 * BaseCallback rather than DataCallback. Success closes loading with null and passes the string to
 * OrderPayListener. An error closes loading with the message instead of showing it separately.
 */
package app.mall.presenter2;

import com.jallalix.me.model.common.ResponseObject;

import app.core.module.shop.mall.listener.OrderPayListener;
import app.net.callback2.BaseCallback;

/**
 * 订单付款
 */

public class OrderPayCallback extends BaseCallback<ResponseObject<String>>{
    public final OrderPayPresenter presenter;

    public OrderPayCallback(OrderPayPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(ResponseObject<String> stringResponseObject) {
        OrderPayPresenter.getLoadingView(presenter).dismissLoading(null);
        ((OrderPayListener) OrderPayPresenter.getView(presenter)).OrderPayData(stringResponseObject.getData());
    }

    @Override
    public void onError(String Message, Integer httpCode) {
        OrderPayPresenter.getLoadingView(presenter).dismissLoading(Message);
    }

    @Override
    public void onTokenInvalid() {
        OrderPayPresenter.getLoadingView(presenter).tokenInvalid();
    }
}
