/*
 * Asks the server whether a newer app build exists. checkAppVersion puts the user id, a platform
 * value and the installed version code into ApiParams, posts them to the version-check URL and
 * hands the parsed AppVersionInfo result to AppVersionCheckCallback, which is given this
 * presenter.
 */
package app.account;

import com.jallalix.me.application.App;
import com.jallalix.me.config.ApiUrl;
import com.jallalix.me.model.common.ResponseObject;
import com.jallalix.me.model.entity.AppVersionInfo;
import com.jallalix.me.util.DeviceUtil;
import com.jallalix.net.common.ApiParams;

import app.net.callback2.LoadingView;
import app.ui.gallery.AbstractRequestBuilder;
import app.callback.AppVersionListener;

public class AppVersionPresenter extends AbstractRequestBuilder<AppVersionListener> {
    public AppVersionPresenter(Object tag, LoadingView loadingView, AppVersionListener view) {
        super(tag, loadingView, view);
    }

    /**
     * These static accessors return the inherited loading view and view for a given presenter;
     * getView returns Object, so callers must cast it to AppVersionListener.
     */
    public static LoadingView getLoadingView(AppVersionPresenter presenter) {
        return presenter.loadingView;
    }

    public static Object getView(AppVersionPresenter presenter) {
        return presenter.view;
    }

    /**
     * Shows loading only when a loading view was supplied, so this check can also run without one.
     */
    public void checkAppVersion() {
        if (loadingView != null) {
            loadingView.showLoading("检查更新");
        }
        ApiParams params = new ApiParams();
        long id;
        // Without login info, 1 is sent as userId in place of a real id.
        if (App.getInstance().getLoginInfo() == null) {
            id = 1L;
        } else {
            id = App.getInstance().getLoginInfo().getId();
        }
        params.put("userId", id);
        params.put("platform", 1);
        // The version code string goes through Integer.parseInt, so a non-numeric value throws
        // NumberFormatException before any request is built.
        int versionCode = Integer.parseInt(DeviceUtil.getVersionCode(App.getInstance().getApplicationContext()));
        params.put("versionNo", versionCode);
        createRequest()
                .url(ApiUrl.checkAppVersion())
                .params(params)
                .responseType(ResponseObject.class, AppVersionInfo.class)
                .build()
                .enqueue(new AppVersionCheckCallback(this));
    }

}
