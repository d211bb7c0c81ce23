/*
 * Handles the array-shaped reply that ChannelBuyPresenter requests for any method other than the
 * rate list. The ChannelBuyInfo list goes to the presenter's view, errors go to its LoadingView as
 * a message, and token expiry goes to that same LoadingView.
 */
package app.mall.order;

import com.jallalix.me.model.common.ResponseArray;
import com.jallalix.me.model.entity.ChannelBuyInfo;

import app.mall.callback.ChannelBuyCallback;
import app.net.callback2.BaseCallback;

/**
 * 渠道信息 回调
 */
public class ChannelBuyInfoCallback extends BaseCallback<ResponseArray<ChannelBuyInfo>> {

    public final ChannelBuyPresenter presenter;

    public ChannelBuyInfoCallback(ChannelBuyPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * The second argument is fixed at 0, whereas ChannelBuyListCallback passes the server's
     * invited value to the same resultChannelBuyList method.
     */
    @Override
    public void onSuccess(ResponseArray<ChannelBuyInfo> data) {
        ((ChannelBuyCallback) ChannelBuyPresenter.getChannelInfoView(presenter)).resultChannelBuyList(data.getData(), 0);
    }

    @Override
    public void onError(String msg, Integer errorCode) {
        ChannelBuyPresenter.getChannelInfoErrorView(presenter).showMessage(msg);
    }

    @Override
    public void onTokenInvalid() {
        ChannelBuyPresenter.getChannelInfoTokenView(presenter).tokenInvalid();
    }

}
