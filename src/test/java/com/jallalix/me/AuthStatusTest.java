/*
 * Robolectric tests of how the app shows verification status. Submissions and reviews are made
 * directly on a LocalServer: forms are posted with AuthRoute.post and decisions are made with
 * server.auth.review. The screens are then checked for the state, the failure reason and the redo
 * path. Before each test the server starts, the login is forgotten and the app's database
 * singleton is cleared, so no earlier test's data carries over. One test walks the real-name flow
 * from no submission, through review, to a failure; the other sets up a merchant failure and
 * resubmits the corrected form through the screen.
 */
package com.jallalix.me;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import app.auth.dialog.AuthGuard;
import app.cache.UserSession;

import com.jallalix.anew.activity.IndexActivity;
import com.jallalix.anew.activity.SueedCoup;
import com.jallalix.me.module.auth.AuthCenterActivity;
import com.jallalix.me.module.auth.AuthResultActivity;
import com.jallalix.me.module.auth.AuthStatusActivity;
import com.jallalix.me.module.auth.MerchantAuthActivity;
import com.jallalix.me.module.auth.RealNameAuthActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.rules.TestRule;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.awt.Color;
import java.util.LinkedHashMap;
import java.util.Map;

import server.AuthRoutes;
import server.LocalServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Verification status, redo after a failed review, and the guards that send users there. */
@RunWith(RobolectricTestRunner.class)
public class AuthStatusTest {
    /**
     * The per-test server; its records are both the input to the screens and the place the tests
     * check what was resubmitted.
     */
    private LocalServer server;
    private LocalServer.User user;

    @Rule
    public final TestRule clock = BankCardRoute.clock();

    @Before
    public void startServer() throws Exception {
        server = LocalServer.start();
        user = server.store.userByPhone(LocalServer.DEMO_PHONE);
        MeRoute.forgetLogin();
        // Clears GreenDaoUtil's instance so the app opens a fresh database on first use.
        AuthRoute.forgetDatabase();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * A real-name submission posted as a JSON body; LinkedHashMap keeps the keys in insertion
     * order. Its fullName and areaNames are what the status screen later shows.
     */
    private Map<String, Object> realName() {
        Map<String, Object> form = new LinkedHashMap<>();
        form.put("userId", user.id);
        form.put("fullName", "王五");
        form.put("cardType", 0);
        form.put("cardNo", "440306199206157896");
        form.put("areaCodes", "440000,440300,440303");
        form.put("areaNames", "广东省,深圳市,罗湖区");
        form.put("address", "人民南路2号");
        form.put("needExamine", true);
        return form;
    }

    /**
     * The text in the content view of the app's prompt dialog.
     */
    private static String promptText() throws InterruptedException {
        return MeRoute.text(MeRoute.prompt(), R.id.dialog_content_tv);
    }

    @Test
    public void guardsSendToTheFormOrTheStatusAndAFailedReviewIsRedone() throws Exception {
        // Nothing submitted: the bank-card entry offers the real-name form.
        IndexActivity index = MeRoute.meTab(LocalServer.DEMO_PHONE, LocalServer.DEMO_PASSWORD);
        // Nothing has been submitted yet, so the bank-card entry stops at a prompt instead of
        // opening a screen.
        index.findViewById(R.id.tv_user_center_bank_card).performClick();
        assertEquals("未提交实名资料", promptText());
        MeRoute.prompt().findViewById(R.id.dialog_right_tv).performClick();
        // Only the started intent is checked; the real-name form itself is never built.
        assertTrue(AuthRoute.isStart(SecurityRoute.nextIntent(), RealNameAuthActivity.class));

        // In review: the same entry shows the status screen.
        AuthRoute.post(server, "realNameAuth", realName());
        // A fresh "me" tab is opened so the app reads the state the post has just created.
        IndexActivity again = MeRoute.meTab(LocalServer.DEMO_PHONE, LocalServer.DEMO_PASSWORD);
        again.findViewById(R.id.tv_user_center_bank_card).performClick();
        assertEquals("实名认证正在审核中", promptText());
        MeRoute.prompt().findViewById(R.id.dialog_right_tv).performClick();
        AuthStatusActivity status = (AuthStatusActivity) MeRoute.next();
        assertTrue(Launch.waitUntil(() -> "审核中".contentEquals(status.auth_status_tv_state_name.getText())));
        assertEquals("王五", status.auth_status_tv_name.getText().toString());
        assertEquals("广东省 深圳市 罗湖区", status.auth_status_tv_identity_address.getText().toString());
        // While the submission is in review, both the redo action and the failure-reason block
        // stay hidden.
        assertEquals(View.GONE, status.auth_status_tv_re_auth.getVisibility());
        assertEquals(View.GONE, status.auth_status_ll_fail_season.getVisibility());

        // Failed: the auth centre's real-name item shows the reason and offers the form again.
        server.auth.review(user, AuthRoutes.REAL_NAME, false, "身份证照片不清晰");
        // A fresh auth centre is built after the review; the wait below holds until the session's
        // auth map shows FAILED.
        AuthCenterActivity center = Robolectric.buildActivity(AuthCenterActivity.class).setup().get();
        assertTrue(Launch.waitUntil(() -> UserSession.getInstance().getUserInfo().getAuthMap().getRealauth() == AuthRoutes.FAILED));
        assertTrue(Launch.waitUntil(() -> center.authListAdapter.getCount() > 0));
        // Item 0 is the real-name item; its dialog's right button leads to the status screen.
        AuthRoute.tapItem(center, 0);
        AuthRoute.clickInDialog(R.id.right);
        AuthStatusActivity failed = (AuthStatusActivity) MeRoute.next();
        assertTrue(Launch.waitUntil(() -> "审核失败".contentEquals(failed.auth_status_tv_state_name.getText())));
        assertEquals(View.VISIBLE, failed.auth_status_ll_fail_season.getVisibility());
        assertEquals("身份证照片不清晰", failed.fail_seson_tv_seson.getText().toString());
        // Redo closes the status screen and starts the real-name form.
        failed.auth_status_tv_re_auth.performClick();
        assertTrue(failed.isFinishing());
        assertTrue(AuthRoute.isStart(SecurityRoute.nextIntent(), RealNameAuthActivity.class));
        // The server takes the new submission.
        AuthRoute.post(server, "realNameAuth", realName());
        // A second submission puts the user back into review.
        assertEquals(AuthRoutes.IN_REVIEW, user.realAuth);
    }

    @Test
    public void aFailedMerchantReviewIsShownAndTheFormSentAgain() throws Exception {
        // Real-name verification is marked as passed directly on the server record before the
        // merchant data is posted.
        user.realAuth = AuthRoutes.PASSED;
        Map<String, Object> shop = new LinkedHashMap<>();
        shop.put("userId", user.id);
        shop.put("authType", 1);
        shop.put("shopName", "老张家电维修");
        shop.put("areaCodes", "110000,110100,110101");
        shop.put("areaNames", "北京市,北京市,东城区");
        shop.put("address", "王府井大街8号");
        // The shop record is posted before the merchant record.
        AuthRoute.post(server, "shopAuth", shop);
        Map<String, Object> merchant = new LinkedHashMap<>();
        merchant.put("userId", user.id);
        merchant.put("mchDealType", 2);
        merchant.put("industrId", "7538");
        merchant.put("industrName", "汽车服务");
        merchant.put("email", "zhang@example.com");
        merchant.put("legalPerson", user.userName);
        merchant.put("customerPhone", user.phone);
        merchant.put("licenseNo", "91110101MA01ABCD2X");
        // The photo fields carry the relativePath values that the uploads returned.
        merchant.put("licensePhoto", AuthRoute.upload(server, Color.ORANGE));
        merchant.put("facadePhoto", AuthRoute.upload(server, Color.CYAN));
        merchant.put("weixin", "zhang_repair");
        AuthRoute.post(server, "merchantAuth", merchant);

        AuthCenterActivity center = AuthRoute.authCenter(LocalServer.DEMO_PHONE, LocalServer.DEMO_PASSWORD);
        // The 2 here matches the authType extra used for the merchant status screen below.
        AuthGuard.startAuthFlow(center, 2);
        AuthStatusActivity status = (AuthStatusActivity) MeRoute.next();
        assertTrue(Launch.waitUntil(() -> "审核中".contentEquals(status.auth_status_tv_state_name.getText())));
        // The status screen shows mchDealType 2 as "虚拟".
        assertEquals("虚拟", status.auth_status_tv_merchant_type.getText().toString());
        assertEquals("汽车服务", status.auth_status_tv_category.getText().toString());
        assertEquals("91110101MA01ABCD2X", status.auth_status_tv_lincenseNo.getText().toString());
        assertEquals(View.GONE, status.auth_status_tv_re_auth.getVisibility());

        server.auth.review(user, AuthRoutes.MERCHANT, false, "营业执照号码与照片不符");
        // The failed status screen is built directly with authType 2 instead of going through the
        // auth centre again.
        AuthStatusActivity failed = Robolectric.buildActivity(AuthStatusActivity.class,
                new Intent().putExtra("authType", 2)).setup().get();
        assertTrue(Launch.waitUntil(() -> "审核失败".contentEquals(failed.auth_status_tv_state_name.getText())));
        assertEquals("营业执照号码与照片不符", failed.fail_seson_tv_seson.getText().toString());
        failed.auth_status_tv_re_auth.performClick();
        MerchantAuthActivity redo = (MerchantAuthActivity) MeRoute.next();
        // The form comes back filled with the failed record; the licence number is corrected.
        assertEquals("虚拟", redo.merchant_auth_tv_type.getText().toString());
        assertEquals("汽车服务", redo.merchant_auth_tv_category.getText().toString());
        assertEquals("zhang@example.com", redo.merchant_auth_et_email.getText().toString());
        redo.merchant_auth_et_licenceNo.setText("91110101MA01ABCD3Y");
        redo.weixinNum.setText("zhang_repair");
        redo.merchant_auth_tv_submit.performClick();
        // The submit step asks for confirmation; the prompt's right button sends the form.
        MeRoute.prompt().findViewById(R.id.dialog_right_tv).performClick();
        AuthResultActivity result = (AuthResultActivity) MeRoute.next();
        assertEquals(AuthResultActivity.RESULT_MERCHANT, result.result_type);
        // The server record is back in review and holds the corrected licence number.
        Map<String, Object> record = server.auth.record(user, AuthRoutes.MERCHANT);
        assertEquals(AuthRoutes.IN_REVIEW, record.get("status"));
        assertEquals("91110101MA01ABCD3Y", record.get("licenseNo"));

        // The result page's dialog leads to the coupons.
        Dialog coupons = ShadowDialog.getLatestDialog();
        // The result page opens a dialog; its get button closes the dialog and starts SueedCoup.
        assertTrue(coupons.isShowing());
        coupons.findViewById(R.id.get).performClick();
        assertFalse(coupons.isShowing());
        assertTrue(AuthRoute.isStart(SecurityRoute.nextIntent(), SueedCoup.class));
    }
}
