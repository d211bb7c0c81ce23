/*
 * Handles the QR-code order reply from QrCodeOrderPresenter. Success dismisses the LoadingView the
 * request opened and passes the ChatOrderInfo to onProductCreateOrderQRCodeSuccess. Errors dismiss
 * it with the message, and token expiry is forwarded to the same LoadingView.
 */
package app.mall.order;

import com.jallalix.me.model.common.ResponseObject;
import com.jallalix.me.model.mall.ChatOrderInfo;

import app.mall.callback.ProductCreateOrderQrCallback;
import app.net.callback2.BaseCallback;

/**
 * 生成二维码的回调
 */
public class QrCodeOrderCallback extends BaseCallback<ResponseObject<ChatOrderInfo>> {

    public final QrCodeOrderPresenter presenter;

    public QrCodeOrderCallback(QrCodeOrderPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(ResponseObject<ChatOrderInfo> data) {
        QrCodeOrderPresenter.getLoadingView(presenter).dismissLoading(null);
        // The cast matches the ProductCreateOrderQrCallback type that QrCodeOrderPresenter's
        // constructor accepts.
        ProductCreateOrderQrCallback callback = (ProductCreateOrderQrCallback) QrCodeOrderPresenter.getQrCodeOrderView(presenter);
        callback.onProductCreateOrderQRCodeSuccess(data.getData());
    }

    @Override
    public void onError(String msg, Integer errorCode) {
        QrCodeOrderPresenter.getErrorLoadingView(presenter).dismissLoading(msg);
    }

    @Override
    public void onTokenInvalid() {
        QrCodeOrderPresenter.getTokenView(presenter).tokenInvalid();
    }

}
