/*
 * Takes the money result fetched by DistMoneyPresenter.loadDistMoney and hands its payload to a
 * RunDataCallback view. Errors and token expiry go to the presenter's loadingView.
 */
package app.presenter.shop;

import com.jallalix.me.model.common.mallcommon.ResponseObjectSet;
import com.jallalix.me.model.pairmodel.DistMoneyData;

import data.callback.RunDataCallback;
import app.net.request.DataCallback;

public class DistMoneyCallback extends DataCallback<ResponseObjectSet<DistMoneyData>> {

    public final DistMoneyPresenter presenter;

    public DistMoneyCallback(DistMoneyPresenter presenter) {
        this.presenter = presenter;
    }
    @Override
    public void onSuccess(ResponseObjectSet<DistMoneyData> data) {
        // This cast throws ClassCastException unless the presenter's view is a RunDataCallback.
        RunDataCallback callback = (RunDataCallback) DistMoneyPresenter.getView(presenter);
        // Only the unwrapped DistMoneyData reaches the view, and no loading indicator is
        // dismissed.
        callback.runData(data.getData());
    }

    @Override
    public void onError(String message, Integer code) {
        // The numeric code is dropped and only the message text is displayed.
        DistMoneyPresenter.getMessageView(presenter).showMessage(message);
    }

    @Override
    public void onTokenInvalid() {
        DistMoneyPresenter.getTokenView(presenter).tokenInvalid();
    }

}
