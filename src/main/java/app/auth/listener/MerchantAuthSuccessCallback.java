/*
 * User-info listener for merchant auth that opens the auth result screen with RESULT_MERCHANT and
 * then finishes the merchant auth activity.
 */
package app.auth.listener;

import app.cache.UserSession;

import com.jallalix.me.model.entity.UserInfo;
import com.jallalix.me.module.auth.AuthResultActivity;
import com.jallalix.me.module.auth.MerchantAuthActivity;

public class MerchantAuthSuccessCallback implements UserSession.UserInfoListener {
    public final MerchantAuthActivity activity;

    public MerchantAuthSuccessCallback(MerchantAuthActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUserInfoLoaded(UserInfo userInfo) {
        // The result type is fixed, and the loaded UserInfo is not read.
        AuthResultActivity.start(activity.context, AuthResultActivity.RESULT_MERCHANT);
        activity.finish();
    }
}
