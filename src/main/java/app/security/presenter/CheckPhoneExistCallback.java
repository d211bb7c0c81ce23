/*
 * Turns the phone-existence reply into a call on the presenter's view. A successful response
 * reports false. An error first shows the server message, then reports true. An invalid token is
 * passed to the loading view's tokenInvalid.
 */
package app.security.presenter;

import app.net.callback2.BaseCallback;

import com.jallalix.me.model.common.BaseData;

public class CheckPhoneExistCallback extends BaseCallback<BaseData> {
    public final CheckPhoneExistPresenter presenter;

    public CheckPhoneExistCallback(CheckPhoneExistPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseData data) {
        presenter.getView().phoneIsExist(false);
    }

    @Override
    public void onError(String errorMessage, Integer errorCode) {
        presenter.getLoadingView().showMessage(errorMessage);

        presenter.getView().phoneIsExist(true);
    }

    @Override
    public void onTokenInvalid() {
        presenter.getLoadingView().tokenInvalid();
    }
}
