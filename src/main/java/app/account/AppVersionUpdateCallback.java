/*
 * Sends the reply to the API version update request from AppVersionUpdatePresenter.checkAppVersion
 * to the presenter's view or loading view, reaching both through the presenter's static accessors.
 * On success the data goes straight to the listener. On an error the loading view shows the error
 * text, and on token expiry its token handler runs.
 */
package app.account;

import app.callback.ApiVersionUpdateListener;
import app.net.callback2.BaseCallback;
import com.jallalix.me.model.common.ResponseObject;
import com.jallalix.me.model.entity.ApiVersionUpdate;

/**
 * Forwards the update info to the view as returned, without checking it for null.
 */
public class AppVersionUpdateCallback extends BaseCallback<ResponseObject<ApiVersionUpdate>> {
    /**
     * This is the presenter whose view and loading view receive the outcome. It is fixed at
     * construction.
     */
    public final AppVersionUpdatePresenter presenter;

    public AppVersionUpdateCallback(AppVersionUpdatePresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * The presenter hands back its view as Object, so the view is cast to the listener type before
     * the data is passed on.
     */
    @Override
    public void onSuccess(ResponseObject<ApiVersionUpdate> apiVersionUpdateResponseObject) {
        ((ApiVersionUpdateListener) AppVersionUpdatePresenter.getView(presenter)).onGetApiVersionUpdateSuccess(apiVersionUpdateResponseObject.getData());
    }

    @Override
    public void onError(String errorMsg, Integer errorCode) {
        // The error is shown as a message and nothing is dismissed, because checkAppVersion never
        // shows loading.
        AppVersionUpdatePresenter.getErrorView(presenter).showMessage(errorMsg);
    }

    @Override
    public void onTokenInvalid() {
        AppVersionUpdatePresenter.getTokenView(presenter).tokenInvalid();
    }
}
