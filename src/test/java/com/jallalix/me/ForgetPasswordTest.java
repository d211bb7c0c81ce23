/*
 * Robolectric tests of the forgotten-password flow, run against a LocalServer that is started
 * before each test and stopped after it. The flow has three steps: ForgetPassActivity asks for an
 * SMS code, checking that code opens ModifyLoginPassActivity in reset mode, and the new password
 * is then submitted. The tests read the server's register and store objects to learn which code
 * was sent and which password was saved, so no real SMS is needed. Server answers arrive
 * asynchronously, so UI results are polled with Launch.waitUntil rather than read at once.
 */
package com.jallalix.me;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.jallalix.me.application.App;
import com.jallalix.me.model.entity.LoginInfo;
import com.jallalix.me.module.security.ForgetPassActivity;
import com.jallalix.me.module.security.ModifyLoginPassActivity;
import com.jallalix.me.module.user.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.rules.TestRule;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.LocalServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ForgetPasswordTest {
    /**
     * The demo account's phone gets a code in these tests, unlike the unknown number tried in the
     * second test.
     */
    private static final String PHONE = LocalServer.DEMO_PHONE;
    private LocalServer server;

    @Rule
    public final TestRule clock = BankCardRoute.clock();

    @Before
    public void startServer() {
        server = LocalServer.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Polls until the latest toast equals the text and returns waitUntil's result, so callers wrap
     * it in assertTrue; only the most recent toast is compared.
     */
    private static boolean toastIs(String text) throws InterruptedException {
        return Launch.waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Opens the reset screen directly with the extras the forget flow passes, skipping the code
     * check; the last test depends on this to show the server refusing an unchecked reset.
     */
    private static ModifyLoginPassActivity openReset(String phone) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ModifyLoginPassActivity.class)
                .putExtra("isTargetForget", true).putExtra("phone", phone);
        return Robolectric.buildActivity(ModifyLoginPassActivity.class, intent).setup().get();
    }

    /**
     * Fills the new and confirm fields and taps confirm; bad pairs are refused with a toast and no
     * request is sent.
     */
    private static void newPassword(ModifyLoginPassActivity modify, String password, String confirm) {
        modify.modify_login_pass_et_new_pass.setText(password);
        modify.modify_login_pass_et_confrim_pass.setText(confirm);
        modify.modify_login_pass_tv_confirm.performClick();
    }

    @Test
    public void resetBySmsCodeThenOnlyTheNewPasswordLogsIn() throws Exception {
        // Starts from the launcher and follows it to the login screen, whose forget link then
        // opens ForgetPassActivity.
        LoginActivity login = (LoginActivity) Launch.follow(Launch.startLauncher());
        login.login_tv_forget_pass.performClick();
        ForgetPassActivity forget = (ForgetPassActivity) Launch.follow(login);

        forget.forget_password_et_phone.setText(PHONE);
        forget.forget_password_cdtb.performClick();
        // Waiting for the server to record a code first proves the request arrived before the
        // toast is checked.
        assertTrue(Launch.waitUntil(() -> server.register.code(PHONE) != null));
        assertTrue(toastIs("短信验证码发送成功"));
        // After a successful send the code button stays disabled while it counts down.
        assertFalse(forget.forget_password_cdtb.isEnabled());

        // The code is read back from the server's register, so it always matches.
        forget.forget_password_et_validate_code.setText(server.register.code(PHONE));
        forget.forget_password_tv_next.performClick();
        Activity next = Launch.follow(forget);
        assertTrue(String.valueOf(next), next instanceof ModifyLoginPassActivity);
        // The forget screen finishes, so going back from the reset screen does not return to it.
        assertTrue(forget.isFinishing());
        ModifyLoginPassActivity modify = (ModifyLoginPassActivity) next;
        // With isTargetForget set, the old-password row is gone and its field is not shown.
        assertEquals(View.GONE, modify.modify_login_pass_ll_old_pass.getVisibility());
        assertFalse(modify.modify_login_pass_et_old_pass.isShown());

        newPassword(modify, "654321", "654321");
        assertTrue(Launch.waitUntil(modify::isFinishing));
        assertTrue(toastIs("修改密码成功 "));
        // Checks the server's stored password, not only the toast.
        assertEquals("654321", server.store.userByPhone(PHONE).password);

        // App keeps the login in a static field, which may hold an earlier test's login.
        LoginInfo before = App.getInstance().peekLoginInfo();
        // Reuses the login screen still open from the start of the test, trying the old demo
        // password first.
        login.login_et_phone.setText(PHONE);
        login.login_et_password.setText(LocalServer.DEMO_PASSWORD);
        login.login_tv_login.performClick();
        // A wrong password shows its error in the loading view's text, not in a toast, and leaves
        // the stored login object the same one.
        assertTrue(Launch.waitUntil(() -> "密码错误".equals(login.loading.loadingText.getText().toString())));
        assertSame(before, App.getInstance().peekLoginInfo());

        login.login_et_password.setText("654321");
        login.login_tv_login.performClick();
        // Success is detected by the login object being replaced, because peekLoginInfo may
        // already be non-null before this login.
        assertTrue(Launch.waitUntil(() -> App.getInstance().peekLoginInfo() != before));
        assertEquals(PHONE, App.getInstance().peekLoginInfo().getPhone());
        // The app's token must be the one the server store holds for this user.
        assertEquals(server.store.userByPhone(PHONE).token, App.getInstance().peekLoginInfo().getToken());
    }

    @Test
    public void codeIsSentOnlyToRegisteredPhonesAndMustMatch() throws Exception {
        // The forget screen is built on its own, without the login screen in front.
        ForgetPassActivity forget = Robolectric.buildActivity(ForgetPassActivity.class).setup().get();
        forget.forget_password_et_phone.setText("13911119999");
        forget.forget_password_cdtb.performClick();
        // Uses waitUntil as a 1.5-second pause that gives the server time to answer; the result is
        // ignored, since only the missing code matters.
        long end = System.currentTimeMillis() + 1500;
        Launch.waitUntil(() -> System.currentTimeMillis() > end);
        assertNull(server.register.code("13911119999"));
        // The failed send leaves the code button enabled.
        assertTrue(forget.forget_password_cdtb.isEnabled());

        forget.forget_password_et_phone.setText(PHONE);
        // Tapping next with an empty code field is refused locally with a toast.
        forget.forget_password_tv_next.performClick();
        assertTrue(toastIs("请输入验证码"));

        forget.forget_password_cdtb.performClick();
        assertTrue(toastIs("短信验证码发送成功"));
        // Picks a code that surely differs from the real one: 111111 if the server sent 000000,
        // otherwise 000000.
        String wrong = server.register.code(PHONE).equals("000000") ? "111111" : "000000";
        forget.forget_password_et_validate_code.setText(wrong);
        forget.forget_password_tv_next.performClick();
        // The server's refusal appears in the loading view's text, and the screen stays open.
        assertTrue(Launch.waitUntil(() -> "验证码错误".equals(forget.loading.loadingText.getText().toString())));
        assertFalse(forget.isFinishing());
        // No activity was started, so the reset screen was never reached.
        assertNull(org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void newPasswordChecksAndResetWithoutCheckedCodeIsRefused() throws Exception {
        ModifyLoginPassActivity modify = openReset(PHONE);
        // Each invalid pair gets its own toast and sends no request.
        newPassword(modify, "654321", "654322");
        assertTrue(toastIs("新密码和确认密码不匹配"));
        newPassword(modify, "6543", "6543");
        assertTrue(toastIs("新密码至少包含6个字符"));

        newPassword(modify, "654321", "654321");
        // With no code checked for this phone on this fresh server, the server refuses the reset.
        assertTrue(Launch.waitUntil(() -> "请先验证手机号".equals(modify.loading.loadingText.getText().toString())));
        assertFalse(modify.isFinishing());
        // The stored password is still the demo one.
        assertEquals(LocalServer.DEMO_PASSWORD, server.store.userByPhone(PHONE).password);
    }
}
