package app.auth.listener;

import app.cache.UserSession;

import com.jallalix.me.model.entity.UserInfo;
import com.jallalix.me.module.auth.AuthResultActivity;
import com.jallalix.me.module.auth.MerchantAuthActivity;

/**
 * After user info reloads, shows the merchant result and closes the form.
 */
public class MerchantAuthSuccessCallback implements UserSession.UserInfoListener {
    public final MerchantAuthActivity activity;

    public MerchantAuthSuccessCallback(MerchantAuthActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUserInfoLoaded(UserInfo userInfo) {
        // Result type 3 is used for merchant auth.
        AuthResultActivity.start(activity.context, 3);
        activity.finish();
    }
}
