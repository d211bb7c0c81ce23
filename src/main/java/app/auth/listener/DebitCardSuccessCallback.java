/*
 * User-info listener for the debit card input screen that finishes the activity once user info
 * arrives, without reading the UserInfo itself.
 */
package app.auth.listener;

import app.cache.UserSession;

import com.jallalix.me.model.entity.UserInfo;
import com.jallalix.me.module.auth.InputDebitCardActivity;

public class DebitCardSuccessCallback implements UserSession.UserInfoListener {
    public final InputDebitCardActivity activity;

    public DebitCardSuccessCallback(InputDebitCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUserInfoLoaded(UserInfo userInfo) {
        activity.finish();
    }

}
