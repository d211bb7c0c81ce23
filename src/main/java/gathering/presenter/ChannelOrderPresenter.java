/*
 * Sends two gateway calls, each identified by a method name and version in its parameters. One
 * creates a channel order for a user, trade rule, amount and card; the other binds a channel card
 * with a verification code against an order number. Each call hands its result to its own
 * callback, which reaches the inherited loadingView and view through the static accessors here;
 * every loading accessor returns the same object.
 */
package gathering.presenter;

import app.net.callback2.LoadingView;
import app.ui.gallery.AbstractRequestBuilder;
import app.payment.callback.ChannelOrderListener;

import com.jallalix.me.config.ApiUrl;
import com.jallalix.me.model.common.ResponseObject;
import com.jallalix.net.common.ApiParams;

import java.util.List;

/**
 * 创建通道订单与绑定通道卡
 */
public class ChannelOrderPresenter extends AbstractRequestBuilder<ChannelOrderListener> {
    public ChannelOrderPresenter(Object tag, LoadingView loadingView, ChannelOrderListener view) {
        super(tag, loadingView, view);
    }

    // 供回调类访问父类中的视图
    public static LoadingView getCreateOrderLoadingView(ChannelOrderPresenter presenter) {
        return presenter.loadingView;
    }

    public static Object getView(ChannelOrderPresenter presenter) {
        return presenter.view;
    }

    public static LoadingView getCreateOrderErrorView(ChannelOrderPresenter presenter) {
        return presenter.loadingView;
    }

    public static LoadingView getCreateOrderTokenView(ChannelOrderPresenter presenter) {
        return presenter.loadingView;
    }

    public static LoadingView getBindCardLoadingView(ChannelOrderPresenter presenter) {
        return presenter.loadingView;
    }

    public static LoadingView getBindCardErrorView(ChannelOrderPresenter presenter) {
        return presenter.loadingView;
    }

    public static LoadingView getBindCardTokenView(ChannelOrderPresenter presenter) {
        return presenter.loadingView;
    }

    public void createChannelOrder(Long userId, String tradeRuleNo, long tradeAmt, String cardNo,List<String> channelList) {
        // This loading state is closed by ChannelOrderCallback on success and on error.
        this.loadingView.showLoading(null);
        ApiParams params = new ApiParams();
        params.put("method", "channel.order.create");
        params.put("version", "1.0.2");
        params.put("userId", userId);
        params.put("tradeRuleNo", tradeRuleNo);
        // The amount is in fen; the scan listener converts it before calling.
        params.put("tradeAmt", tradeAmt);
        params.put("cardNo", cardNo);
//创建请求
        this.createRequest().url(ApiUrl.gateway()).params(params)
                .responseType(ResponseObject.class, Object.class)
                .build().execute(new ChannelOrderCallback(this,channelList));
    }

    /**
     * Binding shows no loading, yet BindChannelCardCallback still calls dismissLoading when the
     * call ends.
     */
    public void bindChannelCard(Long userId, String cardNo, String verifyCode, String orderNo) {
        ApiParams params = new ApiParams();
        params.put("method", "channel.bind.card");
        params.put("version", "1.0.2");
        params.put("userId", userId);
        params.put("orderNo", orderNo);
        params.put("verifyCode", verifyCode);
        params.put("cardNo", cardNo);//创建请求
        // The reply is parsed as a ResponseObject with an untyped payload, which the callback
        // forwards as is.
        this.createRequest().url(ApiUrl.gateway()).params(params)
                .responseType(ResponseObject.class, Object.class)
                .build().execute(new BindChannelCardCallback(this));
    }
}
