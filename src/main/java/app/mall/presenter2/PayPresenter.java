/*
 * Submits an order payment for the logged-in user and routes the reply through PayCallback, which
 * closes the loading view and passes the pay data to the WeChatPayCallback view. Unlike the other
 * presenters here, it extends AbstractRequestBuilder and starts its request with createRequest.
 */
package app.mall.presenter2;

import app.ui.gallery.AbstractRequestBuilder;
import app.net.callback2.LoadingView;
import app.mall.callback.WeChatPayCallback;
import com.jallalix.me.application.App;
import com.jallalix.me.config.ApiUrl;
import com.jallalix.me.model.common.ResponseObject;
import com.jallalix.me.model.mall.ChatPayData;
import com.jallalix.net.common.ApiParams;

public class PayPresenter extends AbstractRequestBuilder<WeChatPayCallback> {

    public PayPresenter(Object tag, LoadingView loadingView, WeChatPayCallback view) {
        super(tag, loadingView, view);
    }

    // accessors used by PayCallback
    public static LoadingView getMessageView(PayPresenter presenter) {
        return presenter.loadingView;
    }

    public static Object getView(PayPresenter presenter) {
        return presenter.view;
    }

    /**
     * Returns the same loading view as getMessageView. PayCallback uses one on success and the other on
     * failure.
     */
    public static LoadingView getErrorView(PayPresenter presenter) {
        return presenter.loadingView;
    }

    public static LoadingView getTokenView(PayPresenter presenter) {
        return presenter.loadingView;
    }

    /**
     * 支付订单
     *
     * @param orderNo    订单号
     * @param secretKey  支付密钥
     */
    public void payOrder(String orderNo, String secretKey ) {
        ApiParams params = new ApiParams();
        // With no login info the method returns before the request is built, so PayCallback never
        // runs and the view gets no reply.
        if (App.getInstance().getLoginInfo() == null) {
            return;
        }
        // The id is put into the params as it is, not first turned into a string as
        // CollectDetailPresenter does. orderNo and secretKey are sent exactly as passed.
        params.put("userid",App.getInstance().getLoginInfo().getId());
        params.put("orderNo",orderNo);
        params.put("secretKey",secretKey);
        createRequest()
                .url(ApiUrl.payOrder())
                .params(params)
                .responseType(ResponseObject.class, ChatPayData.class)
                .build()
                .execute(new PayCallback(this));
    }
}
