/*
 * Tests the guide LoginActivity shows in front of its login form when the server has start-up ads:
 * one page per ad, a skip countdown, and the skip button. The stored login is cleared before and
 * after each test against a fresh server.
 */
package com.jallalix.me;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.jallalix.me.module.launcher.fragment.GuideFragment;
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

import server.LocalServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The first-run guide pages that LoginActivity builds from the start-up ads. */
@RunWith(RobolectricTestRunner.class)
public class GuideTest {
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

    @Test
    public void theGuideShowsOnePagePerAdCountsDownAndIsSkippedToTheLoginForm() throws Exception {
        // Two ads whose images are served by the local server.
        server.store.addAd(server.url + "ad1.png");
        server.store.addAd(server.url + "ad2.png");
        Launch.follow(Launch.startLauncher()); // this start caches the server's ads

        // The second start builds the guide from the cached ads.
        Launch.startLauncher();
        // A one-element array lets the lambda keep the intent it polls for, since a captured local
        // must be effectively final.
        Intent[] next = new Intent[1];
        assertTrue(Launch.waitUntil(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null));
        // Builds the login screen from the started intent, so it gets the launcher's extras.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next[0]).setup().get();

        assertEquals(View.VISIBLE, login.rl_guide_content.getVisibility());
        assertEquals(View.GONE, login.ll_login_content.getVisibility());
        assertEquals(2, login.guide_pager.getAdapter().getCount());
        for (int i = 0; i < 2; i++) {
            GuideFragment page = (GuideFragment) login.commonFragmentAdapter.getItem(i);
            // Page i shows ad i + 1, passed in the advurl argument, and its view is an ImageView.
            assertEquals(server.url + "ad" + (i + 1) + ".png", page.getArguments().getString("advurl"));
            assertTrue(page.getView() instanceof ImageView);
        }
        // The countdown has to reach "1 跳过", so waitUntil lets time pass.
        assertTrue(Launch.waitUntil(() -> "1 跳过".equals(login.tv_guide_skip.getText().toString())));

        // Skipping hides the guide and shows the login form.
        login.tv_guide_skip.performClick();
        assertTrue(Launch.waitUntil(() -> login.rl_guide_content.getVisibility() == View.GONE));
        assertEquals(View.VISIBLE, login.ll_login_content.getVisibility());
    }
}
