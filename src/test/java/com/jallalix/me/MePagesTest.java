/*
 * Robolectric test of the web pages that the "me" tab opens in WebActivity. open taps an entry,
 * builds the started WebActivity, and checks the URL it loaded. It then fetches that page from the
 * local server over HTTP and hands the page's title to the WebView's chrome client, since the
 * shadow WebView renders nothing. It returns the HTML for the tests to check against data seeded
 * on the server. Each test starts a fresh server and clears any login left in static fields.
 */
package com.jallalix.me;

import android.view.View;
import android.webkit.WebView;

import com.jallalix.anew.activity.IndexActivity;
import com.jallalix.me.module.common.activity.WebActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.rules.TestRule;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import server.LocalServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The help and the user's own web pages that the "me" tab opens in WebActivity. */
@RunWith(RobolectricTestRunner.class)
public class MePagesTest {
    private LocalServer server;
    /** The web screen the last open(...) showed. */
    private WebActivity lastWeb;

    @Rule
    public final TestRule clock = BankCardRoute.clock();

    @Before
    public void startServer() {
        server = LocalServer.start();
        // Clears the static login so a login from an earlier test does not carry into this one.
        MeRoute.forgetLogin();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Taps the entry on the me tab and loads the page the web screen asks for, as its WebView
     * would: fetched from the server, its title handed to the screen. Returns the page's HTML.
     */
    private String open(IndexActivity index, int entry, String expectedPath) throws Exception {
        // The entry id must be a view on the shown "me" tab; the click must start WebActivity, or
        // the cast on the next line fails.
        index.findViewById(entry).performClick();
        WebActivity web = (WebActivity) MeRoute.next();
        WebView view = web.mAgentWeb.getWebCreator().get();
        // The shadow records the URL without fetching it, so the page is fetched below by hand.
        String url = shadowOf(view).getLastLoadedUrl();
        assertEquals(server.url + expectedPath, url);

        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        assertEquals(200, connection.getResponseCode());
        assertTrue(connection.getContentType().startsWith("text/html"));
        String html;
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // read returns -1 at the end of the stream, which ends the loop; each pass appends
            // only the n bytes just read.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            // Decoded as UTF-8 whatever charset the content type names.
            html = new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
        // The non-greedy group stops at the first "</title>", so only the first title is taken.
        Matcher title = Pattern.compile("<title>(.*?)</title>").matcher(html);
        assertTrue(title.find());
        // Calls onReceivedTitle as a loaded page would, so the screen sets its title text.
        shadowOf(view).getWebChromeClient().onReceivedTitle(view, title.group(1));
        assertEquals(title.group(1), web.tv_title.getText().toString());
        // Kept so the tests can check which buttons this page's screen shows.
        lastWeb = web;
        return html;
    }

    @Test
    public void helpPageOpensWithSharing() throws Exception {
        IndexActivity index = MeRoute.meTab(LocalServer.DEMO_PHONE, LocalServer.DEMO_PASSWORD);
        // The help page shows the share button and hides the save button.
        String html = open(index, R.id.tv_user_center_help, "help?userId=1");
        assertTrue(html.contains("<title>帮助中心</title>"));
        assertTrue(html.contains("如何注销账号"));
        assertEquals(View.VISIBLE, lastWeb.tv_share.getVisibility());
        assertEquals(View.GONE, lastWeb.tv_save.getVisibility());
    }

    @Test
    public void theUsersPagesShowWhatTheServerHoldsForThatUser() throws Exception {
        LocalServer.User me = server.store.userByPhone(LocalServer.DEMO_PHONE);
        // A second user with a prize of their own, to show that a page lists only the logged-in
        // user's data.
        LocalServer.User other = server.store.addUser("13900000016", "123456", "其他用户");
        server.settings.addPrize(me.id, "蓝牙耳机");
        server.settings.addPrize(me.id, "10元话费");
        server.settings.addPrize(other.id, "电饭煲");
        server.settings.addPoints(me.id, 30);
        IndexActivity index = MeRoute.meTab(LocalServer.DEMO_PHONE, LocalServer.DEMO_PASSWORD);

        String prizes = open(index, R.id.prizes_view, "prizeslist?userid=" + me.id);
        // The demo user's two prizes appear in the order added; the other user's prize is absent.
        assertTrue(prizes.contains("<li>蓝牙耳机</li><li>10元话费</li>"));
        assertFalse(prizes.contains("电饭煲"));
        // Unlike the help page, the prizes page hides the share button.
        assertEquals(View.GONE, lastWeb.tv_share.getVisibility());

        String center = open(index, R.id.guoitem, "guocenter?userid=" + me.id);
        assertTrue(center.contains(LocalServer.DEMO_NAME) && center.contains(LocalServer.DEMO_PHONE));

        String points = open(index, R.id.rl_integral, "Signed/index?userid=" + me.id);
        // The 30 points added above appear as the current balance.
        assertTrue(points.contains("当前积分：30"));
    }
}
