package app.mine.presenter;

import app.net.callback2.LoadingView;
import app.ui.gallery.AbstractRequestBuilder;

import com.jallalix.me.config.ApiUrl;
import com.jallalix.me.model.common.ResponseObject;
import com.jallalix.me.model.entity.UserInfo;
import com.jallalix.net.common.ApiParams;

/**
 * Every LoadingView accessor returns the one view field, which may be null. The callback
 * null-checks it before use.
 */
public class UserInfoPresenter extends AbstractRequestBuilder<app.user.callback.UserInfoCallback> {
    public UserInfoPresenter(Object owner, LoadingView view, app.user.callback.UserInfoCallback callback) {
        super(owner, view, callback);
    }

    // Accessors used by UserInfoCallback
    public LoadingView getView() {
        return options;
    }

    public LoadingView getLoadingView() {
        return options;
    }

    public app.user.callback.UserInfoCallback getOwner() {
        return value;
    }

    public LoadingView getErrorView() {
        return options;
    }

    public LoadingView getDismissView() {
        return options;
    }

    public LoadingView getEmptyView() {
        return options;
    }

    public LoadingView getTokenView() {
        return options;
    }

    public void loadUserInfo(Long userId,String platform) {
        // The view is optional here. Without one, the request still runs and only the owner
        // receives the result.
        if(options!=null){
            options.showLoading(null);
        }
        ApiParams params = new ApiParams();
        params.put("userId", userId);
        params.put("platform", platform);
        createRequest().url(ApiUrl.userInfo()).params(params).responseType(ResponseObject.class, UserInfo.class).build().execute(new UserInfoCallback(this));
    }
}
