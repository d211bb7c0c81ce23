/*
 * Tests choosing between master mode and ordinary-user mode. A user with masterStatus 2 lands on
 * MasterSelectActivity after login, and the choice is stored as "true" or "false" under the
 * isselectmaster preference, which decides where the next launcher start goes. Settings reopen the
 * selection screen; the demo user tapping master gets a toast and stays in ordinary mode.
 */
package com.jallalix.me;

import android.app.Activity;

import com.jallalix.anew.activity.IndexActivity;
import com.jallalix.anew.activity.MasterMainActivity;
import com.jallalix.anew.activity.MasterSelectActivity;
import com.jallalix.me.module.user.SettingActivity;
import com.jallalix.me.util.SPUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.rules.TestRule;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.LocalServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A repair master chooses to work as master or as ordinary user, and switches in settings. */
@RunWith(RobolectricTestRunner.class)
public class IdentityTest {
    private LocalServer server;

    @Rule
    public final TestRule clock = BankCardRoute.clock();

    @Before
    public void startServer() {
        server = LocalServer.start();
        LoginTest.forgetLogin();
    }

    @After
    public void stopServer() {
        server.stop();
        LoginTest.forgetLogin();
    }

    /**
     * Taps the chosen option and then next, and returns the activity that starts.
     */
    private static Activity choose(MasterSelectActivity select, boolean master) throws Exception {
        (master ? select.masterTv : select.userTv).performClick();
        select.next.performClick();
        return Launch.follow(select);
    }

    @Test
    public void aMasterChoosesMasterModeKeepsItAtTheNextStartAndSwitchesBackInSettings() throws Exception {
        // A new user with masterStatus 2, which here is what leads to the selection screen.
        server.store.addUser("13900000001", "654321", "王师傅").masterStatus = 2;
        // An ad makes the next start show the guide countdown, while which the master status arrives.
        server.store.addAd(server.url + "ad1.png");

        // Logs in through the login screen and returns where the login lands.
        Activity landed = LoginTest.logIn(LoginTest.loginScreen(), "13900000001", "654321");
        assertTrue(String.valueOf(landed), landed instanceof MasterSelectActivity);
        Activity main = choose((MasterSelectActivity) landed, true);
        assertTrue(String.valueOf(main), main instanceof MasterMainActivity);
        assertEquals("true", SPUtil.getString(false, "isselectmaster", ""));

        // The next start skips the selection and goes straight to MasterMainActivity.
        Activity next = Launch.follow(Launch.startLauncher());
        assertTrue(String.valueOf(next), next instanceof MasterMainActivity);

        // Settings (reached from the master's "me" tab) switch the identity back to ordinary user.
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        setting.tv_setting_swith_center.performClick();
        Activity select = Launch.follow(setting);
        assertTrue(String.valueOf(select), select instanceof MasterSelectActivity);
        Activity index = choose((MasterSelectActivity) select, false);
        assertTrue(String.valueOf(index), index instanceof IndexActivity);
        // Choosing ordinary user stores "false".
        assertEquals("false", SPUtil.getString(false, "isselectmaster", ""));

        // The next start then goes to IndexActivity.
        next = Launch.follow(Launch.startLauncher());
        assertTrue(String.valueOf(next), next instanceof IndexActivity);
    }

    @Test
    public void anOrdinaryUserCannotChooseMasterMode() throws Exception {
        // The demo user lands on IndexActivity with no selection screen.
        Activity index = LoginTest.logIn(LoginTest.loginScreen(), LocalServer.DEMO_PHONE, LocalServer.DEMO_PASSWORD);
        assertTrue(String.valueOf(index), index instanceof IndexActivity);

        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        setting.tv_setting_swith_center.performClick();
        MasterSelectActivity select = (MasterSelectActivity) Launch.follow(setting);
        select.masterTv.performClick();
        // Tapping master is refused with a toast.
        assertEquals("你还不是师傅哦", ShadowToast.getTextOfLatestToast());
        // Next still continues, to IndexActivity, with "false" stored.
        select.next.performClick();
        Activity after = Launch.follow(select);
        assertTrue(String.valueOf(after), after instanceof IndexActivity);
        assertEquals("false", SPUtil.getString(false, "isselectmaster", ""));
    }
}
