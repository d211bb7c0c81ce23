/*
 * Tests cancelling an account from the settings screen against a fresh LocalServer. The helpers
 * chain the steps: log in, open the settings, tap cancel, accept the warning dialog, and reach the
 * cancellation screen once it shows the user's phone. Each test then either confirms with a
 * password or meets a refusal. The outcome is checked on both sides: the server's user store and
 * cancellation records, and the app's stored login and open screens.
 */
package com.jallalix.me;

import android.app.Dialog;

import com.jallalix.anew.activity.DistroyAccount;
import com.jallalix.anew.activity.IndexActivity;
import com.jallalix.me.application.App;
import com.jallalix.me.module.user.LoginActivity;
import com.jallalix.me.module.user.SettingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.rules.TestRule;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.LocalServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AccountCancelTest {
    /**
     * A single phone is shared by all three tests. Each test adds this user to the newly started
     * server itself.
     */
    private static final String PHONE = "13900000007";
    private static final String PASSWORD = "abc123";

    private LocalServer server;

    @Rule
    public final TestRule clock = BankCardRoute.clock();

    @Before
    public void startServer() {
        server = LocalServer.start();
        MeRoute.forgetLogin();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Logs in, opens the settings from the "me" tab and taps "cancel the account". */
    private SettingActivity tapCancelInSettings() throws Exception {
        // MeRoute.meTab logs this phone in, so the user must already exist on the server.
        IndexActivity index = MeRoute.meTab(PHONE, PASSWORD);
        index.findViewById(R.id.iv_user_center_setting).performClick();
        SettingActivity setting = (SettingActivity) MeRoute.next();
        setting.cancellation.performClick();
        return setting;
    }

    /** Past the settings' warning: the cancellation screen, with the user's phone shown. */
    private DistroyAccount openCancelScreen() throws Exception {
        tapCancelInSettings();
        Dialog warning = MeRoute.prompt();
        // Checks that the dialog is the cancel warning, not the refusal that
        // aPhoneCancelledOnceCannotBeCancelledAgain expects at the same step.
        assertTrue(MeRoute.text(warning, R.id.dialog_content_tv).startsWith("注销账户操作"));
        warning.findViewById(R.id.dialog_right_tv).performClick();
        DistroyAccount screen = (DistroyAccount) MeRoute.next();
        // The phone number is filled in after the screen opens, so the test waits for it rather
        // than reading the text at once.
        assertTrue(Launch.waitUntil(() -> PHONE.contentEquals(screen.phoneNum.getText())));
        return screen;
    }

    @Test
    public void cancellingWithThePasswordRemovesTheAccountAndGoesBackToLogin() throws Exception {
        server.store.addUser(PHONE, PASSWORD, "注销用户");
        DistroyAccount screen = openCancelScreen();
        screen.modifyLoginPassEtNewPass.setText(PASSWORD);
        screen.modifyLoginPassTvConfirm.performClick();
        // Confirming takes two steps: the screen's button opens a prompt, and only that prompt's
        // right button sends the cancellation.
        MeRoute.prompt().findViewById(R.id.dialog_right_tv).performClick();

        assertSame(LoginActivity.class, MeRoute.next().getClass());
        assertNull(server.store.userByPhone(PHONE));
        assertTrue(server.settings.isCancelled(PHONE));
        // The app's stored login must be gone too, not only the server's user.
        assertNull(App.getInstance().peekLoginInfo());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void emptyOrWrongPasswordKeepsTheAccount() throws Exception {
        server.store.addUser(PHONE, PASSWORD, "注销用户");
        DistroyAccount screen = openCancelScreen();
        // Kept so the test can prove that an empty password opens no new dialog and only shows a
        // toast.
        Dialog before = ShadowDialog.getLatestDialog();

        screen.modifyLoginPassTvConfirm.performClick();
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        assertSame(before, ShadowDialog.getLatestDialog());

        screen.modifyLoginPassEtNewPass.setText("wrong1");
        screen.modifyLoginPassTvConfirm.performClick();
        MeRoute.prompt().findViewById(R.id.dialog_right_tv).performClick();
        // The wrong-password answer comes from the server, so the test waits for its toast.
        assertTrue(Launch.waitUntil(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast())));
        // One cancel application is still recorded, yet the account, the app's login and the
        // screen all stay.
        assertEquals(1, server.settings.cancelApplications().size());
        assertNotNull(server.store.userByPhone(PHONE));
        assertNotNull(App.getInstance().peekLoginInfo());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void aPhoneCancelledOnceCannotBeCancelledAgain() throws Exception {
        server.store.addUser(PHONE, PASSWORD, "注销用户");
        DistroyAccount screen = openCancelScreen();
        screen.modifyLoginPassEtNewPass.setText(PASSWORD);
        screen.modifyLoginPassTvConfirm.performClick();
        MeRoute.prompt().findViewById(R.id.dialog_right_tv).performClick();
        // The cancellation finishes asynchronously, so the test waits for the server's record
        // before starting the second round.
        assertTrue(Launch.waitUntil(() -> server.settings.isCancelled(PHONE)));
        // Clearing the started activities and the login makes the second round begin like a new
        // session, so MeRoute.next() does not pick up the login screen opened by the first round.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        MeRoute.forgetLogin();

        // The phone registers anew; the server then refuses a second cancellation at the status query.
        server.store.addUser(PHONE, PASSWORD, "新用户");
        tapCancelInSettings();
        Dialog refusal = MeRoute.prompt();
        // On a second attempt the server refuses at the status query, so the refusal shows in
        // place of the warning dialog.
        assertEquals("该手机号已注销过一次，不能再次注销", MeRoute.text(refusal, R.id.dialog_content_tv));
        refusal.findViewById(R.id.dialog_center_tv).performClick();
        assertFalse(refusal.isShowing());
        // Closing the refusal with its centre button opens no cancellation screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
