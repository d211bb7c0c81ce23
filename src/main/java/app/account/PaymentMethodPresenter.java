/*
 * Fetches the available payment channels. loadPaymentMethods posts to the shared gateway URL
 * without showing loading. PaymentMethodCallback uses getView and getLoadingView to deliver the
 * list or show errors.
 */
package app.account;

import com.jallalix.me.config.ApiUrl;
import com.jallalix.me.model.common.ResponseArray;
import com.jallalix.me.model.entity.PaymentMethodInfo;
import com.jallalix.net.common.ApiParams;

import app.net.callback2.LoadingView;
import app.ui.gallery.AbstractRequestBuilder;
import app.callback.PaymentListListener;

public class PaymentMethodPresenter extends AbstractRequestBuilder<PaymentListListener> {
    public PaymentMethodPresenter(Object tag, LoadingView loadingView, PaymentListListener view) {
        super(tag, loadingView, view);
    }

    public LoadingView getLoadingView() {
        return loadingView;
    }

    public PaymentListListener getView() {
        return view;
    }

    /**
     * 加载可用支付方式列表
     */
    public void loadPaymentMethods() {
        ApiParams params = new ApiParams();
        // Because the gateway URL is shared, the method and version params select which operation,
        // and which version of it, the server runs.
        params.put("method", "channel.query");
        params.put("version", "1.0.2");
        createRequest()
                .url(ApiUrl.gateway())
                .params(params)
                .responseType(ResponseArray.class, PaymentMethodInfo.class)
                .build()
                .enqueue(new PaymentMethodCallback(this));
    }

}
