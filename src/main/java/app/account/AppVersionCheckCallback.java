package app.account;

import app.callback.AppVersionListener;
import app.net.callback2.BaseCallback;
import com.jallalix.me.model.common.ResponseObject;
import com.jallalix.me.model.entity.AppVersionInfo;

/**
 * Reply handler for a version check; the view is told on success only, even when the data is null.
 */
public class AppVersionCheckCallback extends BaseCallback<ResponseObject<AppVersionInfo>> {
    public final AppVersionPresenter presenter;

    public AppVersionCheckCallback(AppVersionPresenter appVersionPresenter) {
        this.presenter = appVersionPresenter;
    }

    @Override
    public void onSuccess(ResponseObject<AppVersionInfo> entity) {
        // The loading view is touched only when the presenter's loading view is non-null.
        if (AppVersionPresenter.getLoadingView(presenter) != null) {
            // A pending update closes loading silently; null data counts as no update and shows
            // the up-to-date message.
            if (entity.getData() != null && entity.getData().isUpdate()) {
                if (entity.getData().isUpdate()) {
                    AppVersionPresenter.getLoadingView(presenter).dismissLoading(null);
                }
            } else {
                AppVersionPresenter.getLoadingView(presenter).dismissLoading("已经是最新版本");
            }
        }
        ((AppVersionListener) AppVersionPresenter.getView(presenter)).resultCheckAppVersion(entity.getData());
    }

    @Override
    public void onError(String errorMsg, Integer errorCode) {
        // Errors and token expiry reach only the loading view, never the view.
        if (AppVersionPresenter.getLoadingView(presenter) != null) {
            AppVersionPresenter.getLoadingView(presenter).dismissLoading(errorMsg);
        }
    }

    @Override
    public void onTokenInvalid() {
        if (AppVersionPresenter.getLoadingView(presenter) != null) {
            AppVersionPresenter.getLoadingView(presenter).tokenInvalid();
        }
    }
}
