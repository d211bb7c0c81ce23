package com.jallalix.me;

import android.app.Activity;
import android.view.View;

import com.jallalix.anew.activity.IndexActivity;
import com.jallalix.me.module.index.fragment.DiscFragment;

import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import server.LocalServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The route the life-tab jobs share: the logged-in user's main screen, its life tab (生活), and
 * the entries of that tab; plus reading a web page the way a web view would.
 */
final class LifeRoute {
    private LifeRoute() {
    }

    /** The main screen of the user, logged in already, showing the life tab with the server's entries. */
    static DiscFragment lifeTab(LocalServer.User user) throws Exception {
        IndexActivity index = IndexTabsTest.open(user);
        index.findViewById(R.id.index_rb_user_buy).performClick();
        if (!IndexTabsTest.settle(() -> index.userBuyFragment != null && index.userBuyFragment.news != null
                && "每日新闻".equals(index.userBuyFragment.news.getText().toString()))) {
            throw new AssertionError("the life tab did not show the server's entries");
        }
        // Starts left over from the way here are not answers to what the test taps next.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            Thread.yield();
        }
        return index.userBuyFragment;
    }

    /** Taps an entry of the life tab and returns the screen it opens. */
    static Activity tap(View entry) throws Exception {
        entry.performClick();
        return MeRoute.next();
    }

    /** The page at url, as the web view loads it. */
    static String get(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }

    /** The address of the page's link whose text is text, made absolute against the page's base. */
    static String link(String html, String base, String text) {
        Matcher m = Pattern.compile("<a href=\"([^\"]*)\">([^<]*)</a>").matcher(html);
        while (m.find()) {
            if (m.group(2).equals(text)) {
                return base + m.group(1).replace("&amp;", "&");
            }
        }
        throw new AssertionError("no link \"" + text + "\" on the page");
    }
}
