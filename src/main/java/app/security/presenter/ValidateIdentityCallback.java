/*
 * Handles the identity check reply. On success it dismisses the loading indicator and passes the
 * response's IdentityInfo payload to the view. On error it dismisses the indicator with the
 * server's message. An invalid token goes to tokenInvalid.
 */
package app.security.presenter;

import app.net.callback2.BaseCallback;

import com.jallalix.me.model.common.ResponseObject;
import com.jallalix.me.model.entity.IdentityInfo;

public class ValidateIdentityCallback extends BaseCallback<ResponseObject<IdentityInfo>> {
    public final ValidateIdentityPresenter presenter;

    public ValidateIdentityCallback(ValidateIdentityPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(ResponseObject<IdentityInfo> response) {
        presenter.getLoadingView().dismissLoading(null);

        presenter.getView().onValidateIdentitySuccess(response.getData());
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
