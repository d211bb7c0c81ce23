/*
 * Holds the current user's details in a lazily created singleton. getUserInfo serves a static
 * cached UserInfo and reloads it from the JSON in preferences when empty. fetchUserInfo requests
 * fresh data, which UserInfoSaveCallback stores back in memory and in preferences.
 */
package app.cache;

import app.mine.presenter.UserInfoPresenter;
import app.net.callback2.LoadingView;
import app.net.json.JsonUtil;

import com.jallalix.me.application.App;
import com.jallalix.me.config.AppConfig;
import com.jallalix.me.model.entity.UserInfo;
import com.jallalix.me.util.SPUtil;

/**
 * 用户数据
 */
public class UserSession {

    public static UserSession instance;
    public static UserInfo userInfo;

    public UserInfoPresenter userInfoRequest;

    public static UserSession getInstance() {
        if (null == instance) {
            synchronized (UserSession.class) {
                if (null == instance) {
                    instance = new UserSession();
                }
            }
        }

        return instance;
    }

    public UserInfo getUserInfo() {
        if (null == userInfo) {
            String userInfoStr = SPUtil.getString(false, AppConfig.spUserDetailInfoKey(), "");
            // An empty stored string gives null, so callers get null until some user info has been
            // saved.
            userInfo = ("".equals(userInfoStr) ? null : JsonUtil.parseBean(userInfoStr, UserInfo.class));
        }
        return userInfo;
    }

    public static UserInfo setUserInfo(UserInfo info) {
        UserSession.userInfo = info;
        return UserSession.userInfo;
    }

    public UserSession() {
    }

    /** 获取用户信息 */
    public void fetchUserInfo(LoadingView loadingView, UserInfoListener listener) {
        userInfoRequest = new UserInfoPresenter(null, loadingView, new UserInfoSaveCallback(this, listener));
        // Requires a login, because getLoginInfo().getId() supplies the id sent along with "2".
        userInfoRequest.loadUserInfo(App.getInstance().getLoginInfo().getId(), "2");
    }

    /**
     * Changes only the in-memory object, not the JSON in preferences, and needs userInfo loaded
     * already because the static field is used directly.
     */
    public void setHaveHandPwd(boolean haveHandPwd) {
        userInfo.setHaveHandPwd(haveHandPwd);
    }

    public void setHavePayPwd(boolean havePayPwd) {
        userInfo.setHavePayPwd(havePayPwd);
    }

    public interface UserInfoListener {
        void onUserInfoLoaded(UserInfo userInfo);
    }

}
