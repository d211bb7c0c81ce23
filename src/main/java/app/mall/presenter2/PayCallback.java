/*
 * Handles the pay-order reply started by PayPresenter. On success it dismisses the loading view
 * and passes the ChatPayData to the view's WeChatSuccess; on error it dismisses loading with the
 * error text.
 */
package app.mall.presenter2;

import app.net.callback2.BaseCallback;
import com.jallalix.me.model.common.ResponseObject;
import com.jallalix.me.model.mall.ChatPayData;
import app.mall.callback.WeChatPayCallback;

public class PayCallback extends BaseCallback<ResponseObject<ChatPayData>> {

    public final PayPresenter presenter;

    public PayCallback(PayPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(ResponseObject<ChatPayData> response) {
        // Loading is dismissed with a null message before the view receives the pay data, whereas
        // onError passes its message instead.
        PayPresenter.getMessageView(presenter).dismissLoading(null);
        ((WeChatPayCallback) PayPresenter.getView(presenter)).WeChatSuccess(response.getData());
    }

    @Override
    public void onError(String msg, Integer requestCode) {
        PayPresenter.getErrorView(presenter).dismissLoading(msg);
    }

    @Override
    public void onTokenInvalid() {
        PayPresenter.getTokenView(presenter).tokenInvalid();
    }
}
