/*
 * Fetches site info for one user id and routes the reply to a new UserInfoCallback tied to this
 * presenter.
 */
package app.presenter.shop;

import com.jallalix.me.config.ApiUrl;
import com.jallalix.me.model.common.mallcommon.ResponseObjectSet;
import com.jallalix.me.model.pairmodel.UserInfoDatas;

import app.base.request.RequestHolder;
import data.callback.UserDataCallback;
import app.net.callback2.LoadingView;

/**
 * Loads one user's site info. The accessors expose the inherited view and loadingView to
 * UserInfoCallback.
 */
public class UserInfoPresenter extends RequestHolder<UserDataCallback> {
    public UserInfoPresenter(Object tag, LoadingView loadingView, UserDataCallback view) {
        super(tag, loadingView, view);
    }

    public static Object getView(UserInfoPresenter presenter) {
        return presenter.view;
    }

    public static LoadingView getMessageView(UserInfoPresenter presenter) {
        return presenter.loadingView;
    }

    public static LoadingView getTokenView(UserInfoPresenter presenter) {
        return presenter.loadingView;
    }

    public void loadUserInfo(Long userId) {
        // The Long id is joined straight after "userid=", so 1001 gives ApiUrl.userSite() followed
        // by userid=1001, and null gives userid=null. The reply is parsed as a ResponseObjectSet
        // of UserInfoDatas.
        newRequest().url(ApiUrl.userSite() + "userid=" + userId
        ).responseType(ResponseObjectSet.class, UserInfoDatas.class).build().execute(new UserInfoCallback(this));
    }

}
