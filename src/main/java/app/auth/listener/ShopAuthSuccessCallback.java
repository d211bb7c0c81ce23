/*
 * User-info listener for shop auth that opens the auth result screen with RESULT_SHOP and then
 * finishes the shop auth activity.
 */
package app.auth.listener;

import app.cache.UserSession;

import com.jallalix.me.model.entity.UserInfo;
import com.jallalix.me.module.auth.AuthResultActivity;
import com.jallalix.me.module.auth.ShopAuthActivity;

public class ShopAuthSuccessCallback implements UserSession.UserInfoListener {
    public final ShopAuthActivity activity;

    public ShopAuthSuccessCallback(ShopAuthActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUserInfoLoaded(UserInfo userInfo) {
        // The result type is fixed, and the loaded UserInfo is not read.
        AuthResultActivity.start(activity.context, AuthResultActivity.RESULT_SHOP);
        activity.finish();
    }
}
