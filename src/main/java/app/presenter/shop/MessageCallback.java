/*
 * Finishes the request started by MessagePresenter.sendMessage. It closes that method's loading
 * indicator on success or error and passes the MessageData payload to a SendMessCallback view.
 */
package app.presenter.shop;

import com.jallalix.me.model.common.ResponseObject;

import app.model.MessageData;
import data.callback.SendMessCallback;
import app.net.callback2.BaseCallback;

public class MessageCallback extends BaseCallback<ResponseObject<MessageData>> {

    public final MessagePresenter presenter;

    public MessageCallback(MessagePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(ResponseObject<MessageData> data) {
        // The indicator is dismissed with null before the view is notified.
        MessagePresenter.getLoadingView(presenter).dismissLoading(null);
        SendMessCallback callback = (SendMessCallback) MessagePresenter.getView(presenter);
        callback.sendMess(data.getData());
    }

    @Override
    public void onError(String message, Integer code) {
        // Dismissing with the message is the only error feedback here; no separate showMessage
        // call is made.
        MessagePresenter.getErrorView(presenter).dismissLoading(message);
    }

    @Override
    public void onTokenInvalid() {
        MessagePresenter.getTokenView(presenter).tokenInvalid();
    }

}
