package com.jallalix.me;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import app.cache.UserSession;
import app.dialog.PromptDialog;

import com.jallalix.anew.activity.IndexActivity;
import com.jallalix.me.application.App;
import com.jallalix.me.config.AppConfig;
import com.jallalix.me.module.user.LoginActivity;
import com.jallalix.me.util.SPUtil;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

/**
 * The route the settings, feedback and account jobs share: log in on the login screen, land on
 * the main screen and open its "me" tab.
 */
final class MeRoute {
    private MeRoute() {
    }

    /** Forgets the login a previous test left in the app's static fields. */
    static void forgetLogin() {
        App.loginInfo = null;
        UserSession.setUserInfo(null);
    }

    /** Logs in on the login screen (past the first-run guide) and returns the main screen it opens. */
    static IndexActivity logIn(String phone, String password) throws Exception {
        SPUtil.put(true, AppConfig.spIsFirstLauncherKey(), false);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.login_et_phone.setText(phone);
        login.login_et_password.setText(password);
        login.login_tv_login.performClick();
        // The main screen the login opens; a login screen asked for while nobody was logged in
        // yet is passed over.
        final Intent[] index = new Intent[1];
        Launch.waitUntil(() -> {
            Intent started;
            while ((started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (IndexActivity.class.getName().equals(started.getComponent().getClassName())) {
                    index[0] = started;
                }
            }
            return index[0] != null;
        });
        if (index[0] == null) {
            throw new AssertionError("the login opened no main screen; last toast: " + ShadowToast.getTextOfLatestToast());
        }
        return Robolectric.buildActivity(IndexActivity.class, index[0]).setup().get();
    }

    /** Logs in and shows the "me" tab of the main screen. */
    static IndexActivity meTab(String phone, String password) throws Exception {
        IndexActivity index = logIn(phone, password);
        index.findViewById(R.id.index_rb_user_center).performClick();
        Launch.waitUntil(() -> index.findViewById(R.id.iv_user_center_setting) != null
                && index.findViewById(R.id.iv_user_center_setting).isShown());
        // Starts left over from the way here are not answers to what the test taps next.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            Thread.yield();
        }
        return index;
    }

    /** Waits for the activity that the app starts next and builds it. */
    static Activity next() throws Exception {
        final Intent[] next = new Intent[1];
        Launch.waitUntil(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        if (next[0] == null) {
            throw new AssertionError("no activity started; last toast: " + ShadowToast.getTextOfLatestToast());
        }
        Class<? extends Activity> cls = Class.forName(next[0].getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(cls, next[0]).setup().get();
    }

    /** The latest prompt (not a loading dialog) once it shows, or null. */
    static PromptDialog prompt() throws InterruptedException {
        Launch.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof PromptDialog && ShadowDialog.getLatestDialog().isShowing());
        Dialog latest = ShadowDialog.getLatestDialog();
        return latest instanceof PromptDialog && latest.isShowing() ? (PromptDialog) latest : null;
    }

    /** Text of a view of the dialog. */
    static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }
}
