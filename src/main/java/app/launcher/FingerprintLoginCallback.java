/*
 * Reacts to user info loaded through UserSession: when the info is non-null it reads the
 * fingerprint-login boolean through SPUtil with a default of false, and null info does nothing.
 */
package app.launcher;

import app.cache.UserSession;

import com.jallalix.me.config.AppConfig;
import com.jallalix.me.model.entity.UserInfo;
import com.jallalix.me.module.launcher.WelcomeLauActivity;
import com.jallalix.me.util.SPUtil;

public class FingerprintLoginCallback implements UserSession.UserInfoListener {

    public final WelcomeLauActivity activity;

    public FingerprintLoginCallback(WelcomeLauActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUserInfoLoaded(UserInfo info) {
        if (info != null) {
            SPUtil.getBoolean(false, AppConfig.spIsOnFingerPrintLoginKey(), false);
        }
    }
}
