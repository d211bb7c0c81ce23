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
import org.junit.Test;
import org.junit.runner.RunWith;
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
 * Job 6: fingerprint switches and the fingerprint unlock screen, on a device without a fingerprint
 * reader (the FingerprintIdentify stand-in reports no hardware).
 */
@RunWith(RobolectricTestRunner.class)
public class FingerprintTest {
    private LocalServer server;

    @Before
    public void startServer() {
        server = LocalServer.start();
        SecurityRoute.forgetLogin();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void withoutAReaderTheRowIsHiddenAndTheSwitchesDoNotTurn() throws Exception {
        SecurityCenterActivity center = SecurityRoute.openSecurityCenter(LocalServer.DEMO_PHONE, LocalServer.DEMO_PASSWORD);
        assertEquals(View.GONE, center.security_center_tv_finger_print_pass.getVisibility());

        SPUtil.put(false, AppConfig.spIsOnFingerPrintPayKey(), true);
        FingerPrintManageActivity manage = Robolectric.buildActivity(FingerPrintManageActivity.class).setup().get();
        assertFalse(manage.finger_print_manage_sb_login.isChecked());
        assertTrue(manage.finger_print_manage_sb_pay.isChecked());

        long t = SystemClock.uptimeMillis();
        manage.finger_print_manage_sb_login.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        assertEquals("该设备未录入指纹", ShadowToast.getTextOfLatestToast());
        assertFalse(manage.finger_print_manage_sb_login.isChecked());
        assertFalse(SPUtil.getBoolean(false, AppConfig.spIsOnFingerPrintLoginKey(), false));
        assertNull(manage.fingerPrintTipDialog);
    }

    @Test
    public void unlockScreenWaitsForAFingerAndItsCloseLeadsToLogin() throws Exception {
        SecurityRoute.logIn(LocalServer.DEMO_PHONE, LocalServer.DEMO_PASSWORD);
        FingerPrintValidateActivity validate = Robolectric.buildActivity(FingerPrintValidateActivity.class).setup().get();
        assertEquals("138****0000", validate.finger_print_validate_tv_phone.getText().toString());
        assertTrue(ShadowDialog.getLatestDialog() instanceof PromptDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("通过验证指纹进入", validate.fingerPrintTipDialog.messageText.getText().toString());
        assertFalse(validate.isFinishing());

        validate.finger_print_validate_iv_close.performClick();
        Intent next = SecurityRoute.nextIntent();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(validate.isFinishing());
    }
}
