package app.security.presenter;

import com.jallalix.me.model.common.BaseData;

import app.net.callback2.BaseCallback;
import app.user.password.view.ValidatePayPasswordView;

/**
 * Handles the pay-password request result by going back through the presenter's static getters to
 * the loading view and the view.
 */
public class ValidatePayPasswordCallback extends BaseCallback<BaseData> {

    /**
     * Kept so each outcome can reach the presenter's loading view.
     */
    public final PayPasswordPresenter presenter;

    public ValidatePayPasswordCallback(PayPasswordPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseData response) {
        // Loading is dismissed before the view is told. The cast needs the view to be a
        // ValidatePayPasswordView.
        PayPasswordPresenter.getLoadingView(presenter).dismissLoading(null);
        ((ValidatePayPasswordView) PayPasswordPresenter.getView(presenter)).onValidatePayPasswordSuccess();
    }

    @Override
    public void onError(String msg, Integer status) {
        // The status code is ignored; the server message is handed to dismissLoading to show.
        PayPasswordPresenter.getLoadingView(presenter).dismissLoading(msg);
    }

    @Override
    public void onTokenInvalid() {
        // The view is not notified here.
        PayPasswordPresenter.getLoadingView(presenter).tokenInvalid();
    }
}
