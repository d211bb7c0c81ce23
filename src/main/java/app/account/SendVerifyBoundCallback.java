/*
 * Handles the reply to sendVerifyCodeForGuest. On success it notifies the view, closes loading,
 * then shows the code-sent message. On an error it closes loading with the error text, and token
 * expiry goes to the loading view's token handler.
 */
package app.account;

import app.callback.SendVerifyListener;
import app.net.callback2.BaseCallback;
import com.jallalix.me.model.common.BaseData;

public class SendVerifyBoundCallback extends BaseCallback<BaseData> {
    public final SendVerifyPresenter presenter;

    public SendVerifyBoundCallback(SendVerifyPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseData data) {
        ((SendVerifyListener) SendVerifyPresenter.getView(presenter)).onSendVerifySuccess();
        // Both Bound accessors return the same loading view, so loading is closed on it before the
        // message is shown on it.
        SendVerifyPresenter.getBoundSendLoadingView(presenter).dismissLoading(null);
        SendVerifyPresenter.getBoundSendMessageView(presenter).showMessage("短信验证码发送成功");
    }

    @Override
    public void onTokenInvalid() {
        SendVerifyPresenter.getBoundSendTokenView(presenter).tokenInvalid();
    }

    @Override
    public void onError(String errorMsg, Integer errorCode) {
        SendVerifyPresenter.getBoundSendErrorView(presenter).dismissLoading(errorMsg);
    }
}
