/*
 * Handles the card-payment reply from UnionPayPresenter. Success dismisses the loading view and
 * passes only the order id from the UnionPayResponse to the view's onPaySuccess. Errors dismiss it
 * with the message, and token expiry is forwarded to the same LoadingView.
 */
package app.mall.order;

import com.jallalix.me.model.common.ResponseObject;
import com.jallalix.me.model.entity.UnionPayResponse;

import app.mall.callback.PaySuccessCallback;
import app.net.callback2.BaseCallback;

/**
 * 银联支付的回调
 */
public class UnionPayCallback extends BaseCallback<ResponseObject<UnionPayResponse>> {

    public final UnionPayPresenter presenter;

    public UnionPayCallback(UnionPayPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(ResponseObject<UnionPayResponse> data) {
        UnionPayPresenter.getLoadingView(presenter).dismissLoading(null);
        PaySuccessCallback callback = (PaySuccessCallback) UnionPayPresenter.getUnionPayView(presenter);
        // getData() must be non-null here, since getOrderId is called on it directly.
        callback.onPaySuccess(data.getData().getOrderId());
    }

    @Override
    public void onError(String msg, Integer errorCode) {
        UnionPayPresenter.getErrorLoadingView(presenter).dismissLoading(msg);
    }

    @Override
    public void onTokenInvalid() {
        UnionPayPresenter.getTokenView(presenter).tokenInvalid();
    }

}
