/*
 * Starts a reload of the channel buy list when the user pulls to refresh. The request uses the
 * activity's channel mode and its current pay trade way.
 */
package app.product.buy;

import app.ui.refresh.RefreshStartListener;

import com.jallalix.me.application.App;
import com.jallalix.me.module.product.activity.ChannelBuyListActivity;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class ChannelBuyRefreshListener implements RefreshStartListener {

    public final ChannelBuyListActivity activity;

    public ChannelBuyRefreshListener(ChannelBuyListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullStart(PtrFrameLayout frame) {
        // With no logged-in user there is no id to send, so the pull is ended at once and nothing
        // is requested.
        if (App.getInstance().getLoginInfo() == null) {
            frame.refreshComplete();
            return;
        }
        // 我的通道与全部通道使用不同的请求接口，我的通道：channel.have.search，全部通道：product.rate.list
        activity.channelBuyPresenter.requestChannelBuyList(
                activity.isMyChannel ? "channel.have.search" : "product.rate.list",
                App.getInstance().getLoginInfo().getId(),
                activity.isMyChannel ? null : 0,
                activity.currentPayTradeWay
        );
    }
}
