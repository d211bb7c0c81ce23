/*
 * Handles the channel order creation response. A response with data closes loading, logs the data,
 * and passes it with the channel list given at construction to the view's order-success method;
 * errors and token expiry go to the loading view.
 */
package gathering.presenter;

import android.util.Log;

import app.net.callback2.BaseCallback;
import app.payment.callback.ChannelOrderListener;

import com.jallalix.me.R;
import com.jallalix.me.application.App;
import com.jallalix.me.model.common.ResponseObject;

import java.util.List;

/**
 * 创建通道订单的回调
 */
public class ChannelOrderCallback extends BaseCallback<ResponseObject<Object>> {
    public final ChannelOrderPresenter presenter;
    /**
     * The scene list from the order request, handed back to the listener untouched.
     */
    public final List channelList;

    public ChannelOrderCallback(ChannelOrderPresenter channelOrderPresenter, List channelList) {
        this.presenter = channelOrderPresenter;
        this.channelList = channelList;
    }

    @Override
    public void onSuccess(ResponseObject<Object> response) {
        // A success without an order is reported like an empty body, so no listener gets null.
        if (response.getData() == null) {
            // Reuses the error path, so the loading view closes with the localized no-data text
            // and the code stays null.
            onError(App.getInstance().getString(R.string.no_data), null);
            return;
        }
        ChannelOrderPresenter.getCreateOrderLoadingView(this.presenter).dismissLoading(null);
        Log.i("hghgh999",String.valueOf(response.getData()));
        ((ChannelOrderListener)ChannelOrderPresenter.getView(this.presenter)).onChannelCreateOrderSuccess(channelList,(response.getData()));

    }

    @Override
    public void onError(String message, Integer code) {
        ChannelOrderPresenter.getCreateOrderErrorView(this.presenter).dismissLoading(message);
    }

    @Override
    public void onTokenInvalid() {
        ChannelOrderPresenter.getCreateOrderTokenView(this.presenter).tokenInvalid();
    }
}
