/*
 * Checks daily sign-in with the demo user's login info placed directly on App. The index screen's
 * home tab shows the sign icon and a prompt whose button opens WebActivity on the server's sign-in
 * page for that user. The page itself is fetched over HTTP with fetch, which plays the web view's
 * GETs and form POSTs, to check that one sign-in a day earns SignRoutes.SIGN_POINTS and a repeat
 * earns nothing. Resuming the index screen then shows the signed icon on the home tab and the
 * point total on the me tab.
 */
package com.jallalix.me;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;

import com.jallalix.anew.activity.IndexActivity;
import com.jallalix.me.application.App;
import com.jallalix.me.model.entity.LoginInfo;
import com.jallalix.me.module.common.activity.WebActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.rules.TestRule;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import server.LocalServer;
import server.SignRoutes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    private LocalServer server;
    private LocalServer.User user;

    @Rule
    public final TestRule clock = BankCardRoute.clock();

    @Before
    public void startServer() {
        server = LocalServer.start();
        user = server.store.userByPhone(LocalServer.DEMO_PHONE);
        // Only the id and phone are set; the login screen is never used here.
        LoginInfo info = new LoginInfo();
        info.setId(user.id);
        info.setPhone(user.phone);
        App.getInstance().setLoginInfo(info);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** What the web view gets at url: a GET, or a POST of form when given. */
    private static String fetch(String url, String form) throws Exception {
        // A POST is sent only when form is non-null, with the body encoded as UTF-8 form data.
        HttpURLConnection http = (HttpURLConnection) new URL(url).openConnection();
        if (form != null) {
            http.setRequestMethod("POST");
            http.setDoOutput(true);
            http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = http.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
        }
        // Fails unless the server answered with an HTML content type, before the body is read.
        assertTrue(http.getContentType(), http.getContentType().startsWith("text/html"));
        try (InputStream in = http.getInputStream()) {
            // Collects the whole body in memory and decodes it as UTF-8 in one step, so multi-byte
            // characters split across 4096-byte chunks stay intact.
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }

    /**
     * Returns the resource id that the home fragment's right title-bar drawable was made from, or
     * 0 while there is no drawable, so waits can compare it with R.mipmap.sign or signno.
     */
    private static int iconOf(IndexActivity index) {
        Drawable icon = index.gethomefragment.navigationBarIvRight.getDrawable();
        return icon == null ? 0 : shadowOf(icon).getCreatedFromResId();
    }

    @Test
    public void signingInOnThePageMarksTheDayAndEarnsPoints() throws Exception {
        // Built with an empty intent and taken through setup, so the home tab loads the sign state
        // from the server.
        ActivityController<IndexActivity> controller = Robolectric.buildActivity(IndexActivity.class, new Intent()).setup();
        IndexActivity index = controller.get();
        assertTrue(Launch.waitUntil(() -> iconOf(index) == R.mipmap.sign));

        // Not signed in today: the home tab asks to, and its button opens the sign-in page for this user.
        assertTrue(Launch.waitUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.gosign) != null));
        Dialog ask = ShadowDialog.getLatestDialog();
        ask.findViewById(R.id.gosign).performClick();
        assertFalse(ask.isShowing());
        Intent started = shadowOf(index).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), started.getComponent().getClassName());
        String url = started.getStringExtra("absoluteURL");
        // The URL is the server base followed directly by qdsigneduserid= and the user id.
        assertEquals(server.url + "qdsigneduserid=" + user.id, url);
        // So does the title-bar icon.
        index.image_right.performClick();
        assertEquals(url, shadowOf(index).getNextStartedActivity().getStringExtra("absoluteURL"));
        // Paused here and resumed after the web screen finishes, as leaving for the page and
        // coming back would do.
        controller.pause();
        WebActivity web = Robolectric.buildActivity(WebActivity.class, started).setup().get();
        // The web screen loads exactly the URL from the intent.
        assertEquals(url, shadowOf(web.mAgentWeb.getWebCreator().get()).getLastLoadedUrl());

        // A GET before signing in shows the not-signed message and 0 points.
        String page = fetch(url, null);
        assertTrue(page, page.contains("今日未签到") && page.contains("<b id=\"points\">0</b>"));
        // A POST with userid and sign=1 signs in; the message names SIGN_POINTS, and the total
        // expected in the points element is 10, that is 0 plus the points earned.
        page = fetch(url, "userid=" + user.id + "&sign=1");
        assertTrue(page, page.contains("签到成功，获得" + SignRoutes.SIGN_POINTS + "积分"));
        assertTrue(page, page.contains("今日已签到") && page.contains("<b id=\"points\">10</b>"));
        // A second sign-in on the same day earns nothing.
        page = fetch(url, "userid=" + user.id + "&sign=1");
        assertTrue(page, page.contains("<p id=\"message\">今日已签到</p>") && page.contains("<b id=\"points\">10</b>"));

        // Back on the main screen the home tab shows the day as signed, the me tab the points.
        web.finish();
        controller.resume();
        // After the resume, the icon changes to signno.
        assertTrue(Launch.waitUntil(() -> iconOf(index) == R.mipmap.signno));
        // On the me tab, the points label must read the same 10 with the points suffix.
        index.index_rg.check(R.id.index_rb_user_center);
        assertTrue(Launch.waitUntil(() -> index.userCenterFragment.integral_amount != null
                && "10积分".equals(index.userCenterFragment.integral_amount.getText().toString())));
    }
}
