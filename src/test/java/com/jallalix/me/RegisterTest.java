/*
 * Tests the registration screen against a local server that is started before each test and
 * stopped after it, under the clock rule used by the other test classes. One test goes from the
 * launcher through login to registration: it requests an SMS code, registers with a referral, then
 * logs in and checks the token. The other tests cover the agreement page, refusals to send a code,
 * and form and server refusals. The server object is the state the tests share with the app: they
 * read the code it issued and its user store to check what the app sent.
 */
package com.jallalix.me;

import android.app.Activity;
import android.webkit.WebView;

import com.jallalix.me.application.App;
import com.jallalix.me.module.common.activity.WebActivity;
import com.jallalix.me.module.user.LoginActivity;
import com.jallalix.me.module.user.RegistActivity;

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
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RegisterTest {
    /**
     * Not registered at the start of a test; formChecksAndServerRefusals ends by asserting the
     * store still has no user for it.
     */
    private static final String PHONE = "13911112222";
    private LocalServer server;

    @Rule
    public final TestRule clock = BankCardRoute.clock();

    @Before
    public void startServer() {
        // A new server per test, so a code or user created in one test is not seen by the next.
        server = LocalServer.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Polls until the latest toast has exactly this text; a false result is turned into a failure
     * by the caller's assertTrue.
     */
    private static boolean toastIs(String text) throws InterruptedException {
        return Launch.waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Fills the form; code null = the code the server "sent" by SMS. */
    private void fill(RegistActivity regist, String phone, String password, String code, String invitation, boolean accept) {
        regist.register_et_phone.setText(phone);
        regist.register_et_password.setText(password);
        // A null code reads the code the server issued for this phone, so a null code only works
        // after the send-code button was clicked for that phone.
        regist.register_et_validate_code.setText(code != null ? code : server.register.code(phone));
        regist.register_et_invitation_code.setText(invitation);
        regist.register_cb_accept.setChecked(accept);
    }

    @Test
    public void registerWithSmsAndReferralCodeThenLogIn() throws Exception {
        // The launcher leads to the login screen, which stays open underneath and is reused for
        // logging in at the end.
        LoginActivity login = (LoginActivity) Launch.follow(Launch.startLauncher());
        login.login_tv_register.performClick();
        RegistActivity regist = (RegistActivity) Launch.follow(login);

        regist.register_et_phone.setText(PHONE);
        regist.register_cdtb.performClick();
        // The server holding a code for PHONE shows the send-code request reached it before the
        // success toast is checked.
        assertTrue(Launch.waitUntil(() -> server.register.code(PHONE) != null));
        assertTrue(toastIs("短信验证码发送成功"));
        // After a successful send the countdown button stays disabled.
        assertFalse(regist.register_cdtb.isEnabled());

        // The invitation field holds the demo user's phone, which is why referrerOf is expected to
        // return DEMO_PHONE below.
        fill(regist, PHONE, "abc123", null, LocalServer.DEMO_PHONE, true);
        regist.register_tv_register.performClick();
        // A successful registration finishes the screen; the toast is checked after that.
        assertTrue(Launch.waitUntil(regist::isFinishing));
        assertTrue(toastIs("注册成功"));
        LocalServer.User user = server.store.userByPhone(PHONE);
        assertEquals("abc123", user.password);
        assertEquals(LocalServer.DEMO_PHONE, server.register.referrerOf(user));

        // Back on the login activity from the start of the test, now with the newly registered
        // account.
        login.login_et_phone.setText(PHONE);
        login.login_et_password.setText("abc123");
        login.login_tv_login.performClick();
        // App keeps the login in a static field, which may hold an earlier test's login.
        assertTrue(Launch.waitUntil(() -> App.getInstance().peekLoginInfo() != null
                && PHONE.equals(App.getInstance().peekLoginInfo().getPhone())));
        // The token the app keeps must be the one the server stored for the new user.
        assertEquals(user.token, App.getInstance().peekLoginInfo().getToken());
    }

    @Test
    public void agreementOpensInWebActivity() throws Exception {
        LoginActivity login = (LoginActivity) Launch.follow(Launch.startLauncher());
        login.login_tv_register.performClick();
        RegistActivity regist = (RegistActivity) Launch.follow(login);
        regist.register_tv_agreement.performClick();
        Activity web = Launch.follow(regist);
        // The message shows which activity opened if it was not a WebActivity.
        assertTrue(String.valueOf(web), web instanceof WebActivity);
        WebView view = ((WebActivity) web).mAgentWeb.getWebCreator().get();
        // The agreement URL is built from the server's base URL, so the page loads from the local
        // server.
        assertEquals(server.url + "share/agreementMydj.htm", shadowOf(view).getLastLoadedUrl());
        // The page served at that URL has to contain the agreement title text.
        assertTrue(PromoteRoute.page(shadowOf(view).getLastLoadedUrl()).contains("用户协议"));
    }

    @Test
    public void sendCodeRefusesEmptyAndRegisteredPhones() throws Exception {
        // Opened directly rather than from the login screen, so only the registration form is
        // under test.
        RegistActivity regist = (RegistActivity) Launch.follow(
                org.robolectric.Robolectric.buildActivity(RegistActivity.class).setup().get());
        // With an empty phone the app refuses before any request is made.
        regist.register_cdtb.performClick();
        assertTrue(toastIs("请输入手机号"));

        regist.register_et_phone.setText(LocalServer.DEMO_PHONE);
        regist.register_cdtb.performClick();
        // A registered phone is refused: no code is stored and the button stays enabled, so no
        // countdown started.
        assertTrue(toastIs("该手机号已注册"));
        assertNull(server.register.code(LocalServer.DEMO_PHONE));
        assertTrue(regist.register_cdtb.isEnabled());
    }

    @Test
    public void formChecksAndServerRefusals() throws Exception {
        // Checks run in a fixed order: agreement unchecked, empty invitation, empty phone, short
        // password. Then two server refusals follow, whose messages appear in the loading view
        // rather than in a toast.
        RegistActivity regist = (RegistActivity) Launch.follow(
                org.robolectric.Robolectric.buildActivity(RegistActivity.class).setup().get());
        regist.register_et_phone.setText(PHONE);
        regist.register_cdtb.performClick();
        assertTrue(toastIs("短信验证码发送成功"));

        fill(regist, PHONE, "abc123", null, LocalServer.DEMO_PHONE, false);
        regist.register_tv_register.performClick();
        assertTrue(toastIs("请阅读用户协议"));

        fill(regist, PHONE, "abc123", null, "", true);
        regist.register_tv_register.performClick();
        // An empty invitation field is answered with the string resource's text, so the test reads
        // it from the resource instead of using a literal.
        assertTrue(toastIs(regist.getString(R.string.register_please_code_hint)));

        fill(regist, "", "abc123", "123456", LocalServer.DEMO_PHONE, true);
        regist.register_tv_register.performClick();
        assertTrue(toastIs("请输入11位有效手机号码"));

        fill(regist, PHONE, "abc", null, LocalServer.DEMO_PHONE, true);
        regist.register_tv_register.performClick();
        assertTrue(toastIs("密码至少包含6个字符"));

        // Builds a code that always differs from the issued one: if the server issued 000000 the
        // test uses 111111, otherwise 000000.
        String wrong = server.register.code(PHONE).equals("000000") ? "111111" : "000000";
        fill(regist, PHONE, "abc123", wrong, LocalServer.DEMO_PHONE, true);
        regist.register_tv_register.performClick();
        // The wait's result is not asserted; the assertEquals that follows fails with the actual
        // text if the message never came.
        Launch.waitUntil(() -> "验证码错误".equals(regist.loading.loadingText.getText().toString()));
        assertEquals("验证码错误", regist.loading.loadingText.getText().toString());

        // An invitation phone with no user behind it.
        fill(regist, PHONE, "abc123", null, "13000000009", true);
        regist.register_tv_register.performClick();
        Launch.waitUntil(() -> "邀请码不存在".equals(regist.loading.loadingText.getText().toString()));
        assertEquals("邀请码不存在", regist.loading.loadingText.getText().toString());

        // After every refusal no user was created and the screen is still open.
        assertNull(server.store.userByPhone(PHONE));
        assertFalse(regist.isFinishing());
    }
}
