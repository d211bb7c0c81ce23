/*
 * Covers top-up through the server's top-up page. openTopUp reaches WebMentActivity from the life
 * tab, and links cut from the page HTML with LifeRoute.link are handed to the screen's
 * WebViewClient as if they were tapped. Each accepted link creates an order in server.life, and
 * the screen opens a pay popup or a bottom dialog carrying that order number. The SkipWebView test
 * drives the same page from the web screen and sends its order to WeChat pay. A wrong phone number
 * or an amount the page does not offer produces a toast and no order.
 */
package com.jallalix.me;

import android.app.Dialog;
import android.webkit.WebView;
import android.widget.TextView;

import android.content.Intent;

import com.jallalix.me.application.App;
import com.jallalix.me.model.entity.LoginInfo;
import com.jallalix.me.module.mallact.WebMentActivity;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.util.List;

import server.LifeRoutes;
import server.LocalServer;
import server.PayRoutes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Phone and data top-up on the server's page (in the top-up screen or the web screen), each making an order that goes to the pay screens. */
@RunWith(RobolectricTestRunner.class)
public class TopUpTest {
    private LocalServer server;
    private LocalServer.User user;

    @Rule
    public final TestRule clock = BankCardRoute.clock();

    @Before
    public void startServer() {
        MeRoute.forgetLogin();
        server = LocalServer.start();
        user = server.store.userByPhone(LocalServer.DEMO_PHONE);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Taps the top-up entry on the life tab and checks that the web view loaded the server's
     * easycost page with the user's id appended.
     */
    private WebMentActivity openTopUp() throws Exception {
        WebMentActivity screen = (WebMentActivity) LifeRoute.tap(LifeRoute.lifeTab(user).chong);
        assertEquals(server.url + "easycostuserid=" + user.id, shadowOf(screen.web).getLastLoadedUrl());
        return screen;
    }

    /** Taps the link of the top-up page as the web view hands it to the screen. */
    private static void tapLink(WebView web, String url) {
        // shouldOverrideUrlLoading must return true, meaning the screen handles the link itself
        // instead of letting the web view load it.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, url));
    }

    @Test
    public void phoneAndDataTopUpMakeOrdersThatOpenThePayScreens() throws Exception {
        WebMentActivity screen = openTopUp();
        String pageUrl = shadowOf(screen.web).getLastLoadedUrl();
        // The page HTML is fetched separately with LifeRoute.get, because the shadow web view
        // renders no content; the links are cut from this HTML.
        String page = LifeRoute.get(pageUrl);

        tapLink(screen.web, LifeRoute.link(page, server.url, "50元"));
        // window is the pay popup, which exists once the order has come back.
        assertTrue(Launch.waitUntil(() -> screen.window != null));
        List<LifeRoutes.Order> orders = server.life.orders();
        // The 50 link makes exactly one order: kind PHONE, amount 50, for the demo phone and user.
        assertEquals(1, orders.size());
        LifeRoutes.Order phone = orders.get(0);
        assertEquals(LifeRoutes.PHONE, phone.kind);
        // compareTo ignores scale, so both 50 and 50.00 match.
        assertEquals(0, new BigDecimal("50").compareTo(phone.amount));
        assertEquals(LocalServer.DEMO_PHONE, phone.target);
        assertEquals(user.id, phone.userId);
        // The pay popup carries the server's order.
        assertEquals(phone.orderNo, ((TextView) screen.window.getContentView().findViewById(R.id.number)).getText().toString());
        // It shows once the order's pay ways have come, with the order's amount.
        assertTrue(Launch.waitUntil(() -> screen.window.isShowing()));
        // The price shows the amount with one decimal place, 50.0.
        assertEquals("50.0", ((TextView) screen.window.getContentView().findViewById(R.id.price)).getText().toString());

        // The data link makes the second order, which is shown in a PayBottomDialog instead of the
        // popup.
        tapLink(screen.web, LifeRoute.link(page, server.url, "500M 15元"));
        assertTrue(Launch.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof WebMentActivity.PayBottomDialog
                && ShadowDialog.getLatestDialog().isShowing()));
        LifeRoutes.Order data = server.life.orders().get(1);
        assertEquals(LifeRoutes.DATA, data.kind);
        assertEquals("流量充值500M", data.name);
        assertEquals(0, new BigDecimal("15").compareTo(data.amount));
        assertEquals(data.orderNo, ((WebMentActivity.PayBottomDialog) ShadowDialog.getLatestDialog()).orderNo);
    }

    @Test
    public void theTopUpPageInTheWebScreenHandsTheOrderToWeChatPay() throws Exception {
        // Login info for this screen is set directly on App, built by loginOf.
        App.getInstance().setLoginInfo(loginOf(user));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SkipWebView.class)
                .putExtra("loadUrl", server.url + "easycostuserid=" + user.id);
        SkipWebView screen = Robolectric.buildActivity(SkipWebView.class, intent).setup().get();
        String page = LifeRoute.get(screen.Urls);

        // The client is called directly with a null web view and the 100 link taken from the page.
        assertTrue(screen.Client.shouldOverrideUrlLoading(null, LifeRoute.link(page, server.url, "100元")));
        assertTrue(Launch.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof SkipWebView.PayDialog
                && ShadowDialog.getLatestDialog().isShowing()));
        LifeRoutes.Order order = server.life.orders().get(0);
        assertEquals(0, new BigDecimal("100").compareTo(order.amount));
        assertEquals(order.orderNo, ((SkipWebView.PayDialog) ShadowDialog.getLatestDialog()).orderNo);

        // WeChat (the dialog's first choice) gets the order; the stand-in leaves it unpaid.
        ShadowDialog.getLatestDialog().findViewById(R.id.submit).performClick();
        // The submit button sends the order to the pay route; the pending list then holds it with
        // way WECHAT, and the order is still unpaid.
        assertTrue(Launch.waitUntil(() -> !server.pay.pending().isEmpty()));
        assertEquals(order.orderNo, server.pay.pending().get(0).orderNo);
        assertEquals(PayRoutes.WECHAT, server.pay.pending().get(0).way);
        assertFalse(order.paid);
    }

    /**
     * Builds login info from a store user, with the phone as both account and phone and token-
     * followed by the id as the token.
     */
    private static LoginInfo loginOf(LocalServer.User user) {
        LoginInfo info = new LoginInfo();
        info.setId(user.id);
        info.setAccount(user.phone);
        info.setPhone(user.phone);
        info.setToken("token-" + user.id);
        return info;
    }

    @Test
    public void aWrongPhoneNumberOrAnUnofferedAmountMakesNoOrder() throws Exception {
        WebMentActivity screen = openTopUp();
        // The page fetched with the seven-digit phone 1380000 supplies the link for the first tap,
        // which the toast shows is rejected.
        String page = LifeRoute.get(server.url + "easycostuserid=" + user.id + "&phone=1380000");

        tapLink(screen.web, LifeRoute.link(page, server.url, "50元"));
        assertTrue(Launch.waitUntil(() -> "请输入正确的手机号码".equals(ShadowToast.getTextOfLatestToast())));

        // The link is rewritten from amont=50 to amont=45, an amount the page offers no link for;
        // the parameter is spelled as the page spells it.
        tapLink(screen.web, LifeRoute.link(LifeRoute.get(shadowOf(screen.web).getLastLoadedUrl()), server.url, "50元")
                .replace("amont=50", "amont=45"));
        assertTrue(Launch.waitUntil(() -> "不支持该充值面额".equals(ShadowToast.getTextOfLatestToast())));
        // Neither tap created an order or a pay popup.
        assertTrue(server.life.orders().isEmpty());
        assertTrue(screen.window == null);
    }
}
