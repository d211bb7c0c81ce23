/*
 * Ends a modify-pay-password request. On success it dismisses the loading indicator with no
 * message and then notifies the view. On error it dismisses the indicator with the server's
 * message. An invalid token goes to tokenInvalid.
 */
package app.security.presenter;

import app.net.callback2.BaseCallback;

import com.jallalix.me.model.common.BaseData;

public class ModifyPayPasswordCallback extends BaseCallback<BaseData> {
    public final ModifyPayPasswordPresenter presenter;

    public ModifyPayPasswordCallback(ModifyPayPasswordPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseData data) {
        presenter.getLoadingView().dismissLoading(null);

        presenter.getView().onModifyPayPasswordSuccess();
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
