/*
 * Handles the reply to UnionPayPresenter.unionPay. It closes the loading indicator that unionPay
 * opened and, on success, passes the MessageData payload to the view's sendMess.
 */
package app.presenter.shop;

import com.jallalix.me.model.common.ResponseObject;
import app.model.MessageData;
import app.net.callback2.BaseCallback;

public class UnionPayObserver extends BaseCallback<ResponseObject<MessageData>> {



    private final UnionPayPresenter presenter;

    public UnionPayObserver(UnionPayPresenter presenter){
        this.presenter = presenter;
    }
    @Override
    public void onSuccess(ResponseObject<MessageData> formatBeanResponseObject) {

        // Dismissed with null before delivery, while the error path passes the error text instead,
        // so both paths close the indicator.
        presenter.getLoadingView().dismissLoading(null);
        presenter.getView().sendMess(formatBeanResponseObject.getData());

    }

    @Override
    public void onError(String message, Integer code) {

        presenter.getLoadingView().dismissLoading(message);

    }

    @Override
    public void onTokenInvalid() {

        presenter.getLoadingView().tokenInvalid();

    }
}
