/*
 * Runs once the user info has loaded after login: it opens IndexActivity, closes the loading
 * indicator and finishes the login activity, so Back does not return to it.
 */
package app.listener;

import android.content.Intent;

import com.jallalix.anew.activity.AdvActivity;
import com.jallalix.anew.activity.IndexActivity;
import com.jallalix.me.model.entity.UserInfo;

import app.cache.UserSession;

/**
 * 功能描述: 登录成功
 */
public class LoginSuccessCallback implements UserSession.UserInfoListener {
    private final AdvActivity activity;

    public LoginSuccessCallback(AdvActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUserInfoLoaded(UserInfo t) {
        Intent intent = new Intent(activity.context, IndexActivity.class);
        activity.startActivity(intent);
        activity.dismissLoading(null);
        activity.finish();
    }
}
