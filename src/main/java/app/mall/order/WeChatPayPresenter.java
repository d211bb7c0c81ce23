/*
 * Requests WeChat payment data for an order. requestWeChatPay shows loading, posts trade.app.pay
 * with order, amount, goods and key fields, and expects a ChatPayData reply that WeChatPayCallback
 * hands to the view. The callback reads the view and LoadingView back through the static
 * accessors.
 */
package app.mall.order;

import com.jallalix.me.config.ApiUrl;
import com.jallalix.me.model.common.ResponseObject;
import com.jallalix.me.model.mall.ChatPayData;
import com.jallalix.net.common.ApiParams;

import app.net.callback2.LoadingView;
import app.ui.gallery.AbstractRequestBuilder;

/**
 * 微信支付
 */
public class WeChatPayPresenter extends AbstractRequestBuilder<app.mall.callback.WeChatPayCallback> {

    public WeChatPayPresenter(Object tag, LoadingView loadingView, app.mall.callback.WeChatPayCallback view) {
        super(tag, loadingView, view);
    }

    /**
     * Same method and keys as PayInfoPresenter.requestTradePay, but totalAmt is a String here and
     * the reply is parsed as ChatPayData rather than a String.
     */
    public void requestWeChatPay(Long userId, String orderNo, String totalAmt, String goodsName, String desc, Object otherParam,
                                 String secretKey) {
        // The loading opened here is closed by WeChatPayCallback on success or on error.
        loadingView.showLoading(null);
        ApiParams params = new ApiParams();
        params.put("method", "trade.app.pay");
        params.put("version", "1.0.2");
        params.put("userId", userId);
        params.put("orderNo", orderNo);
        params.put("totalAmt", totalAmt);
        params.put("goodsName", goodsName);
        params.put("secretKey", secretKey);
        params.put("desc", desc);
        params.put("payVersion", "1.0.2");
        params.put("otherParam", otherParam);
        createRequest()
                .url(ApiUrl.gateway())
                .params(params)
                .responseType(ResponseObject.class, ChatPayData.class)
                .build()
                .execute(new WeChatPayCallback(this));
    }

    /**
     * Three of these accessors return the same LoadingView.
     */
    public static LoadingView getLoadingView(WeChatPayPresenter presenter) {
        return presenter.loadingView;
    }

    public static Object getWeChatPayView(WeChatPayPresenter presenter) {
        return presenter.view;
    }

    public static LoadingView getErrorLoadingView(WeChatPayPresenter presenter) {
        return presenter.loadingView;
    }

    public static LoadingView getTokenView(WeChatPayPresenter presenter) {
        return presenter.loadingView;
    }
}
