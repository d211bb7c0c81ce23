/*
 * Handles the reply to GeneralizeMoneyPresenter.loadMoneyIndex. Success and error both close the
 * loading indicator that loadMoneyIndex opened. Success closes it with no message and then passes
 * the data to the view, while an error closes it with the message. An invalid token calls
 * tokenInvalid instead of dismissing.
 */
package app.generalize.presenter;

import com.jallalix.me.model.common.ResponseObject;
import com.jallalix.me.model.entity.GeneralizeMoneyIndexData;

import app.net.callback2.BaseCallback;

public class GeneralizeMoneyIndexCallback extends BaseCallback<ResponseObject<GeneralizeMoneyIndexData>> {
    public final GeneralizeMoneyPresenter presenter;

    public GeneralizeMoneyIndexCallback(GeneralizeMoneyPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(ResponseObject<GeneralizeMoneyIndexData> baseData) {
        // A null message closes the indicator silently; onError passes its message through the
        // same call instead.
        GeneralizeMoneyPresenter.getLoadingView(presenter).dismissLoading(null);
        GeneralizeMoneyPresenter.getView(presenter).resultGeneralizeMoneyIndexData(baseData.getData());
    }

    @Override
    public void onError(String message, Integer code) {
        GeneralizeMoneyPresenter.getLoadingView(presenter).dismissLoading(message);
    }

    @Override
    public void onTokenInvalid() {
        GeneralizeMoneyPresenter.getLoadingView(presenter).tokenInvalid();
    }
}
