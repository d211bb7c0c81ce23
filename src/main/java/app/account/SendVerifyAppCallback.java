package app.account;

import app.callback.SendVerifyListener;
import app.net.callback2.BaseCallback;
import com.jallalix.me.model.common.BaseData;

/**
 * Handles the reply to sendVerifyCode; every presenter accessor it uses returns the same view or
 * loading view.
 */
public class SendVerifyAppCallback extends BaseCallback<BaseData> {
    public final SendVerifyPresenter presenter;

    public SendVerifyAppCallback(SendVerifyPresenter VerifyPresenter) {
        this.presenter = VerifyPresenter;
    }

    @Override
    public void onSuccess(BaseData data) {
        // The view is returned as Object, so it is cast back to the listener.
        SendVerifyListener view = (SendVerifyListener) SendVerifyPresenter.getView(presenter);
        view.onSendVerifySuccess();
        // The view is told first, then loading closes and the success message shows.
        SendVerifyPresenter.getAppSendLoadingView(presenter).dismissLoading(null);
        SendVerifyPresenter.getAppSendMessageView(presenter).showMessage("短信验证码发送成功");
    }

    @Override
    public void onError(String errorMsg, Integer errorCode) {
        SendVerifyPresenter.getAppSendErrorView(presenter).dismissLoading(errorMsg);
    }

    @Override
    public void onTokenInvalid() {
        SendVerifyPresenter.getAppSendTokenView(presenter).tokenInvalid();
    }
}
