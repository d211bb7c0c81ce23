/*
 * Tests the promotion money screen, reached from the "me" tab, against a fresh LocalServer with
 * any stored login cleared first. Invited users are created through the server's own HTTP
 * endpoints, using the demo phone as the invitation code. The amounts and counts on the screen are
 * then compared with what the server reports. It also follows the rules and deductible links into
 * WebActivity and fetches the pages they point to over HTTP.
 */
package com.jallalix.me;

import android.content.Intent;

import com.jallalix.me.module.common.activity.WebActivity;
import com.jallalix.me.module.generalize.GeneralizeMoneyActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.rules.TestRule;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import server.LocalServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The promotion money overview from the "me" tab. */
@RunWith(RobolectricTestRunner.class)
public class GeneralizeMoneyTest {
    private LocalServer server;

    @Rule
    public final TestRule clock = BankCardRoute.clock();

    @Before
    public void startServer() {
        server = LocalServer.start();
        // Clears the login held statically by App from earlier tests, so meTab logs in afresh.
        MeRoute.forgetLogin();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Registers a user on the server with the demo user's invitation code, as the register screen does. */
    private LocalServer.User invite(String phone) throws Exception {
        // sendVerify makes the server store a code for the phone, and register sends that code
        // back. The password goes Base64-encoded from UTF-8, and reCode names the demo phone as
        // inviter.
        post("sendVerify", new FormBody.Builder().add("phone", phone).add("bizType", "0").add("platform", "2").build());
        post("register", new FormBody.Builder().add("phone", phone)
                .add("password", Base64.getEncoder().encodeToString("654321".getBytes(StandardCharsets.UTF_8)))
                .add("verifyCode", server.register.code(phone)).add("reCode", LocalServer.DEMO_PHONE).build());
        // Returns the server's own user object, so tests can change fields such as realAuth
        // directly.
        return server.store.userByPhone(phone);
    }

    /**
     * Fails the test with the response body as the message on any unsuccessful status;
     * try-with-resources closes the response.
     */
    private void post(String path, FormBody form) throws Exception {
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(server.url + path).post(form).build()).execute()) {
            assertTrue(response.body().string(), response.isSuccessful());
        }
    }

    @Test
    public void overviewShowsAmountsAndInvitedUsers() throws Exception {
        // Three invitees, two of them marked authenticated with realAuth = 1, so the screen should
        // show 3 in all, 2 passed and 1 not.
        invite("13900000001").realAuth = 1;
        invite("13900000002").realAuth = 1;
        invite("13900000003");

        MeRoute.meTab(LocalServer.DEMO_PHONE, LocalServer.DEMO_PASSWORD)
                .findViewById(R.id.tv_user_center_generalize_money).performClick();
        GeneralizeMoneyActivity money = (GeneralizeMoneyActivity) MeRoute.next();
        // Waits only on the total, then reads the other fields at once. The figures add up: 520.00
        // withdrawable plus 340.00 deductible make the 860.00 total.
        assertTrue(Launch.waitUntil(() -> "860.00".equals(money.tv_generalize_money_totalAmt.getText().toString())));
        assertEquals("520.00", money.tv_generalize_money_allowExtractAmt.getText().toString());
        assertEquals("340.00", money.tv_generalize_money_allowDeAmt.getText().toString());
        assertEquals("人数: 3", money.tv_generalize_money_spreadCount.getText().toString());
        assertEquals("人数: 2", money.tv_generalize_money_passAuthCnt.getText().toString());
        assertEquals("人数: 1", money.tv_generalize_money_unAuthCnt.getText().toString());

        // The rules page and the deductible page open in the web screen, both served.
        money.navigationbar.getRightTextView().performClick();
        Intent rules = SecurityRoute.nextIntent();
        assertEquals(WebActivity.class.getName(), rules.getComponent().getClassName());
        String url = rules.getStringExtra("absoluteURL");
        assertTrue(url, url.endsWith("ACTIVITY_1001_001.htm?userId=1"));
        // Fetching the URL proves the local server actually serves the page.
        assertTrue(page(url).contains("每日限额5000.00元"));
        money.tv_allow_deductible_label.performClick();
        // The deductible page states the same 340.00 the screen shows.
        assertTrue(page(SecurityRoute.nextIntent().getStringExtra("absoluteURL")).contains("当前可抵扣340.00元"));
    }

    @Test
    public void withdrawNeedsRealNameAuth() throws Exception {
        // With the demo user's realAuth set to -1, withdraw shows a prompt about missing real-name
        // data instead of opening a screen.
        server.store.userByPhone(LocalServer.DEMO_PHONE).realAuth = -1;
        MeRoute.meTab(LocalServer.DEMO_PHONE, LocalServer.DEMO_PASSWORD)
                .findViewById(R.id.tv_user_center_generalize_money).performClick();
        GeneralizeMoneyActivity money = (GeneralizeMoneyActivity) MeRoute.next();
        money.tv_generalize_money_withdraw.performClick();
        assertTrue(MeRoute.prompt() != null);
        assertTrue(SecurityRoute.latestDialogTexts(), SecurityRoute.latestDialogTexts().contains("未提交实名资料"));
        // No activity was started.
        assertTrue(SecurityRoute.noneStarted());
    }

    /**
     * Plain GET that returns the body without checking the status code.
     */
    private static String page(String url) throws Exception {
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            return response.body().string();
        }
    }
}
