/*
 * User-info listener for the credit card input screen that finishes the activity once user info is
 * loaded.
 */
package app.auth.listener;

import app.cache.UserSession;

import com.jallalix.me.model.entity.UserInfo;
import com.jallalix.me.module.auth.InputCreditCardActivity;

public class CreditCardBindSuccessCallback implements UserSession.UserInfoListener {
    public final InputCreditCardActivity activity;

    public CreditCardBindSuccessCallback(InputCreditCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUserInfoLoaded(UserInfo userInfo) {
        // The loaded UserInfo is not read; this call only closes the screen.
        activity.finish();
    }
}
