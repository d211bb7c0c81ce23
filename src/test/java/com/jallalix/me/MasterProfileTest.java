/*
 * Robolectric test that seeds a local server with a master and three orders that master served,
 * logs in through MasterRoute, and checks the figures, name and phone on the master's "me" tab. It
 * then checks that the rules entry starts a web page, that the service entry starts a dial, and
 * that sharing loads the recruitment page and offers a share dialog. Each test gets a fresh
 * LocalServer in startServer and stops it in stopServer, and the clock rule from BankCardRoute
 * wraps the test.
 */
package com.jallalix.me;

import android.app.Dialog;
import android.content.Intent;

import com.jallalix.anew.activity.MasterMainActivity;
import com.jallalix.anew.activity.MasterShare;
import com.jallalix.anew.fragment.MasterMyFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.rules.TestRule;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import app.dialog.ShareDialog;
import server.LocalServer;
import server.RepairRoutes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The master's profile (figures, rules, service line) and sharing the recruitment page. */
@RunWith(RobolectricTestRunner.class)
public class MasterProfileTest {
    private LocalServer server;
    private LocalServer.User master;

    @Rule
    public final TestRule clock = BankCardRoute.clock();

    @Before
    public void startServer() {
        server = LocalServer.start();
        master = MasterRoute.master(server);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void theProfileCountsServedOrdersAndTheRecruitmentPageIsShared() throws Exception {
        // Each order is worth 100, and the assertions below expect two of the three statuses to
        // count: 2 × 100 gives "200元" and a service count of "2".
        for (int status : new int[]{9, 5, 3}) {
            // Fields are set on the order after paidOrder returns, replacing its status 2 and
            // giving it this master, so the setup must finish before the login that loads the
            // figures.
            RepairRoutes.RepairOrder order = MasterRoute.paidOrder(server, 1011, "空调维修", MasterRoute.CITY, "2026-12-20T14:00:00");
            order.repairPersonnelId = master.id;
            order.status = status;
            order.actualAmount = 100;
        }
        master.masterLevel = 3;

        MasterMainActivity main = MasterRoute.logIn();
        main.indexRbMy.performClick();
        MasterMyFragment me = main.mastermyfragment;
        // The wait also covers the money view being null until the tab's fragment has built its
        // views.
        assertTrue(Launch.waitUntil(() -> me.masterMoneyCount != null && "200元".equals(me.masterMoneyCount.getText().toString())));
        // Read right after the money text has settled, without a wait of its own.
        assertEquals("2", me.fuwu.getText().toString());
        assertTrue(Launch.waitUntil(() -> "李师傅".equals(me.username.getText().toString())));
        assertEquals(MasterRoute.PHONE, me.phoneNum.getText().toString());

        // The reward rules open as a page; the service line is dialled.
        me.two.performClick();
        // getNextStartedActivity takes started intents one at a time in start order, so each tap's
        // intent is read before the next tap.
        Intent rules = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(server.url + "master/regular.htm", rules.getStringExtra("absoluteURL"));
        me.three.performClick();
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-800-1234", dial.getDataString());

        // Sharing: the recruitment page shows, and the share dialog offers the platforms.
        me.share.performClick();
        // Building the started activity gives it a live WebView whose last loaded URL can be
        // checked.
        MasterShare share = (MasterShare) MeRoute.next();
        String page = server.url + "views/share/mydj.html";
        assertEquals(page, shadowOf(share.webview).getLastLoadedUrl());
        // The shadow WebView only records the URL, so the page is fetched directly to check its
        // content; the "\A" delimiter makes Scanner return the whole stream as one token.
        try (InputStream in = new URL(page).openStream()) {
            String html = new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next();
            // The HTML is passed as the failure message so a failed check shows the page.
            assertTrue(html, html.contains("全城招募合伙人"));
        }
        share.navigationbar.getRightTextView().performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ShareDialog && dialog.isShowing());
        assertEquals(page, ((ShareDialog) dialog).targetUrl);
        ((ShareDialog) dialog).wechatView.performClick();
        // Choosing the WeChat option closes the dialog.
        assertFalse(dialog.isShowing());
    }
}
