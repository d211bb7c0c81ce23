/*
 * Starts the app from its launcher twice against LocalServer and follows the activities it opens
 * until one settles. The first start must run under the App application and reach a visible login
 * form. By then it has cached the ad URL the server was given, so the second start passes that
 * list to the login screen in its adv_url extra.
 */
package com.jallalix.me;

import android.app.Activity;
import android.view.View;

import com.jallalix.me.application.App;
import com.jallalix.me.module.user.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.rules.TestRule;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import server.LocalServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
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

    @Test
    public void launcherReachesLoginAndTheNextStartShowsTheServersAds() throws Exception {
        // A single ad is registered before the first start, so the server's ad answer holds
        // exactly this URL.
        server.store.addAd("http://127.0.0.1/ad1.png");
        Activity first = Launch.follow(Launch.startLauncher());
        assertSame(App.getInstance(), RuntimeEnvironment.getApplication());
        assertTrue(first instanceof LoginActivity);
        assertEquals(View.VISIBLE, ((LoginActivity) first).ll_login_content.getVisibility());

        // The first start cached the ads the server answered; the next start hands them to the guide.
        Activity second = Launch.follow(Launch.startLauncher());
        // The extra must match the one-element list exactly, and the login form stays visible on
        // the second start too.
        assertEquals(Collections.singletonList("http://127.0.0.1/ad1.png"),
                second.getIntent().getStringArrayListExtra("adv_url"));
        assertEquals(View.VISIBLE, ((LoginActivity) second).ll_login_content.getVisibility());
    }
}
