/*
 * Ends a modify-login-password request. On success the view is notified before the loading
 * indicator is dismissed. On error the indicator is dismissed with the server's message. An
 * invalid token goes to tokenInvalid.
 */
package app.security.presenter;

import app.net.callback2.BaseCallback;

import com.jallalix.me.model.common.BaseData;

public class ModifyLoginPasswordCallback extends BaseCallback<BaseData> {
    public final ModifyLoginPasswordPresenter presenter;

    public ModifyLoginPasswordCallback(ModifyLoginPasswordPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseData data) {
        presenter.getView().onModifyLoginPasswordSuccess();

        presenter.getLoadingView().dismissLoading(null);
    }

    @Override
    public void onError(String errorMessage, Integer errorCode) {
        presenter.getLoadingView().dismissLoading(errorMessage);
    }

    @Override
    public void onTokenInvalid() {
        presenter.getLoadingView().tokenInvalid();
    }
}
