/*
 * Completes the request started by CollectMoneyPresenter. On success it dismisses the loading that
 * the request opened on the same LoadingView, passes the response text to the chunked logger, then
 * hands the CollectMoneyResponse to the view. Errors dismiss the loading with the message, and
 * token expiry goes to that LoadingView.
 */
package app.mall.order;

import com.jallalix.me.model.common.ResponseObject;
import com.jallalix.me.model.response.CollectMoneyResponse;

import app.net.callback2.BaseCallback;

/**
 * 收款信息的回调
 */
public class CollectMoneyCallback extends BaseCallback<ResponseObject<CollectMoneyResponse>> {

    public final CollectMoneyPresenter presenter;

    public CollectMoneyCallback(CollectMoneyPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * The view is cast to app.mall.callback.CollectMoneyCallback, the type the presenter's
     * constructor accepts; the qualified name keeps it apart from this class of the same simple
     * name.
     */
    @Override
    public void onSuccess(ResponseObject<CollectMoneyResponse> data) {
        CollectMoneyPresenter.getLoadingView(presenter).dismissLoading(null);
        CollectMoneyPresenter.ChunkedLogger.logChunked("", data.getData().toString());
        ((app.mall.callback.CollectMoneyCallback) CollectMoneyPresenter.getCollectMoneyView(presenter)).resultCollectMoney(data.getData());
    }

    @Override
    public void onError(String msg, Integer errorCode) {
        CollectMoneyPresenter.getErrorLoadingView(presenter).dismissLoading(msg);
    }

    @Override
    public void onTokenInvalid() {
        CollectMoneyPresenter.getTokenView(presenter).tokenInvalid();
    }

}
