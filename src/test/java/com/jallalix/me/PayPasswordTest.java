/*
 * Robolectric tests that drive the security centre's pay-password flows against an in-process
 * LocalServer. Each test first sets fields on the demo user's server record, then opens the
 * logged-in security centre and taps through the screens. Afterwards it checks both the UI and
 * what the server stored. The first-set, change and recover flows all end on SetPayPassActivity,
 * so they share setNewPassword. pickFromMenu applies only once the user already has a pay
 * password.
 */
package com.jallalix.me;

import android.app.Dialog;
import android.widget.ListView;

import app.cache.UserSession;
import app.dialog.MenuDialog;
import app.dialog.PayPasswordDialog;

import com.jallalix.me.module.security.FindPayPassActivity;
import com.jallalix.me.module.security.ModifyPayPassActivity;
import com.jallalix.me.module.security.SecurityCenterActivity;
import com.jallalix.me.module.security.SetPayPassActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.rules.TestRule;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.LocalServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Set, change and recover the pay password from the security centre. */
@RunWith(RobolectricTestRunner.class)
public class PayPasswordTest {
    private LocalServer server;
    /**
     * The server's own record of the demo user: tests write realAuth and payPassword before
     * opening screens and read payPassword afterwards to see what the app sent.
     */
    private LocalServer.User user;

    @Rule
    public final TestRule clock = BankCardRoute.clock();

    @Before
    public void startServer() {
        server = LocalServer.start();
        user = server.store.userByPhone(LocalServer.DEMO_PHONE);
        // Passed real-name auth is the default so the pay-password entry proceeds;
        // payPasswordNeedsPassedRealNameAuth sets 0 to get the review-pending dialog instead.
        user.realAuth = 1;
        SecurityRoute.forgetLogin();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private SecurityCenterActivity center() throws Exception {
        // Logs in with the demo credentials and returns the security centre screen, so every test
        // starts from the same place.
        return SecurityRoute.openSecurityCenter(LocalServer.DEMO_PHONE, LocalServer.DEMO_PASSWORD);
    }

    /** Opens the find / modify menu of a user who has a pay password and picks an item. */
    private static void pickFromMenu(SecurityCenterActivity center, int position) {
        // With a pay password set, this tap shows a two-item MenuDialog instead of opening a
        // screen; the tests use position 0 for FindPayPassActivity and 1 for
        // ModifyPayPassActivity.
        center.security_center_tv_pay_pass.performClick();
        Dialog menu = ShadowDialog.getLatestDialog();
        assertTrue(menu instanceof MenuDialog);
        ListView items = menu.findViewById(R.id.menu_dialog_mlv);
        assertEquals(2, items.getAdapter().getCount());
        // performItemClick needs a row view, so one is built with getView and a null convert view;
        // the position doubles as the item id.
        items.performItemClick(items.getAdapter().getView(position, null, items), position, position);
    }

    /** Types the new password twice on the pay-password keyboards, asks for the SMS code and sends it. */
    private void setNewPassword(SetPayPassActivity set, String newPass, boolean rightCode) throws Exception {
        set.set_pay_pass_et_newPass.performClick();
        // Each field tap opens its own PayPasswordDialog, so the latest dialog is fetched again
        // after every tap rather than reused.
        SecurityRoute.press(((PayPasswordDialog) ShadowDialog.getLatestDialog()).keyboard, newPass);
        set.set_pay_pass_et_confrim_pass.performClick();
        SecurityRoute.press(((PayPasswordDialog) ShadowDialog.getLatestDialog()).keyboard, newPass);
        assertEquals(newPass, set.set_pay_pass_et_newPass.getText().toString());
        assertEquals(newPass, set.set_pay_pass_et_confrim_pass.getText().toString());

        set.set_pay_pass_cdtb.performClick();
        // The code is read from the server only after the success toast, since that is when the
        // request has reached it.
        assertTrue(Launch.waitUntil(() -> "短信验证码发送成功".equals(ShadowToast.getTextOfLatestToast())));
        String code = server.register.code(LocalServer.DEMO_PHONE);
        // A wrong code must still be six digits and must differ from the real one: a real code
        // "482913" gives "000000", and a real "000000" gives "111111".
        set.set_pay_pass_et_validate_code.setText(rightCode ? code : code.equals("000000") ? "111111" : "000000");
        set.find_pay_pass_tv_next.performClick();
    }

    @Test
    public void firstPayPasswordIsSetWithTheSmsCode() throws Exception {
        SecurityCenterActivity center = center();
        center.security_center_tv_pay_pass.performClick();
        SetPayPassActivity set = (SetPayPassActivity) SecurityRoute.next();
        // bizType is 2 for a first set and after the identity check, and 1 when reached from the
        // change flow.
        assertEquals(2, set.bizType);

        setNewPassword(set, "246810", true);
        assertTrue(Launch.waitUntil(set::isFinishing));
        assertEquals("设置支付密码成功", ShadowToast.getTextOfLatestToast());
        assertEquals("246810", user.payPassword);
        assertTrue(UserSession.getInstance().getUserInfo().isHavePayPwd());
    }

    @Test
    public void wrongSmsCodeLeavesThePayPasswordUnset() throws Exception {
        SecurityCenterActivity center = center();
        center.security_center_tv_pay_pass.performClick();
        SetPayPassActivity set = (SetPayPassActivity) SecurityRoute.next();
        setNewPassword(set, "246810", false);
        // A refused code shows in the loading dialog's text, not a toast; the screen stays open
        // and the server keeps no password.
        assertTrue(Launch.waitUntil(() -> "验证码错误".contentEquals(set.loading.loadingText.getText())));
        assertFalse(set.isFinishing());
        assertNull(user.payPassword);
    }

    @Test
    public void changeNeedsTheCurrentPayPassword() throws Exception {
        // A stored password makes the centre offer the find/change menu instead of the set screen.
        user.payPassword = "111111";
        SecurityCenterActivity center = center();
        pickFromMenu(center, 1);
        ModifyPayPassActivity modify = (ModifyPayPassActivity) SecurityRoute.next();

        // Six digits on the change screen's keyboard send the current password for checking; the
        // wrong one starts no screen.
        SecurityRoute.press(modify.modify_pay_pass_nkbv, "999999");
        assertTrue(Launch.waitUntil(() -> "支付密码错误".contentEquals(modify.loading.loadingText.getText())));
        assertTrue(SecurityRoute.noneStarted());

        // The error dialog is closed before the second attempt on the same keyboard.
        modify.loading.dialog.dismiss();
        SecurityRoute.press(modify.modify_pay_pass_nkbv, "111111");
        SetPayPassActivity set = (SetPayPassActivity) SecurityRoute.next();
        assertTrue(modify.isFinishing());
        assertEquals(1, set.bizType);
        // The accepted old password travels to the set screen in payPwd.
        assertEquals("111111", set.payPwd);

        setNewPassword(set, "135790", true);
        assertTrue(Launch.waitUntil(set::isFinishing));
        assertEquals("135790", user.payPassword);
    }

    @Test
    public void forgottenPayPasswordIsResetAfterTheIdentityCheck() throws Exception {
        user.payPassword = "111111";
        user.userName = "张三";
        // The name and ID number stored here are what the recover screen shows and what the typed
        // ID is matched against.
        server.security.setCertId(user, "110101199001011234");
        SecurityCenterActivity center = center();
        pickFromMenu(center, 0);
        FindPayPassActivity find = (FindPayPassActivity) SecurityRoute.next();
        assertEquals(LocalServer.DEMO_PHONE, find.find_pay_pass_tv_phone.getText().toString());
        assertEquals("张三", find.find_pay_pass_tv_name.getText().toString());

        find.find_pay_pass_tv_next.performClick();
        // An empty ID number is refused with a toast before anything is sent.
        assertEquals("请输入身份证号", ShadowToast.getTextOfLatestToast());
        find.find_pay_pass_et_cerId.setText("110101199001019999");
        find.find_pay_pass_tv_next.performClick();
        assertTrue(Launch.waitUntil(() -> "身份信息不匹配".contentEquals(find.loading.loadingText.getText())));
        assertTrue(SecurityRoute.noneStarted());

        find.loading.dialog.dismiss();
        find.find_pay_pass_et_cerId.setText("110101199001011234");
        find.find_pay_pass_tv_next.performClick();
        SetPayPassActivity set = (SetPayPassActivity) SecurityRoute.next();
        assertEquals(2, set.bizType);
        // Recovering carries no old password, unlike the change flow.
        assertNull(set.payPwd);
        setNewPassword(set, "864200", true);
        assertTrue(Launch.waitUntil(set::isFinishing));
        assertEquals("864200", user.payPassword);
    }

    @Test
    public void payPasswordNeedsPassedRealNameAuth() throws Exception {
        user.realAuth = 0;
        SecurityCenterActivity center = center();
        center.security_center_tv_pay_pass.performClick();
        // The dialog texts double as the assertion message, so a failure shows what the dialog
        // said.
        assertTrue(SecurityRoute.latestDialogTexts(), SecurityRoute.latestDialogTexts().contains("实名认证正在审核中"));
        assertTrue(SecurityRoute.noneStarted());
    }
}
