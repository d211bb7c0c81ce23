/*
 * Receives the trade-pay reply from PayInfoPresenter, whose data is a plain String. Success closes
 * the loading view and passes that string to the view's onGetPayInfoSuccess, errors close it with
 * the message, and token expiry is forwarded to the same LoadingView.
 */
package app.mall.order;

import com.jallalix.me.model.common.ResponseObject;

import app.net.callback2.BaseCallback;

/**
 * 支付信息接口回调
 */
public class PayInfoCallback extends BaseCallback<ResponseObject<String>> {

    public final PayInfoPresenter presenter;

    public PayInfoCallback(PayInfoPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * The fully qualified cast targets the view interface in app.mall.callback, not this class of
     * the same simple name.
     */
    @Override
    public void onSuccess(ResponseObject<String> data) {
        PayInfoPresenter.getLoadingView(presenter).dismissLoading(null);
        ((app.mall.callback.PayInfoCallback) PayInfoPresenter.getPayInfoView(presenter)).onGetPayInfoSuccess(data.getData());
    }

    @Override
    public void onError(String msg, Integer errorCode) {
        PayInfoPresenter.getErrorLoadingView(presenter).dismissLoading(msg);
    }

    @Override
    public void onTokenInvalid() {
        PayInfoPresenter.getTokenView(presenter).tokenInvalid();
    }

}
