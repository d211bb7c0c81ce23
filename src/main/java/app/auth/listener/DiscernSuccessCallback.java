/*
 * User-info listener for DiscernPage that, once user info arrives, opens the auth result screen
 * and finishes the page.
 */
package app.auth.listener;

import app.cache.UserSession;

import com.jallalix.me.model.entity.UserInfo;
import com.jallalix.me.module.auth.AuthResultActivity;
import com.jallalix.me.module.auth.DiscernPage;

public class DiscernSuccessCallback implements UserSession.UserInfoListener {
    public final DiscernPage page;

    public DiscernSuccessCallback(DiscernPage discernPage) {
        this.page = discernPage;
    }

    @Override
    public void onUserInfoLoaded(UserInfo userInfo) {
        // needExamine picks the audit result, as in RealNameAuthSuccessCallback.
        AuthResultActivity.start(page.context, page.needExamine ? AuthResultActivity.RESULT_REALNAME_AUDIT : AuthResultActivity.RESULT_REALNAME_SUCCESS);
        // Finishing after starting the result screen removes the form from the back stack, so back
        // does not return to it.
        page.finish();
    }
}
