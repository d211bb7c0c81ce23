/*
 * Tests the fingerprint switches and the unlock screen, with the JVM property app.fingerprint
 * choosing how the reader behaves: unset for a device without a reader, and match or nomatch for
 * an enrolled finger. stopServer clears the property so it does not carry into the next test.
 * Switch state is checked both on the widgets and in the values SPUtil stores, and the switches
 * are driven by raw touch events rather than clicks.
 */
package com.jallalix.me;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import app.dialog.PromptDialog;

import com.jallalix.me.config.AppConfig;
import com.jallalix.me.module.security.FingerPrintManageActivity;
import com.jallalix.me.module.security.FingerPrintValidateActivity;
import com.jallalix.me.module.security.SecurityCenterActivity;
import com.jallalix.me.module.user.LoginActivity;
import com.jallalix.me.util.SPUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.rules.TestRule;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.LocalServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Fingerprint switches and the fingerprint unlock screen, on a device without a fingerprint
 * reader and on one with an enrolled finger (the FingerprintIdentify stand-in's app.fingerprint).
 */
@RunWith(RobolectricTestRunner.class)
public class FingerprintTest {
    private LocalServer server;

    @Rule
    public final TestRule clock = BankCardRoute.clock();

    @Before
    public void startServer() {
        server = LocalServer.start();
        // Forgets login through SecurityRoute, whose openSecurityCenter and logIn log in again as
        // needed.
        SecurityRoute.forgetLogin();
    }

    @After
    public void stopServer() {
        // Cleared before the server stops, so a later test starts with the no-reader behaviour.
        System.clearProperty("app.fingerprint");
        server.stop();
    }

    /**
     * Sends only an ACTION_DOWN at (5, 5) with equal down and event times; the switch tests expect
     * this single event to trigger them.
     */
    private static void touch(View view) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
    }

    @Test
    public void withoutAReaderTheRowIsHiddenAndTheSwitchesDoNotTurn() throws Exception {
        SecurityCenterActivity center = SecurityRoute.openSecurityCenter(LocalServer.DEMO_PHONE, LocalServer.DEMO_PASSWORD);
        // Without a reader, the fingerprint row in the security center is hidden.
        assertEquals(View.GONE, center.security_center_tv_finger_print_pass.getVisibility());

        // The pay key is preset to true to show that the manage screen reads stored state: login
        // unchecked, pay checked.
        SPUtil.put(false, AppConfig.spIsOnFingerPrintPayKey(), true);
        FingerPrintManageActivity manage = Robolectric.buildActivity(FingerPrintManageActivity.class).setup().get();
        assertFalse(manage.finger_print_manage_sb_login.isChecked());
        assertTrue(manage.finger_print_manage_sb_pay.isChecked());

        // On a device without a reader the login switch refuses with a toast, stays off, stores
        // nothing and creates no tip dialog.
        touch(manage.finger_print_manage_sb_login);
        assertEquals("该设备未录入指纹", ShadowToast.getTextOfLatestToast());
        assertFalse(manage.finger_print_manage_sb_login.isChecked());
        assertFalse(SPUtil.getBoolean(false, AppConfig.spIsOnFingerPrintLoginKey(), false));
        assertNull(manage.fingerPrintTipDialog);
    }

    @Test
    public void aMatchingFingerTurnsLoginOnAndUnlocksAndAnotherLeavesPayOff() throws Exception {
        System.setProperty("app.fingerprint", "match");
        SecurityCenterActivity center = SecurityRoute.openSecurityCenter(LocalServer.DEMO_PHONE, LocalServer.DEMO_PASSWORD);
        center.security_center_tv_finger_print_pass.performClick();
        FingerPrintManageActivity manage = (FingerPrintManageActivity) SecurityRoute.next();
        touch(manage.finger_print_manage_sb_login);
        // With a matching finger, the tip dialog announces login; the wait below sees the stored
        // flag turn on.
        assertEquals("即将开启指纹登录", manage.fingerPrintTipDialog.messageText.getText().toString());
        assertTrue(Launch.waitUntil(() -> SPUtil.getBoolean(false, AppConfig.spIsOnFingerPrintLoginKey(), false)));
        assertTrue(manage.finger_print_manage_sb_login.isChecked());
        assertFalse(manage.fingerPrintTipDialog.dialog.isShowing());

        // Switched to a failing finger before touching pay, so the pay switch ends unchecked and
        // unstored.
        System.setProperty("app.fingerprint", "nomatch");
        touch(manage.finger_print_manage_sb_pay);
        assertTrue(Launch.waitUntil(() -> "指纹识别失败".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(manage.fingerPrintTipDialog.dialog.isShowing());
        assertFalse(manage.finger_print_manage_sb_pay.isChecked());
        assertFalse(SPUtil.getBoolean(false, AppConfig.spIsOnFingerPrintPayKey(), false));

        // With fingerprint login on, the unlock screen lets the matching finger in.
        System.setProperty("app.fingerprint", "match");
        // A fresh unlock screen, with login turned on above and a matching finger, finishes on its
        // own.
        FingerPrintValidateActivity validate = Robolectric.buildActivity(FingerPrintValidateActivity.class).setup().get();
        assertTrue(Launch.waitUntil(validate::isFinishing));
        // It closes without starting any other screen.
        assertTrue(SecurityRoute.noneStarted());
    }

    @Test
    public void unlockScreenWaitsForAFingerAndItsCloseLeadsToLogin() throws Exception {
        // Logged in with the property unset, so the unlock screen shows its prompt and keeps
        // waiting for a finger.
        SecurityRoute.logIn(LocalServer.DEMO_PHONE, LocalServer.DEMO_PASSWORD);
        FingerPrintValidateActivity validate = Robolectric.buildActivity(FingerPrintValidateActivity.class).setup().get();
        // The phone is masked, keeping the first three and last four digits.
        assertEquals("138****0000", validate.finger_print_validate_tv_phone.getText().toString());
        assertTrue(ShadowDialog.getLatestDialog() instanceof PromptDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("通过验证指纹进入", validate.fingerPrintTipDialog.messageText.getText().toString());
        assertFalse(validate.isFinishing());

        // Closing the unlock screen starts the login screen and finishes itself.
        validate.finger_print_validate_iv_close.performClick();
        Intent next = SecurityRoute.nextIntent();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(validate.isFinishing());
    }
}
