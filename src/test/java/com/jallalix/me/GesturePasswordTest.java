/*
 * Tests the gesture lock opened from the security center in two cases: setting a new gesture by
 * drawing it twice, and changing an existing one after the old one is matched. Gestures are drawn
 * by sending synthetic touch events over the 3×3 lock. The saved gesture is then read from the
 * server's user object, which startServer keeps in the user field.
 */
package com.jallalix.me;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import app.cache.UserSession;

import com.jallalix.me.module.security.GesturePassActivity;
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
import static org.robolectric.Shadows.shadowOf;

/** Set and change the gesture password on the gesture lock. */
@RunWith(RobolectricTestRunner.class)
public class GesturePasswordTest {
    private LocalServer server;
    private LocalServer.User user;

    @Rule
    public final TestRule clock = BankCardRoute.clock();

    @Before
    public void startServer() {
        server = LocalServer.start();
        // The live server-side record; tests preset handPassword on it and read the saved value
        // back.
        user = server.store.userByPhone(LocalServer.DEMO_PHONE);
        // Clears any stored login so that open logs in as the demo user.
        SecurityRoute.forgetLogin();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Logs in, opens the security center and taps its gesture entry, returning the screen that
     * starts.
     */
    private GesturePassActivity open() throws Exception {
        SecurityCenterActivity center = SecurityRoute.openSecurityCenter(LocalServer.DEMO_PHONE, LocalServer.DEMO_PASSWORD);
        center.security_center_tv_gesture_pass.performClick();
        return (GesturePassActivity) SecurityRoute.next();
    }

    /** Drags a finger over the lock's points (1-9, row by row) in the given order. */
    private static void draw(View lock, String points) {
        // Idles the main looper first so layout has run and the lock has a size.
        shadowOf(Looper.getMainLooper()).idle();
        // The grid is taken as the largest square that fits, centered by the left and top offsets.
        float size = Math.min(lock.getWidth(), lock.getHeight());
        assertTrue("the lock has no size", size > 0);
        float cell = size / 3f;
        float left = (lock.getWidth() - size) / 2f;
        float top = (lock.getHeight() - size) / 2f;
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < points.length(); i++) {
            // Digits 1-9 map to p = 0-8, in column p % 3 and row p / 3, aiming at the cell's
            // center. In a 300×300 lock each cell is 100, so '6' (p = 5) lands at x = 250, y =
            // 150.
            int p = points.charAt(i) - '1';
            float x = left + cell * (p % 3) + cell / 2f;
            float y = top + cell * (p / 3) + cell / 2f;
            // The first point is ACTION_DOWN and the rest ACTION_MOVE, one millisecond apart from
            // a shared down time; an ACTION_UP at the last point ends the gesture.
            lock.dispatchTouchEvent(MotionEvent.obtain(t, t + i, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, x, y, 0));
            if (i == points.length() - 1) {
                lock.dispatchTouchEvent(MotionEvent.obtain(t, t + i + 1, MotionEvent.ACTION_UP, x, y, 0));
            }
        }
    }

    @Test
    public void newGestureIsDrawnTwiceAndSaved() throws Exception {
        GesturePassActivity gesture = open();
        assertEquals("请设置新手势密码", gesture.gesture_pass_tv_tip.getText().toString());

        // Three points are refused as too short.
        draw(gesture.gesture_pass_pgv, "123");
        assertEquals("密码不得少于四位", ShadowToast.getTextOfLatestToast());

        draw(gesture.gesture_pass_pgv, "1236");
        assertEquals("请再次输入新手势密码", gesture.gesture_pass_tv_tip.getText().toString());
        // A different second drawing is refused and sends the tip back to the first step, with
        // nothing saved.
        draw(gesture.gesture_pass_pgv, "1478");
        assertEquals("两次输入手势密码不匹配,请重新输入", ShadowToast.getTextOfLatestToast());
        assertEquals("请设置新手势密码", gesture.gesture_pass_tv_tip.getText().toString());
        assertNull(user.handPassword);

        // Two matching drawings save the gesture and close the screen.
        draw(gesture.gesture_pass_pgv, "1236");
        draw(gesture.gesture_pass_pgv, "1236");
        assertTrue(Launch.waitUntil(gesture::isFinishing));
        assertEquals("设置手势密码成功", ShadowToast.getTextOfLatestToast());
        assertEquals("1236", user.handPassword);
        // The local session also records that a gesture password now exists.
        assertTrue(UserSession.getInstance().getUserInfo().isHaveHandPwd());
    }

    @Test
    public void changingTheGestureFirstChecksTheOldOne() throws Exception {
        // Presetting a gesture makes the screen start by asking for the old one.
        user.handPassword = "1236";
        GesturePassActivity gesture = open();
        assertEquals("请输入手势密码", gesture.gesture_pass_tv_tip.getText().toString());

        draw(gesture.gesture_pass_pgv, "1478");
        // A wrong old gesture shows an error and keeps isOldPassMatch false.
        assertTrue(Launch.waitUntil(() -> "手势密码错误".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(gesture.isOldPassMatch);

        draw(gesture.gesture_pass_pgv, "1236");
        // Once the old gesture matches, the tip moves on to setting a new one.
        assertTrue(Launch.waitUntil(() -> gesture.isOldPassMatch));
        assertEquals("请设置新手势密码", gesture.gesture_pass_tv_tip.getText().toString());
        draw(gesture.gesture_pass_pgv, "7895");
        draw(gesture.gesture_pass_pgv, "7895");
        assertTrue(Launch.waitUntil(gesture::isFinishing));
        assertEquals("7895", user.handPassword);
    }
}
