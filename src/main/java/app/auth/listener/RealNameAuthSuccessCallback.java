package app.auth.listener;

import app.cache.UserSession;

import com.jallalix.me.model.entity.UserInfo;
import com.jallalix.me.module.auth.AuthResultActivity;
import com.jallalix.me.module.auth.RealNameAuthActivity;

/**
 * Runs once user info has reloaded after a successful real-name submit.
 */
public class RealNameAuthSuccessCallback implements UserSession.UserInfoListener {
    public final RealNameAuthActivity activity;

    public RealNameAuthSuccessCallback(RealNameAuthActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUserInfoLoaded(UserInfo userInfo) {
        // When needExamine is set, result type 2 is shown; otherwise type 1.
        AuthResultActivity.start(activity.context, activity.needExamine ? 2 : 1);
        activity.finish();
    }
}
