/*
 * Robolectric tests of changing the bound phone number from the security center. Setup starts a
 * LocalServer, keeps the server's record of the demo user and forgets any login. open() logs in
 * through the security center and taps its change-phone entry. sendCode() types a number, asks for
 * a code, waits for the success toast and reads back the code the server stored for that number.
 * confirm() fills password and code and submits. Tests cover a successful change seen in three
 * places, a wrong code or password, and numbers that are malformed or already in use.
 */
package com.jallalix.me;

import app.cache.UserSession;

import com.jallalix.me.application.App;
import com.jallalix.me.module.security.ChangePhoneActivity;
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
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Change the bound phone number with an SMS code sent to the new number. */
@RunWith(RobolectricTestRunner.class)
public class ChangePhoneTest {
    /**
     * A number not registered on the server, so it may be bound.
     */
    private static final String NEW_PHONE = "13912345678";
    private LocalServer server;
    private LocalServer.User user;

    @Rule
    public final TestRule clock = BankCardRoute.clock();

    @Before
    public void startServer() {
        server = LocalServer.start();
        // The server's record of the demo user; its phone field shows whether the change took.
        user = server.store.userByPhone(LocalServer.DEMO_PHONE);
        SecurityRoute.forgetLogin();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private ChangePhoneActivity open() throws Exception {
        SecurityCenterActivity center = SecurityRoute.openSecurityCenter(LocalServer.DEMO_PHONE, LocalServer.DEMO_PASSWORD);
        center.security_center_tv_change_phone.performClick();
        return (ChangePhoneActivity) SecurityRoute.next();
    }

    private String sendCode(ChangePhoneActivity change, String phone) throws Exception {
        change.change_phone_et_phone.setText(phone);
        change.change_phone_cdtb.performClick();
        assertTrue(Launch.waitUntil(() -> "短信验证码发送成功".equals(ShadowToast.getTextOfLatestToast())));
        // The code the server stored for this number; it is null when none was sent.
        return server.register.code(phone);
    }

    private static void confirm(ChangePhoneActivity change, String password, String code) {
        change.change_phone_et_login_pass.setText(password);
        change.change_phone_et_validate_code.setText(code);
        change.change_phone_tv_confirm.performClick();
    }

    @Test
    public void newPhoneIsBoundAndLogsIn() throws Exception {
        ChangePhoneActivity change = open();
        // Any code only reaches the server after sendCode has asked for one for NEW_PHONE.
        confirm(change, LocalServer.DEMO_PASSWORD, sendCode(change, NEW_PHONE));
        assertTrue(Launch.waitUntil(change::isFinishing));
        assertEquals("更换手机号成功", ShadowToast.getTextOfLatestToast());
        // The new number must show on the server, in the app's login info and in the session.
        assertEquals(NEW_PHONE, user.phone);
        assertEquals(NEW_PHONE, App.getInstance().getLoginInfo().getPhone());
        assertEquals(NEW_PHONE, UserSession.getInstance().getUserInfo().getPhone());

        // Logging in again with the new number and the old password shows the server accepts it.
        SecurityRoute.forgetLogin();
        SecurityRoute.logIn(NEW_PHONE, LocalServer.DEMO_PASSWORD);
    }

    @Test
    public void wrongCodeOrPasswordKeepsTheOldPhone() throws Exception {
        ChangePhoneActivity change = open();
        String code = sendCode(change, NEW_PHONE);
        // Any code other than the real one.
        confirm(change, LocalServer.DEMO_PASSWORD, code.equals("000000") ? "111111" : "000000");
        assertTrue(Launch.waitUntil(() -> "验证码错误".contentEquals(change.loading.loadingText.getText())));
        // Dismissed so the second attempt is on the same screen.
        change.loading.dialog.dismiss();
        // Right code, wrong password: refused with its own message, and the phone stays.
        confirm(change, "654321", code);
        assertTrue(Launch.waitUntil(() -> "登录密码错误".contentEquals(change.loading.loadingText.getText())));
        assertFalse(change.isFinishing());
        assertEquals(LocalServer.DEMO_PHONE, user.phone);
    }

    @Test
    public void codeIsNotSentToAPhoneInUseOrMalformed() throws Exception {
        // Registers 13700000000 so that it counts as in use.
        server.store.addUser("13700000000", "111111", "别人");
        ChangePhoneActivity change = open();
        // Seven digits: refused with a toast at once, with no wait, so it is checked before any
        // request.
        change.change_phone_et_phone.setText("1370000");
        change.change_phone_cdtb.performClick();
        assertEquals("手机号格式错误", ShadowToast.getTextOfLatestToast());

        change.change_phone_et_phone.setText("13700000000");
        change.change_phone_cdtb.performClick();
        // A number in use is refused by the server, shown in the loading dialog, and no code is
        // stored for it.
        assertTrue(Launch.waitUntil(() -> "该手机号已注册".contentEquals(change.loading.loadingText.getText())));
        assertNull(server.register.code("13700000000"));

        // An empty code is refused at once with a toast.
        confirm(change, LocalServer.DEMO_PASSWORD, "");
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        assertEquals(LocalServer.DEMO_PHONE, user.phone);
    }
}
