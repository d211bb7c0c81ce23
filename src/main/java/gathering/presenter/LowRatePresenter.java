/*
 * Asks the gateway for a channel's reduced rate info for a user and payment trade way, showing
 * loading first. LowRateCallback parses the reply as a ResponseObject of LowRateInfo and reaches
 * the inherited views through the static accessors, all three of which return the same
 * loadingView.
 */
package gathering.presenter;

import app.net.callback2.LoadingView;
import app.ui.gallery.AbstractRequestBuilder;
import app.payment.callback.LowRateListener;

import com.jallalix.me.config.ApiUrl;
import com.jallalix.me.model.common.ResponseObject;
import com.jallalix.me.model.entity.LowRateInfo;
import com.jallalix.net.common.ApiParams;

/**
 * 查询通道降费率信息
 */
public class LowRatePresenter extends AbstractRequestBuilder<LowRateListener> {

    public LowRatePresenter(Object tag, LoadingView loadingView, LowRateListener view) {
        super(tag, loadingView, view);
    }

    // 供回调类访问父类中的视图
    public static LoadingView getLoadingView(LowRatePresenter presenter) {
        return presenter.loadingView;
    }

    public static Object getView(LowRatePresenter presenter) {
        return presenter.view;
    }

    public static LoadingView getErrorView(LowRatePresenter presenter) {
        return presenter.loadingView;
    }

    public static LoadingView getTokenView(LowRatePresenter presenter) {
        return presenter.loadingView;
    }

    public void queryLowRate(Long userId, Long channelId, Integer payTradeWay) {
        // This loading state is closed by LowRateCallback on both success and error.
        this.loadingView.showLoading(null);
        ApiParams params = new ApiParams();
        params.put("method", "channel.reduce.rate");
        params.put("version", "1.0.2");
        params.put("userId", userId);
        params.put("channelId", channelId);
        params.put("payTradeWay", payTradeWay);
//创建请求
        this.createRequest().url(ApiUrl.gateway()).params(params)
                .responseType(ResponseObject.class, LowRateInfo.class)
                .build().execute(new LowRateCallback(this));
    }
}
