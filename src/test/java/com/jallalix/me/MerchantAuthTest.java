/*
 * Drives the merchant-verification screen end to end under Robolectric against a local server that
 * each test starts fresh. Setup prepares the demo user on the server side: real-name passed and a
 * shop form posted. It then clears the client's cached login and database and grants the camera
 * and storage permissions. The test fills the form step by step, feeds the activity results that
 * Robolectric does not deliver by itself, confirms the submit, and then checks both the server's
 * stored merchant record and the app's in-memory session. Teardown stops the server so the next
 * test gets an empty store.
 */
package com.jallalix.me;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.auth.dialog.AuthGuard;
import app.cache.UserSession;

import com.jallalix.me.module.auth.AuthCenterActivity;
import com.jallalix.me.module.auth.AuthResultActivity;
import com.jallalix.me.module.auth.MerchantAuthActivity;
import com.jallalix.me.module.common.activity.IndustryCategorySearchActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.rules.TestRule;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.awt.Color;
import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

import server.AuthRoutes;
import server.LocalServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Merchant verification with type, industry and licence photos. */
@RunWith(RobolectricTestRunner.class)
public class MerchantAuthTest {
    /**
     * Started in startServer and stopped in stopServer, so no store state carries over between
     * tests.
     */
    private LocalServer server;
    /**
     * The demo user's server-side object; it is changed directly before login and used as the key
     * for the stored merchant record.
     */
    private LocalServer.User user;

    @Rule
    public final TestRule clock = BankCardRoute.clock();

    @Before
    public void startServer() throws Exception {
        server = LocalServer.start();
        user = server.store.userByPhone(LocalServer.DEMO_PHONE);
        // Real-name and shop verification passed before (their own tests).
        user.realAuth = AuthRoutes.PASSED;
        // The shop form is posted straight to the server route, without its screen; the area codes
        // and names are parallel comma lists of three levels each.
        Map<String, Object> shop = new LinkedHashMap<>();
        shop.put("userId", user.id);
        shop.put("authType", 1);
        shop.put("shopName", "老张家电维修");
        shop.put("areaCodes", "110000,110100,110101");
        shop.put("areaNames", "北京市,北京市,东城区");
        shop.put("address", "王府井大街8号");
        AuthRoute.post(server, "shopAuth", shop);
        // Both forgets run after the server state is set, so the login in the test reads
        // everything fresh from the server instead of from an earlier test's cache.
        MeRoute.forgetLogin();
        AuthRoute.forgetDatabase();
        // Without these grants the camera and album steps would stop at a permission request
        // instead of opening.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void theMerchantFormGoesToReviewWithItsPhotos() throws Exception {
        AuthCenterActivity center = AuthRoute.authCenter(LocalServer.DEMO_PHONE, LocalServer.DEMO_PASSWORD);
        // Flow argument 2 leads to the merchant form, as the cast on the next line requires.
        AuthGuard.startAuthFlow(center, 2);
        MerchantAuthActivity merchant = (MerchantAuthActivity) MeRoute.next();
        // Kept to read the activities the form starts for a result and to hand their results back.
        ShadowActivity shadow = shadowOf(merchant);

        // With everything empty the WeChat ID is reported first; once it is set, the photo check
        // fires even though industry, email and licence number are still empty.
        merchant.merchant_auth_tv_submit.performClick();
        assertEquals("请输入微信号", ShadowToast.getTextOfLatestToast());
        merchant.weixinNum.setText("zhang_repair");
        merchant.merchant_auth_tv_submit.performClick();
        assertEquals("请上传您的营业执照或者门头照", ShadowToast.getTextOfLatestToast());

        // The type is chosen from a menu: 虚拟 is type 2.
        assertEquals(Integer.valueOf(1), merchant.mchDealType);
        // Index 1 is the second menu entry; the stored record later shows mchDealType 2.
        AuthRoute.pickMenu(merchant.merchant_auth_tv_type, 1);
        assertEquals("虚拟", merchant.merchant_auth_tv_type.getText().toString());

        // The industry comes from the stored list, found by its pinyin.
        merchant.merchant_auth_tv_category.performClick();
        // The search screen is started for a result; the next line also drains it from the
        // application's started list, so a later read of the next started activity does not return
        // it.
        ShadowActivity.IntentForResult pick = shadow.getNextStartedActivityForResult();
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Robolectric does not launch started activities, so the search screen is built by hand
        // from the captured intent.
        IndustryCategorySearchActivity search = Robolectric.buildActivity(IndustryCategorySearchActivity.class, pick.intent).setup().get();
        search.category_search_et_keyword.setText("canyin");
        search.categoryResultAdapter.getView(0, null, search.category_search_lv_result).performClick();
        // Passes the search screen's result code and intent back to the form, as onActivityResult
        // would.
        shadow.receiveResult(pick.intent, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        assertEquals("餐饮美食", merchant.merchant_auth_tv_category.getText().toString());

        merchant.merchant_auth_et_email.setText("zhang@example.com");
        merchant.merchant_auth_et_licenceNo.setText("91110101MA01ABCD2X");

        // The licence through the OCR camera, the storefront from the album.
        merchant.tv_licenceImg_take.performClick();
        // The left dialog button takes the camera path; the OCR helper then supplies an orange
        // picture.
        AuthRoute.clickInDialog(R.id.upload_certificates_tv_left_button);
        AuthRoute.ocrPhoto(merchant, Color.ORANGE);
        // The path changes to a server "upload/" path only once the upload has finished, hence the
        // wait.
        assertTrue(Launch.waitUntil(() -> merchant.upload_licenceImg_path != null && merchant.upload_licenceImg_path.startsWith("upload/")));
        merchant.tv_storefront_take.performClick();
        AuthRoute.clickInDialog(R.id.upload_certificates_tv_right_button);
        ShadowActivity.IntentForResult album = shadow.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, album.intent.getAction());
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Writes a cyan picture into the cache's album folder; its file URI is returned as the
        // picked item, like a gallery would.
        File picked = AuthRoute.pictureFile(new File(RuntimeEnvironment.getApplication().getCacheDir(), "album/shop.jpg"), Color.CYAN);
        shadow.receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        assertTrue(Launch.waitUntil(() -> merchant.upload_storefront_path != null && merchant.upload_storefront_path.startsWith("upload/")));

        // Submit now passes validation and asks for confirmation; only the right dialog button
        // sends the form.
        merchant.merchant_auth_tv_submit.performClick();
        assertEquals("确定提交商户认证信息吗?", MeRoute.text(MeRoute.prompt(), R.id.dialog_content_tv));
        MeRoute.prompt().findViewById(R.id.dialog_right_tv).performClick();
        AuthResultActivity result = (AuthResultActivity) MeRoute.next();
        assertEquals(AuthResultActivity.RESULT_MERCHANT, result.result_type);
        assertTrue(merchant.isFinishing());

        // legalPerson and customerPhone were never typed on this form, yet they are stored with
        // the record, alongside the type, the industry chosen by search and the licence number.
        Map<String, Object> record = server.auth.record(user, AuthRoutes.MERCHANT);
        assertEquals(AuthRoutes.IN_REVIEW, record.get("status"));
        assertEquals(2, record.get("mchDealType"));
        assertEquals("5812", record.get("industrId"));
        assertEquals("餐饮美食", record.get("industrName"));
        assertEquals("演示用户", record.get("legalPerson"));
        assertEquals(LocalServer.DEMO_PHONE, record.get("customerPhone"));
        assertEquals("91110101MA01ABCD2X", record.get("licenseNo"));
        // Photo keys must resolve to stored uploads; innerPhoto stays null because only two photos
        // were given, and the WeChat ID is stored in this map too.
        @SuppressWarnings("unchecked")
        Map<String, Object> photos = (Map<String, Object>) record.get("qualification");
        assertNotNull(server.uploads.file((String) photos.get("licensePhoto")));
        assertNotNull(server.uploads.file((String) photos.get("facadePhoto")));
        assertNull(photos.get("innerPhoto"));
        assertEquals("zhang_repair", photos.get("weixin"));
        // The session is updated as well, so other screens see the review status and type 2
        // without reloading.
        assertEquals(AuthRoutes.IN_REVIEW, UserSession.getInstance().getUserInfo().getAuthMap().getMerchantauth());
        assertEquals(2, UserSession.getInstance().getUserInfo().getAuthMap().getMerchantauthType());

        // While in review the form shows the record and offers no submit.
        MerchantAuthActivity reopened = Robolectric.buildActivity(MerchantAuthActivity.class).setup().get();
        assertTrue(Launch.waitUntil(() -> "餐饮美食".contentEquals(reopened.merchant_auth_tv_category.getText())));
        assertEquals(View.GONE, reopened.merchant_auth_tv_submit.getVisibility());
    }
}
