/*
 * Delivers the add-order reply to the screen that AddOrderPresenter serves. Success and error both
 * close the loading indicator that submitOrder opened. Success then passes the response data to
 * the AddOrderListener, and an invalid token is reported through the loading view.
 */
package app.mall.presenter2;

import com.jallalix.me.model.common.mallcommon.ResponseObjectSet;
import com.jallalix.me.model.mall.AddOrderDatas;

import app.core.module.shop.mall.listener.AddOrderListener;
import app.net.request.DataCallback;

/**
 * 提交订单
 */

public class AddOrderCallback extends DataCallback<ResponseObjectSet<AddOrderDatas>> {
    /**
     * Set once in the constructor; this is where the callback gets its listener and loading view.
     */
    public final AddOrderPresenter presenter;

    public AddOrderCallback(AddOrderPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(ResponseObjectSet<AddOrderDatas> addOrderDatasResponseObjectSet) {
        // Loading is closed before the data is handed over, with null passed instead of a message.
        AddOrderPresenter.getLoadingView(presenter).dismissLoading(null);
        ((AddOrderListener) AddOrderPresenter.getView(presenter)).addOrderData(addOrderDatasResponseObjectSet.getData());
    }

    /**
     * Shows the message, then dismisses loading with that same message.
     */
    @Override
    public void onError(String Message, Integer httpCode) {
        AddOrderPresenter.getLoadingView(presenter).showMessage(Message);
        AddOrderPresenter.getLoadingView(presenter).dismissLoading(Message);
    }

    @Override
    public void onTokenInvalid() {
        AddOrderPresenter.getLoadingView(presenter).tokenInvalid();
    }
}
