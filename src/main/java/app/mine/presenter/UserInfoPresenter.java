package app.mine.presenter;

import app.net.callback2.LoadingView;
import app.ui.gallery.AbstractRequestBuilder;

import com.jallalix.me.config.ApiUrl;
import com.jallalix.me.model.common.ResponseObject;
import com.jallalix.me.model.entity.UserInfo;
import com.jallalix.net.common.ApiParams;

/**
 * Every LoadingView accessor returns the one loadingView field, which may be null. The callback
 * null-checks it before use.
 */
public class UserInfoPresenter extends AbstractRequestBuilder<app.user.callback.UserInfoCallback> {
    public UserInfoPresenter(Object tag, LoadingView loadingView, app.user.callback.UserInfoCallback view) {
        super(tag, loadingView, view);
    }

    // Accessors used by UserInfoCallback
    public LoadingView getLoadingView() {
        return loadingView;
    }

    public app.user.callback.UserInfoCallback getView() {
        return view;
    }

    public LoadingView getErrorView() {
        return loadingView;
    }

    public LoadingView getDismissView() {
        return loadingView;
    }

    public LoadingView getEmptyView() {
        return loadingView;
    }

    public LoadingView getTokenView() {
        return loadingView;
    }

    public void loadUserInfo(Long userId,String platform) {
        // The loading view is optional here. Without one, the request still runs and only the view
        // receives the result.
        if(loadingView!=null){
            loadingView.showLoading(null);
        }
        ApiParams params = new ApiParams();
        params.put("userId", userId);
        params.put("platform", platform);
        createRequest().url(ApiUrl.userInfo()).params(params).responseType(ResponseObject.class, UserInfo.class).build().execute(new UserInfoCallback(this));
    }
}
