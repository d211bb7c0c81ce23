/*
 * Receives one run order loaded by RunOrderPresenter.loadRunOrder and gives its payload to a
 * RunInfoCallback view. Failures and token expiry are routed to the presenter's loadingView.
 */
package app.presenter.shop;

import com.jallalix.me.model.common.mallcommon.ResponseObjectSet;
import com.jallalix.me.model.pairmodel.RunOrderInfo;

import data.callback.RunInfoCallback;
import app.net.request.DataCallback;

public class RunOrderCallback extends DataCallback<ResponseObjectSet<RunOrderInfo>> {

    public final RunOrderPresenter presenter;

    public RunOrderCallback(RunOrderPresenter presenter) {
        this.presenter = presenter;
    }
    @Override
    public void onSuccess(ResponseObjectSet<RunOrderInfo> data) {
        // This cast throws ClassCastException unless the presenter's view is a RunInfoCallback.
        RunInfoCallback runInfoCallback = (RunInfoCallback) RunOrderPresenter.getView(presenter);
        // No loading indicator is involved, since loadRunOrder shows none.
        runInfoCallback.RunInfo(data.getData());
    }

    @Override
    public void onError(String message, Integer code) {
        // The code argument is unused; only the message text is displayed.
        RunOrderPresenter.getMessageView(presenter).showMessage(message);
    }

    @Override
    public void onTokenInvalid() {
        RunOrderPresenter.getTokenView(presenter).tokenInvalid();
    }

}
