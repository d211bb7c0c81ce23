/*
 * Ends a modify-hand-password request. On success it dismisses the loading indicator with no
 * message and then tells the view. On error it dismisses the indicator with the server's message.
 * An invalid token goes to tokenInvalid.
 */
package app.security.presenter;

import app.net.callback2.BaseCallback;

import com.jallalix.me.model.common.BaseData;

public class ModifyHandPasswordCallback extends BaseCallback<BaseData> {
    public final ModifyHandPasswordPresenter presenter;

    public ModifyHandPasswordCallback(ModifyHandPasswordPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseData data) {
        presenter.getLoadingView().dismissLoading(null);

        presenter.getView().onModifyHandPasswordSuccess();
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
