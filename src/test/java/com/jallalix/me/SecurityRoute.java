package com.jallalix.me;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.cache.UserSession;

import com.jallalix.me.application.App;
import com.jallalix.me.config.AppConfig;
import com.jallalix.me.module.security.SecurityCenterActivity;
import com.jallalix.me.module.user.LoginActivity;
import com.jallalix.me.module.user.SettingActivity;
import com.jallalix.me.util.SPUtil;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

/** Shared steps of the security-centre tests: log in, open the security centre, follow screens. */
final class SecurityRoute {
    private SecurityRoute() {
    }

    /** Forgets the login and user info that static fields keep from an earlier test. */
    static void forgetLogin() {
        App.loginInfo = null;
        UserSession.setUserInfo(null);
    }

    /** Logs in on the login screen and waits for the screen it opens next (home or identity choice). */
    static void logIn(String phone, String password) throws Exception {
        SPUtil.put(true, AppConfig.spIsFirstLauncherKey(), false);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.login_et_phone.setText(phone);
        login.login_et_password.setText(password);
        login.login_tv_login.performClick();
        Intent next = nextIntent();
        if (App.getInstance().peekLoginInfo() == null) {
            throw new AssertionError("not logged in; opened " + next.getComponent() + ", last toast: "
                    + ShadowToast.getTextOfLatestToast());
        }
    }

    /** Logs in, then opens the security centre from the settings screen. */
    static SecurityCenterActivity openSecurityCenter(String phone, String password) throws Exception {
        logIn(phone, password);
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        setting.tv_setting_security_center.performClick();
        return (SecurityCenterActivity) next();
    }

    /** Waits for the next activity started and returns its intent. */
    static Intent nextIntent() throws Exception {
        final Intent[] next = new Intent[1];
        Launch.waitUntil(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        if (next[0] == null) {
            throw new AssertionError("no activity started; last toast: " + ShadowToast.getTextOfLatestToast());
        }
        return next[0];
    }

    /** Waits for the next activity started and builds it. */
    static Activity next() throws Exception {
        Intent intent = nextIntent();
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** True when no activity was started (the queue is left empty). */
    static boolean noneStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() == null;
    }

    /** Clicks the keys of a number keyboard (NumberKeyBoardView) that show the given texts. */
    static void press(View keyboard, String digits) {
        for (char digit : digits.toCharArray()) {
            TextView key = key(keyboard, String.valueOf(digit));
            if (key == null) {
                throw new AssertionError("no key " + digit);
            }
            key.performClick();
        }
    }

    private static TextView key(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = key(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Texts shown in the latest dialog. */
    static String latestDialogTexts() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null ? "" : Launch.visibleTexts(dialog.getWindow().getDecorView()).toString();
    }
}
