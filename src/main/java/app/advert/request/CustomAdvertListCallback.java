/*
 * Routes the outcome of one custom advert-list request back to its screen: the response data goes
 * to the request's view, and error messages and token expiry go to the request's loading view.
 */
package app.advert.request;

import com.jallalix.me.model.common.ResponseArray;
import com.jallalix.me.model.entity.AdvertInfo;

import app.net.callback2.BaseCallback;

public class CustomAdvertListCallback extends BaseCallback<ResponseArray<AdvertInfo>> {
    public final CustomAdvertListRequest request;

    public CustomAdvertListCallback(CustomAdvertListRequest request) {
        this.request = request;
    }

    /**
     * getView returns Object, so the cast assumes the request's view is an app.auth.callback.AdvertListCallback.
     */
    @Override
    public void onSuccess(ResponseArray<AdvertInfo> response) {
        ((app.auth.callback.AdvertListCallback) CustomAdvertListRequest.getView(request)).resultAdvertList(response.getData());
    }

    @Override
    public void onError(String message, Integer code) {
        // The error code is dropped, and only the message text is shown.
        CustomAdvertListRequest.getLoadingView(request).showMessage(message);
    }

    @Override
    public void onTokenInvalid() {
        CustomAdvertListRequest.getLoadingView(request).tokenInvalid();
    }
}
