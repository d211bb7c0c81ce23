/*
 * Tests the traffic-fine web screen opened from the life tab, against a local server started
 * before and stopped after each test. The page is loaded from the server with the user's id. A pay
 * link is fed straight into the WebView client's shouldOverrideUrlLoading, which opens the
 * screen's PayDialog, and submitting that dialog creates the order. Outcomes are read from
 * server.life orders and server.pay pending entries.
 */
package com.jallalix.me;

import android.app.Dialog;
import android.widget.TextView;

import com.jallalix.me.module.mallact.WebCargalActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;
import java.util.List;

import server.LifeRoutes;
import server.LocalServer;
import server.PayRoutes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The user's traffic fines on the server's page, and paying one. */
@RunWith(RobolectricTestRunner.class)
public class FineTest {
    private LocalServer server;
    private LocalServer.User user;

    @Rule
    public final TestRule clock = BankCardRoute.clock();

    @Before
    public void startServer() {
        // Clears any remembered login before the server starts, so lifeTab opens the screens as
        // this user.
        MeRoute.forgetLogin();
        server = LocalServer.start();
        user = server.store.userByPhone(LocalServer.DEMO_PHONE);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private WebCargalActivity openFines() throws Exception {
        // lifeTab opens the life tab as the user; tap clicks its wei entry and returns the screen
        // that click starts.
        WebCargalActivity screen = (WebCargalActivity) LifeRoute.tap(LifeRoute.lifeTab(user).wei);
        // The user id is appended directly after carIllegauserId= on the server url, with no
        // separator.
        assertEquals(server.url + "carIllegauserId=" + user.id, shadowOf(screen.web).getLastLoadedUrl());
        return screen;
    }

    /** Taps a link of the page as the web view hands it to the screen, and submits the pay dialog it opens. */
    private static void payByLink(WebCargalActivity screen, String url) throws InterruptedException {
        // True means the screen handles the link itself rather than letting the WebView load it.
        assertTrue(shadowOf(screen.web).getWebViewClient().shouldOverrideUrlLoading(screen.web, url));
        // Waits until the newest dialog is a showing PayDialog, so submit is clicked on the right
        // dialog.
        assertTrue(Launch.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof WebCargalActivity.PayDialog
                && ShadowDialog.getLatestDialog().isShowing()));
        ShadowDialog.getLatestDialog().findViewById(R.id.submit).performClick();
    }

    @Test
    public void theUsersFinesAreListedAndOneIsHandedToWeChatPay() throws Exception {
        WebCargalActivity screen = openFines();
        // The page is fetched again over HTTP so that its content can be checked as text.
        String page = LifeRoute.get(shadowOf(screen.web).getLastLoadedUrl());
        assertTrue(page.contains("不按导向车道行驶") && page.contains("违反禁止停车标线指示"));
        // Another driver's fine is not the user's.
        assertFalse(page.contains("鄂B66666"));

        // link returns the address of the page link with that text, relative to server.url.
        payByLink(screen, LifeRoute.link(page, server.url, "缴纳罚款150元"));
        assertTrue(Launch.waitUntil(() -> server.life.orders().size() == 1));
        LifeRoutes.Order order = server.life.orders().get(0);
        assertEquals(LifeRoutes.FINE, order.kind);
        assertEquals("WZ20261118002", order.target);
        // compareTo ignores scale, so 150 matches however many decimals the order amount carries.
        assertEquals(0, new BigDecimal("150").compareTo(order.amount));
        // WeChat pay (the first way) gets the fine's order; the stand-in leaves it unpaid.
        assertTrue(Launch.waitUntil(() -> server.pay.pending().size() == 1));
        assertEquals(order.orderNo, server.pay.pending().get(0).orderNo);
        assertEquals(PayRoutes.WECHAT, server.pay.pending().get(0).way);
        // Only a pending WeChat entry exists, so the order is still marked unpaid.
        assertFalse(order.paid);
    }

    @Test
    public void aFineThatIsNotTheUsersIsRefused() throws Exception {
        WebCargalActivity screen = openFines();
        // A hand-built nothingcar link for a fine number that is not on this user's page.
        payByLink(screen, server.url + "nothingcar?oId=WZ20261120003&userId=" + user.id);
        Dialog loading = ShadowDialog.getLatestDialog();
        // The refusal text shows inside the latest dialog, read from the texts visible in its
        // decor view.
        assertTrue(Launch.waitUntil(() -> Launch.visibleTexts(loading.getWindow().getDecorView()).contains("违章记录不存在或已处理")));
        // The refused fine creates no order.
        assertTrue(server.life.orders().isEmpty());
    }
}
