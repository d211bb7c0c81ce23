/*
 * User-info listener for the real-name auth screen that opens the auth result screen and then
 * finishes the activity.
 */
package app.auth.listener;

import app.cache.UserSession;

import com.jallalix.me.model.entity.UserInfo;
import com.jallalix.me.module.auth.AuthResultActivity;
import com.jallalix.me.module.auth.RealNameAuthActivity;

public class RealNameAuthSuccessCallback implements UserSession.UserInfoListener {
    public final RealNameAuthActivity activity;

    public RealNameAuthSuccessCallback(RealNameAuthActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUserInfoLoaded(UserInfo userInfo) {
        // needExamine true gives RESULT_REALNAME_AUDIT and false gives RESULT_REALNAME_SUCCESS,
        // the same rule DiscernPage's callback uses.
        AuthResultActivity.start(activity.context, activity.needExamine ? AuthResultActivity.RESULT_REALNAME_AUDIT : AuthResultActivity.RESULT_REALNAME_SUCCESS);
        activity.finish();
    }
}
