package app.presenter.shop;

import com.jallalix.me.config.ApiUrl;
import com.jallalix.me.model.common.mallcommon.ResponseObjectSet;
import com.jallalix.me.model.pairmodel.UserInfoDatas;

import app.base.request.RequestHolder;
import data.callback.UserDataCallback;
import app.net.callback2.LoadingView;

/**
 * Loads one user's site info. The accessors expose the inherited target and client to
 * UserInfoCallback.
 */
public class UserInfoPresenter extends RequestHolder<UserDataCallback> {
    public UserInfoPresenter(Object tag, LoadingView loading, UserDataCallback callback) {
        super(tag, loading, callback);
    }

    public static Object getView(UserInfoPresenter presenter) {
        return presenter.target;
    }

    public static LoadingView getMessageView(UserInfoPresenter presenter) {
        return presenter.client;
    }

    public static LoadingView getTokenView(UserInfoPresenter presenter) {
        return presenter.client;
    }

    /**
     * userId is appended directly after the base URL, so a null value becomes "userid=null".
     */
    public void loadUserInfo(Long userId) {
        newRequest().url(ApiUrl.userSite() + "userid=" + userId
        ).responseType(ResponseObjectSet.class, UserInfoDatas.class).build().execute(new UserInfoCallback(this));
    }

}
