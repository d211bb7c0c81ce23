/*
 * Handles the object-shaped reply to ChannelBuyPresenter's rate-list request. It unpacks the
 * channels and invited fields into the view method shared with ChannelBuyInfoCallback, shows
 * errors as a message and forwards token expiry to the presenter's LoadingView.
 */
package app.mall.order;

import com.jallalix.me.model.common.ResponseObject;
import com.jallalix.me.model.response.ChannelBuyListResponse;

import app.mall.callback.ChannelBuyCallback;
import app.net.callback2.BaseCallback;

/**
 * 渠道商购买产品列表 回调
 */
public class ChannelBuyListCallback extends BaseCallback<ResponseObject<ChannelBuyListResponse>> {

    public final ChannelBuyPresenter presenter;

    public ChannelBuyListCallback(ChannelBuyPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Both values are read from data.getData(), so that payload must be non-null when this runs.
     */
    @Override
    public void onSuccess(ResponseObject<ChannelBuyListResponse> data) {
        ((ChannelBuyCallback) ChannelBuyPresenter.getChannelListView(presenter)).resultChannelBuyList(data.getData().getChannels(), data.getData().getInvited());
    }

    @Override
    public void onError(String msg, Integer errorCode) {
        ChannelBuyPresenter.getChannelListErrorView(presenter).showMessage(msg);
    }

    @Override
    public void onTokenInvalid() {
        ChannelBuyPresenter.getChannelListTokenView(presenter).tokenInvalid();
    }

}
