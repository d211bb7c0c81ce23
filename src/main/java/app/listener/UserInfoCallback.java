/*
 * Fills the master screen's user section once the user info has loaded: the name and phone are
 * stored on the activity and shown in their text views.
 */
package app.listener;

import com.jallalix.anew.activity.MasterActivity;
import com.jallalix.me.model.entity.UserInfo;

import app.cache.UserSession;

/**
 * 功能描述: 用户信息回调
 */
public class UserInfoCallback implements UserSession.UserInfoListener {

    private final MasterActivity activity;

    public UserInfoCallback(MasterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUserInfoLoaded(UserInfo userInfo) {
        activity.tv_userName = userInfo.getUserName();
        activity.username.setText(activity.tv_userName);
        activity.phone = userInfo.getPhone();
        activity.phoneNum.setText(activity.phone);
    }
}
