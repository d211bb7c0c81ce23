/*
 * Reports the outcome of SubmitUserInfoPresenter.submitUserInfo, reaching the loading view through
 * three static accessors that all return the same field. Success passes no data to the view.
 * Errors close loading with their text, and token expiry calls the token handler.
 */
package app.account;

import app.callback.SubmitUserInfoListener;
import app.net.callback2.BaseCallback;
import com.jallalix.me.model.common.BaseData;

/**
 * Reply handler for submitUserInfo; success closes loading before notifying the view.
 */
public class SubmitUserInfoCallback extends BaseCallback<BaseData> {
    public final SubmitUserInfoPresenter presenter;

    public SubmitUserInfoCallback(SubmitUserInfoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseData baseData) {
        // submitUserInfo always opens loading before sending, so the success path must close it.
        SubmitUserInfoPresenter.getLoadingView(presenter).dismissLoading(null);
        ((SubmitUserInfoListener) SubmitUserInfoPresenter.getView(presenter)).onSubmitUserInfoSuccess();
    }

    @Override
    public void onTokenInvalid() {
        SubmitUserInfoPresenter.getTokenView(presenter).tokenInvalid();
    }

    @Override
    public void onError(String errorMsg, Integer errorCode) {
        // Passing the error text to dismissLoading closes the spinner and shows the message in one
        // call.
        SubmitUserInfoPresenter.getErrorView(presenter).dismissLoading(errorMsg);
    }
}
