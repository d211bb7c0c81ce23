/*
 * Turns the available-channel reply into a single view call. That call carries the channel, the
 * auth item list the presenter builds from the auth status, and the raw status. Errors and token
 * expiry go to the presenter's loading view instead.
 */
package app.account;

import app.callback.AvailableChannelListener;
import app.net.callback2.BaseCallback;
import com.jallalix.me.model.common.ResponseObject;
import com.jallalix.me.model.response.AvailableChannelResponse;

/**
 * On success hands the view the channel, the five auth items built from the auth status, and that
 * status itself.
 */
public class AvailableChannelCallback extends BaseCallback<ResponseObject<AvailableChannelResponse>> {
    public final AvailableChannelPresenter presenter;

    public AvailableChannelCallback(AvailableChannelPresenter availableChannelPresenter) {
        this.presenter = availableChannelPresenter;
    }

    /**
     * getExitsAuth() is read twice, once to build the item list and once to pass on unchanged, so
     * the view gets both forms.
     */
    @Override
    public void onSuccess(ResponseObject<AvailableChannelResponse> entity) {
        ((AvailableChannelListener) AvailableChannelPresenter.getView(presenter)).resultAvailableChannel(entity.getData().getChannel(),
                AvailableChannelPresenter.authItemsOf(presenter, entity.getData().getExitsAuth()), entity.getData().getExitsAuth());
    }

    @Override
    public void onError(String errorMsg, Integer errorCode) {
        // Errors only show a message, since loadAvailableChannels never shows loading that would
        // need dismissing.
        AvailableChannelPresenter.getErrorView(presenter).showMessage(errorMsg);
    }

    @Override
    public void onTokenInvalid() {
        AvailableChannelPresenter.getTokenView(presenter).tokenInvalid();
    }
}
