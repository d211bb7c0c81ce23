/*
 * Routes the outcome of one advert-list request back to the screen that started it: the response
 * data goes to the request's view, while error messages and token expiry go to the request's
 * loading view.
 */
package app.advert.request;

import com.jallalix.me.model.common.ResponseArray;
import com.jallalix.me.model.entity.AdvertInfo;

import app.net.callback2.BaseCallback;

public class AdvertListCallback extends BaseCallback<ResponseArray<AdvertInfo>> {
    public final AdvertListRequest request;

    public AdvertListCallback(AdvertListRequest request) {
        this.request = request;
    }

    /**
     * getView returns Object, so the cast assumes the request's view is an app.auth.callback.AdvertListCallback.
     */
    @Override
    public void onSuccess(ResponseArray<AdvertInfo> response) {
        ((app.auth.callback.AdvertListCallback) AdvertListRequest.getView(request)).resultAdvertList(response.getData());
    }

    @Override
    public void onError(String message, Integer code) {
        // The numeric code is dropped, and only the message reaches the user.
        AdvertListRequest.getLoadingView(request).showMessage(message);
    }

    @Override
    public void onTokenInvalid() {
        AdvertListRequest.getLoadingView(request).tokenInvalid();
    }
}
