package app.user.ui;

import com.jallalix.me.model.entity.UserInfo;
import com.jallalix.me.module.user.LoginActivity;

import app.cache.UserSession;

/**
 * Forwards the loaded user info event to the login activity, which then fetches the user or master
 * state and navigates.
 */
public class LoginUserInfoListener implements UserSession.UserInfoListener {

    public final LoginActivity activity;

    public LoginUserInfoListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUserInfoLoaded(UserInfo userInfo) {
        // Passing true asks the activity to navigate once the result arrives.
        activity.getUserOrMaster(true);
    }
}
