/*
 * Handles the WeChat pay reply from WeChatPayPresenter. Success dismisses the LoadingView the
 * request opened and passes the ChatPayData to the view's WeChatSuccess. Errors dismiss it with
 * the message, and token expiry is forwarded to the same LoadingView.
 */
package app.mall.order;

import com.jallalix.me.model.common.ResponseObject;
import com.jallalix.me.model.mall.ChatPayData;

import app.net.callback2.BaseCallback;

/**
 * 微信支付的回调
 */
public class WeChatPayCallback extends BaseCallback<ResponseObject<ChatPayData>> {

    public final WeChatPayPresenter presenter;

    public WeChatPayCallback(WeChatPayPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(ResponseObject<ChatPayData> data) {
        WeChatPayPresenter.getLoadingView(presenter).dismissLoading(null);
        // The fully qualified name separates the view interface in app.mall.callback from this
        // class of the same simple name.
        app.mall.callback.WeChatPayCallback callback = (app.mall.callback.WeChatPayCallback) WeChatPayPresenter.getWeChatPayView(presenter);
        callback.WeChatSuccess(data.getData());
    }

    @Override
    public void onError(String msg, Integer errorCode) {
        WeChatPayPresenter.getErrorLoadingView(presenter).dismissLoading(msg);
    }

    @Override
    public void onTokenInvalid() {
        WeChatPayPresenter.getTokenView(presenter).tokenInvalid();
    }

}
