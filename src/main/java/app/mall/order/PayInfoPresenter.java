/*
 * Requests payment information for an existing order. requestTradePay shows loading, posts the
 * trade.app.pay method with order, amount, goods and key fields, and expects a String payload that
 * PayInfoCallback passes to the view. The callback reaches the view and LoadingView through the
 * static accessors.
 */
package app.mall.order;

import com.jallalix.me.config.ApiUrl;
import com.jallalix.me.model.common.ResponseObject;
import com.jallalix.net.common.ApiParams;

import app.net.callback2.LoadingView;
import app.ui.gallery.AbstractRequestBuilder;

/**
 * 请求支付信息
 */
public class PayInfoPresenter extends AbstractRequestBuilder<app.mall.callback.PayInfoCallback> {

    public PayInfoPresenter(Object tag, LoadingView loadingView, app.mall.callback.PayInfoCallback view) {
        super(tag, loadingView, view);
    }

    /**
     * WeChatPayPresenter sends the same method and keys but takes totalAmt as a String and parses
     * the reply as ChatPayData. Here totalAmt is a Long and the reply is a String.
     */
    public void requestTradePay(Long userId, String orderNo, Long totalAmt, String goodsName, String desc, Object otherParam,
                                String secretKey) {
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
                .responseType(ResponseObject.class, String.class)
                .build()
                .execute(new PayInfoCallback(this));
    }

    /**
     * Three of these accessors return the same LoadingView, so the loading shown by
     * requestTradePay is the one PayInfoCallback dismisses.
     */
    public static LoadingView getLoadingView(PayInfoPresenter presenter) {
        return presenter.loadingView;
    }

    public static Object getPayInfoView(PayInfoPresenter presenter) {
        return presenter.view;
    }

    public static LoadingView getErrorLoadingView(PayInfoPresenter presenter) {
        return presenter.loadingView;
    }

    public static LoadingView getTokenView(PayInfoPresenter presenter) {
        return presenter.loadingView;
    }
}
