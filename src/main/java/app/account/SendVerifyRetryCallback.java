/*
 * Handles the reply to sendVerifyCodeForRetry in the same order as the other send callbacks:
 * notify the view, dismiss loading, then show the success message. Errors close loading with the
 * error text, and token expiry goes to tokenInvalid.
 */
package app.account;

import app.callback.SendVerifyListener;
import app.net.callback2.BaseCallback;
import com.jallalix.me.model.common.BaseData;

public class SendVerifyRetryCallback extends BaseCallback<BaseData> {
    public final SendVerifyPresenter presenter;

    public SendVerifyRetryCallback(SendVerifyPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseData data) {
        ((SendVerifyListener) SendVerifyPresenter.getView(presenter)).onSendVerifySuccess();
        // This closes the loading that sendVerifyCodeForRetry showed before sending. The message
        // is then shown on that same loading view.
        SendVerifyPresenter.getRetrySendLoadingView(presenter).dismissLoading(null);
        SendVerifyPresenter.getRetrySendMessageView(presenter).showMessage("短信验证码发送成功");
    }

    @Override
    public void onError(String errorMsg, Integer errorCode) {
        SendVerifyPresenter.getRetrySendErrorView(presenter).dismissLoading(errorMsg);
    }

    @Override
    public void onTokenInvalid() {
        SendVerifyPresenter.getRetrySendTokenView(presenter).tokenInvalid();
    }
}
