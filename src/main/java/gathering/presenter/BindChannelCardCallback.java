/*
 * Handles the channel card binding response. On success it closes loading, logs the data, and
 * reports it to the view through the same success method used for order creation, passing a null
 * channel list.
 */
package gathering.presenter;

import android.util.Log;

import app.net.callback2.BaseCallback;
import app.payment.callback.ChannelOrderListener;

import com.jallalix.me.model.common.ResponseObject;

public class BindChannelCardCallback extends BaseCallback<ResponseObject<Object>> {
    public final ChannelOrderPresenter presenter;

    public BindChannelCardCallback(ChannelOrderPresenter channelOrderPresenter) {
        this.presenter = channelOrderPresenter;
    }

    @Override
    public void onSuccess(ResponseObject<Object> response) {
        ChannelOrderPresenter.getBindCardLoadingView(this.presenter).dismissLoading(null);
        Log.i("hghgh999",String.valueOf(response.getData()));
        ((ChannelOrderListener)ChannelOrderPresenter.getView(this.presenter)).onChannelCreateOrderSuccess(null,(response.getData()));

    }

    @Override
    public void onError(String message, Integer code) {
        // Failures pass the server message to the loading view; the code is ignored.
        ChannelOrderPresenter.getBindCardErrorView(this.presenter).dismissLoading(message);
    }

    @Override
    public void onTokenInvalid() {
        ChannelOrderPresenter.getBindCardTokenView(this.presenter).tokenInvalid();
    }
}
