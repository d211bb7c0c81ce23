/*
 * Handles the user info response: replaces the cached UserInfo, persists it as JSON in preferences
 * and notifies the listener, or clears the login info on a null result.
 */
package app.cache;

import com.jallalix.me.application.App;
import com.jallalix.me.config.AppConfig;
import com.jallalix.me.model.entity.LoginInfo;
import com.jallalix.me.model.entity.UserInfo;
import com.jallalix.me.util.SPUtil;

import app.net.json.JsonUtil;
import app.user.callback.UserInfoCallback;

/**
 * 用户信息保存监听器
 */
public class UserInfoSaveCallback implements UserInfoCallback {

    public final UserSession session;
    public final UserSession.UserInfoListener listener;

    public UserInfoSaveCallback(UserSession session, UserSession.UserInfoListener listener) {
        this.session = session;
        this.listener = listener;
    }

    @Override
    public void resultUserInfo(UserInfo userInfo) {
        // Set before the null check, so a null result also empties the in-memory cache; the
        // listener runs only for a non-null user.
        UserSession.setUserInfo(userInfo);
        if (null != userInfo) {
            String userInfoStr = JsonUtil.toJsonString(userInfo);
            SPUtil.put(false, AppConfig.spUserDetailInfoKey(), userInfoStr);
            if (null != listener) {
                listener.onUserInfoLoaded(userInfo);
            }
        } else {
            App.getInstance().setLoginInfo((LoginInfo) null);
        }
    }

}
