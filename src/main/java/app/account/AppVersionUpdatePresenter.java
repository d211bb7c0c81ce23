/*
 * Builds and sends the API version update request with an empty parameter set, expecting a
 * ResponseObject that wraps ApiVersionUpdate. The static accessors let AppVersionUpdateCallback
 * reach the protected view and loading view once the reply arrives.
 */
package app.account;

import com.jallalix.me.config.ApiUrl;
import com.jallalix.me.model.common.ResponseObject;
import com.jallalix.me.model.entity.ApiVersionUpdate;
import com.jallalix.net.common.ApiParams;

import app.callback.ApiVersionUpdateListener;
import app.net.callback2.LoadingView;
import app.ui.gallery.AbstractRequestBuilder;

public class AppVersionUpdatePresenter extends AbstractRequestBuilder<ApiVersionUpdateListener> {

    public AppVersionUpdatePresenter(Object tag, LoadingView loadingView, ApiVersionUpdateListener view) {
        super(tag, loadingView, view);
    }

    public static Object getView(AppVersionUpdatePresenter presenter) {
        return presenter.view;
    }

    /**
     * getErrorView and getTokenView both return the same loading view. The two names only mark
     * which callback path uses it.
     */
    public static LoadingView getErrorView(AppVersionUpdatePresenter presenter) {
        return presenter.loadingView;
    }

    public static LoadingView getTokenView(AppVersionUpdatePresenter presenter) {
        return presenter.loadingView;
    }

    public void checkAppVersion() {
        ApiParams params = new ApiParams();
        // A new callback holding this presenter is built for each call, so each reply goes to the
        // view and loading view given at construction.
        createRequest().url(ApiUrl.apiVersionUpdate()).params(params).responseType(ResponseObject.class, ApiVersionUpdate.class).build().execute(new AppVersionUpdateCallback(this));
    }
}
