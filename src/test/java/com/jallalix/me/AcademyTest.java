/*
 * Drives a master user through the me tab's academy entry against a fresh LocalServer. The test
 * logs in by putting LoginInfo straight into the App instead of using the login screen. It builds
 * the main screen, waits for the me fragment, then taps the academy entry and one news row, and
 * follows each started activity through MeRoute.next(). The clock rule keeps the app's time moving
 * so that looper runs end.
 */
package com.jallalix.me;

import android.Manifest;

import com.jallalix.anew.activity.MasterMainActivity;
import com.jallalix.me.application.App;
import com.jallalix.me.model.entity.LoginInfo;
import com.jallalix.me.module.news.activity.NewsListActivity;
import com.jallalix.me.module.repair.mend.SkipWebView;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.LocalServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The academy news list of the master's me tab, and an article in the web screen. */
@RunWith(RobolectricTestRunner.class)
public class AcademyTest {
    private LocalServer server;

    @Rule
    public final TestRule clock = BankCardRoute.clock();

    @Before
    public void startServer() {
        // Clears any login left by an earlier test before the server and the app are used.
        MeRoute.forgetLogin();
        server = LocalServer.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void theAcademyNewsOpenInTheWebScreen() throws Exception {
        LocalServer.User master = server.store.addUser("13900000002", "654321", "李师傅");
        master.masterStatus = 2;
        LoginInfo info = new LoginInfo();
        info.setId(master.id);
        info.setAccount(master.phone);
        info.setPhone(master.phone);
        info.setToken("token-" + master.id);
        App.getInstance().setLoginInfo(info);
        // Granted before the main activity is built, so its setup finds these permissions already
        // held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MasterMainActivity main = Robolectric.buildActivity(MasterMainActivity.class).setup().get();
        main.indexRbMy.performClick();
        assertTrue(Launch.waitUntil(() -> main.mastermyfragment != null && main.mastermyfragment.one != null));
        // Empties the queue of started activities, so the next one taken is the screen the academy
        // tap starts.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            Thread.yield();
        }

        main.mastermyfragment.one.performClick();
        NewsListActivity news = (NewsListActivity) MeRoute.next();
        assertTrue(Launch.waitUntil(() -> news.data.size() == 3));
        assertTrue(Launch.visibleTexts(news.mListView).contains("空调维修师傅的安全守则"));

        // Position 1 is the second of the three rows. Its article is expected at academy/2.htm.
        news.mListView.performItemClick(null, 1, 1);
        SkipWebView article = (SkipWebView) MeRoute.next();
        assertEquals(server.url + "academy/2.htm", article.Urls);
        assertEquals("星河讲堂", article.TVtitle);
        // Fetches the article page itself to check that it carries the title the list showed.
        assertTrue(LifeRoute.get(article.Urls).contains("空调维修师傅的安全守则"));
    }
}
