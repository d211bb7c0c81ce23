package app.mine.presenter;

import app.mine.view.UserInfoView;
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
public class UserInfoPresenter extends AbstractRequestBuilder<UserInfoView> {
    public UserInfoPresenter(Object owner, LoadingView view, UserInfoView callback) {
        super(owner, view, callback);
    }

    // Accessors used by UserInfoCallback
    public LoadingView getView() {
        return view;
    }

    public LoadingView getLoadingView() {
        return view;
    }

    public UserInfoView getOwner() {
        return callback;
    }

    public LoadingView getErrorView() {
        return view;
    }

    public LoadingView getDismissView() {
        return view;
    }

    public LoadingView getEmptyView() {
        return view;
    }

    public LoadingView getTokenView() {
        return view;
    }

    public void loadUserInfo(Long userId,String platform) {
        // The view is optional here. Without one, the request still runs and only the owner
        // receives the result.
        if(view!=null){
            view.showLoading(null);
        }
        ApiParams params = new ApiParams();
        params.put("userId", userId);
        params.put("platform", platform);
        createRequest().a(ApiUrl.userInfo()).a(params).a(ResponseObject.class, UserInfo.class).a().a(new UserInfoCallback(this));
    }
}
