/*
 * Creates an order for a QR-code flow. createQrCodeOrder shows loading and sends
 * product.create.order with the same keys as OrderCreatePresenter, but parses the reply as
 * ChatOrderInfo instead of ProductCreateOrderInfo. It hands that reply to QrCodeOrderCallback,
 * which reads the presenter's fields through the static accessors.
 */
package app.mall.order;

import com.jallalix.me.config.ApiUrl;
import com.jallalix.me.model.common.ResponseObject;
import com.jallalix.me.model.mall.ChatOrderInfo;
import com.jallalix.net.common.ApiParams;

import app.mall.callback.ProductCreateOrderQrCallback;
import app.net.callback2.LoadingView;
import app.ui.gallery.AbstractRequestBuilder;

/**
 * 生成二维码的订单
 */
public class QrCodeOrderPresenter extends AbstractRequestBuilder<ProductCreateOrderQrCallback> {

    public QrCodeOrderPresenter(Object tag, LoadingView loadingView, ProductCreateOrderQrCallback view) {
        super(tag, loadingView, view);
    }

    /**
     * The server method and version match the other order requests; only the response type set
     * here makes the reply parse as ChatOrderInfo.
     */
    public void createQrCodeOrder(Long userId, Integer type, Long id, Integer way,int payType) {
        loadingView.showLoading(null);
        ApiParams params = new ApiParams();
        params.put("userId", userId);
        params.put("productType", type);
        params.put("productId", id);
        params.put("payTradeWay", way);
        params.put("method", "product.create.order");
        params.put("version", "2.0.1.1");
        params.put("type",payType);
        createRequest()
                .url(ApiUrl.gateway())
                .params(params)
                .responseType(ResponseObject.class, ChatOrderInfo.class)
                .build()
                .execute(new QrCodeOrderCallback(this));
    }

    /**
     * Three of the four accessors return the same LoadingView.
     */
    public static LoadingView getLoadingView(QrCodeOrderPresenter presenter) {
        return presenter.loadingView;
    }

    public static Object getQrCodeOrderView(QrCodeOrderPresenter presenter) {
        return presenter.view;
    }

    public static LoadingView getErrorLoadingView(QrCodeOrderPresenter presenter) {
        return presenter.loadingView;
    }

    public static LoadingView getTokenView(QrCodeOrderPresenter presenter) {
        return presenter.loadingView;
    }
}
