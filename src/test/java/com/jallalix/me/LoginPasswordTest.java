/*
 * Drives the security centre's change-login-password screen against the local server. Each test
 * logs the demo user in, opens the screen, fills the old, new and confirm fields and taps confirm.
 * It then checks the screen, the latest toast and the password on the server's user record. A
 * server started before each test and stopped after it gives every test a fresh store.
 */
package com.jallalix.me;

import android.view.View;

import com.jallalix.me.module.security.ModifyLoginPassActivity;
import com.jallalix.me.module.security.SecurityCenterActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.rules.TestRule;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.LocalServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Change the login password in the security centre. */
@RunWith(RobolectricTestRunner.class)
public class LoginPasswordTest {
    private LocalServer server;
    /**
     * The server store's record for the demo phone; tests read its password field to see what the
     * server holds after each attempt.
     */
    private LocalServer.User user;

    @Rule
    public final TestRule clock = BankCardRoute.clock();

    @Before
    public void startServer() {
        server = LocalServer.start();
        // The user can only be looked up once the server has started, so this follows the start.
        user = server.store.userByPhone(LocalServer.DEMO_PHONE);
        SecurityRoute.forgetLogin();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private ModifyLoginPassActivity open() throws Exception {
        // Logs in with the demo credentials on the way to the security centre, so a test that
        // changed the password must pass the new one on its next login.
        SecurityCenterActivity center = SecurityRoute.openSecurityCenter(LocalServer.DEMO_PHONE, LocalServer.DEMO_PASSWORD);
        center.security_center_tv_login_pass.performClick();
        ModifyLoginPassActivity modify = (ModifyLoginPassActivity) SecurityRoute.next();
        // Every case fills the old-password field, so the screen must show that row.
        assertEquals(View.VISIBLE, modify.modify_login_pass_ll_old_pass.getVisibility());
        return modify;
    }

    /**
     * Only the tap on confirm checks the fields and sends the request; setting the texts alone
     * does nothing.
     */
    private static void fill(ModifyLoginPassActivity modify, String old, String newPass, String confirm) {
        modify.modify_login_pass_et_old_pass.setText(old);
        modify.modify_login_pass_et_new_pass.setText(newPass);
        modify.modify_login_pass_et_confrim_pass.setText(confirm);
        modify.modify_login_pass_tv_confirm.performClick();
    }

    @Test
    public void changedPasswordIsTheOneThatLogsInNext() throws Exception {
        ModifyLoginPassActivity modify = open();
        fill(modify, LocalServer.DEMO_PASSWORD, "abc123", "abc123");
        // Success closes the screen; the answer reaches it on the main looper, which waitUntil
        // keeps running.
        assertTrue(Launch.waitUntil(modify::isFinishing));
        // The expected toast ends in a space, and the comparison is exact.
        assertEquals("修改密码成功 ", ShadowToast.getTextOfLatestToast());
        assertEquals("abc123", user.password);

        SecurityRoute.forgetLogin();
        // Logging in again with the new password shows the server accepts it.
        SecurityRoute.logIn(LocalServer.DEMO_PHONE, "abc123");
    }

    @Test
    public void wrongOldPasswordIsRefusedByTheServer() throws Exception {
        ModifyLoginPassActivity modify = open();
        fill(modify, "654321", "abc123", "abc123");
        // The server's refusal appears as the loading dialog's text, while the screen stays open
        // and the stored password keeps its old value.
        assertTrue(Launch.waitUntil(() -> "原密码错误".contentEquals(modify.loading.loadingText.getText())));
        assertFalse(modify.isFinishing());
        assertEquals(LocalServer.DEMO_PASSWORD, user.password);
    }

    @Test
    public void mismatchedOrShortNewPasswordsAreNotSent() throws Exception {
        ModifyLoginPassActivity modify = open();
        // Each of these three fills is rejected on the device with a toast, read straight after
        // the tap: a confirm that differs, a five-character new password, then an empty old
        // password.
        fill(modify, LocalServer.DEMO_PASSWORD, "abc123", "abc124");
        assertEquals("新密码和确认密码不匹配", ShadowToast.getTextOfLatestToast());
        fill(modify, LocalServer.DEMO_PASSWORD, "abc12", "abc12");
        assertEquals("新密码至少包含6个字符", ShadowToast.getTextOfLatestToast());
        fill(modify, "", "abc123", "abc123");
        assertEquals("请输入原密码", ShadowToast.getTextOfLatestToast());
        // A hidden loading dialog shows that none of the three sent a request.
        assertFalse(modify.loading.dialog.isShowing());
        assertFalse(modify.isFinishing());
        assertEquals(LocalServer.DEMO_PASSWORD, user.password);
    }
}
