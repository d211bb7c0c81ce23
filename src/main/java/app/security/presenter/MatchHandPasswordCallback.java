/*
 * Receives the hand-password match reply for HandPasswordPresenter. Success notifies the
 * presenter's view, an error shows the message on the loading view, and an invalid token goes to
 * tokenInvalid.
 */
package app.security.presenter;

import com.jallalix.me.model.common.BaseData;
import app.net.callback2.BaseCallback;

public class MatchHandPasswordCallback extends BaseCallback<BaseData> {
    public final HandPasswordPresenter presenter;

    public MatchHandPasswordCallback(HandPasswordPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseData data) {
        presenter.getView().onMatchHandPasswordSuccess();
    }

    @Override
    public void onError(String errorMessage, Integer errorCode) {
        presenter.getLoadingView().showMessage(errorMessage);
    }

    @Override
    public void onTokenInvalid() {
        presenter.getLoadingView().tokenInvalid();
    }
}
