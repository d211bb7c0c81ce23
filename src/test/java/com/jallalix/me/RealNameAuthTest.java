/*
 * Walks real-name verification from the auth centre through the three ID photo slots to the result
 * page, against a local server. The photo helper takes each slot's picture through the sample
 * dialog and the OCR camera, then waits for its upload before the next step. Submitting checks in
 * order that the face side is recognised and the hand-held photo uploaded, shows each missing step
 * in a prompt read by tip(), and asks for confirmation last. The server's record and the demo
 * user's realAuth field are then checked directly. The second test enters an ID number that
 * differs only in its last digit and sees the submit refused with nothing stored.
 */
package com.jallalix.me;

import android.Manifest;
import android.view.View;

import com.jallalix.me.module.auth.AuthCenterActivity;
import com.jallalix.me.module.auth.AuthResultActivity;
import com.jallalix.me.module.auth.RealNameAuthActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.rules.TestRule;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.awt.Color;
import java.util.Map;
import java.util.function.BooleanSupplier;

import server.AuthRoutes;
import server.LocalServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Real-name verification with ID-card photos, from the auth centre to the result page. */
@RunWith(RobolectricTestRunner.class)
public class RealNameAuthTest {
    private LocalServer server;
    private LocalServer.User user;

    @Rule
    public final TestRule clock = BankCardRoute.clock();

    @Before
    public void startServer() throws Exception {
        server = LocalServer.start();
        // The server's demo user object is kept so its realAuth and userName can be checked after
        // submit and review.
        user = server.store.userByPhone(LocalServer.DEMO_PHONE);
        MeRoute.forgetLogin();
        // Clears data the app kept locally from earlier tests, so the auth centre starts from
        // nothing passed.
        AuthRoute.forgetDatabase();
        // Camera and storage permissions are granted up front, so taking photos never stops at a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Takes the photo of one ID slot through the sample dialog and the OCR camera, and waits for
     * its upload (and recognition) to finish, as the user does before the next slot.
     */
    private static void photo(RealNameAuthActivity real, View take, Color color, BooleanSupplier done) throws Exception {
        take.performClick();
        AuthRoute.clickInDialog(R.id.upload_certificates_tv_left_button);
        AuthRoute.ocrPhoto(real, color);
        // done says when this slot's result is in, so the next slot is not started while an upload
        // runs.
        assertTrue(Launch.waitUntil(done));
    }

    private static String tip() throws InterruptedException {
        return MeRoute.text(MeRoute.prompt(), R.id.dialog_content_tv);
    }

    @Test
    public void photosAndTypedDataGoToReviewAndPassWhenReviewed() throws Exception {
        AuthCenterActivity center = AuthRoute.authCenter(LocalServer.DEMO_PHONE, LocalServer.DEMO_PASSWORD);
        // Shop and merchant items are not listed; nothing has passed yet.
        assertEquals(3, center.authListAdapter.getCount());
        assertEquals("实名认证", center.authListAdapter.getItem(0).getName());
        // The count of passed items is 0 before anything is submitted.
        assertTrue(Launch.waitUntil(() -> "0".contentEquals(center.auth_num.getText())));

        AuthRoute.tapItem(center, 0);
        // Tapping the item opens a dialog whose right button leads to the real-name screen.
        AuthRoute.clickInDialog(R.id.right);
        RealNameAuthActivity real = (RealNameAuthActivity) MeRoute.next();

        // Nothing is sent before the ID card's face side is recognised.
        real.real_name_tv_ok.performClick();
        assertEquals("请上传身份证人像面", tip());
        MeRoute.prompt().dismiss();

        photo(real, real.tv_positive_take_photo, Color.RED, () -> real.ocrIdentityFaceRes != null);
        // The recognition finds nothing to fill in: the user types the card's data.
        assertTrue(real.ocrIdentityFaceRes.isSuccess());
        // The recognised face side opens the fields for the card's data, which stay empty.
        assertEquals(View.VISIBLE, real.ll_info_content.getVisibility());
        assertEquals("", real.real_name_auth_et_name.getText().toString());
        // The face photo was uploaded, and the server holds a file under the path the screen kept.
        assertNotNull(server.uploads.file(real.uploadCert_one_path));

        photo(real, real.tv_back_take_photo, Color.BLUE, () -> real.ocrIdentityBackRes != null);
        real.real_name_auth_et_name.setText("张三");
        real.real_name_auth_et_id.setText("110101199003071233");
        AuthRoute.pickFirstArea(real.real_name_auth_tv_id_address);
        real.real_name_auth_et_detail_address.setText("东华门街道1号");
        real.real_name_tv_ok.performClick();
        // Face side, back side and typed data are in; the hand-held photo is the next missing
        // step.
        assertEquals("请上传手持身份证照", tip());
        MeRoute.prompt().dismiss();

        // The third path is the server's "upload/" path only once its upload is done.
        photo(real, real.tv_hand_take_photo, Color.GREEN, () -> real.uploadCert_three_path != null && real.uploadCert_three_path.startsWith("upload/"));
        real.real_name_tv_ok.performClick();
        assertEquals("确定提交实名认证信息吗?", tip());
        // The confirm dialog's right button sends the request.
        MeRoute.prompt().findViewById(R.id.dialog_right_tv).performClick();

        AuthResultActivity result = (AuthResultActivity) MeRoute.next();
        assertEquals(AuthResultActivity.RESULT_REALNAME_AUDIT, result.result_type);
        assertTrue(Launch.visibleTexts(result.getWindow().getDecorView()).contains("您提交的实名资料已转入审核"));
        // Submitting puts the user in review and opens the result page in its review mode.
        assertEquals(AuthRoutes.IN_REVIEW, user.realAuth);
        Map<String, Object> record = server.auth.record(user, AuthRoutes.REAL_NAME);
        assertEquals("张三", record.get("fullName"));
        assertEquals("110101199003071233", record.get("cardNo"));
        // The area stored is the first one the picker offers, kept as its names joined by commas.
        assertEquals("北京市,北京市,东城区", record.get("areaNames"));
        @SuppressWarnings("unchecked")
        Map<String, Object> photos = (Map<String, Object>) record.get("qualification");
        // Each of the three photos is stored on the server under its card key.
        for (String card : new String[]{"card1", "card2", "card3"}) {
            assertNotNull(card, server.uploads.file((String) photos.get(card)));
        }

        // The review passes it: the name becomes the user's, the auth centre counts it.
        server.auth.review(user, AuthRoutes.REAL_NAME, true, null);
        assertEquals(AuthRoutes.PASSED, user.realAuth);
        assertEquals("张三", user.userName);
        center.finish();
        // A new auth centre reads the state again, so the passed item is counted as 1.
        AuthCenterActivity again = AuthRoute.authCenter(LocalServer.DEMO_PHONE, LocalServer.DEMO_PASSWORD);
        assertTrue(Launch.waitUntil(() -> "1".contentEquals(again.auth_num.getText()) && again.flags));
    }

    @Test
    public void aWrongCheckDigitIsRefusedAndNothingIsStored() throws Exception {
        AuthCenterActivity center = AuthRoute.authCenter(LocalServer.DEMO_PHONE, LocalServer.DEMO_PASSWORD);
        AuthRoute.tapItem(center, 0);
        AuthRoute.clickInDialog(R.id.right);
        RealNameAuthActivity real = (RealNameAuthActivity) MeRoute.next();
        photo(real, real.tv_positive_take_photo, Color.RED, () -> real.ocrIdentityFaceRes != null);
        photo(real, real.tv_back_take_photo, Color.BLUE, () -> real.ocrIdentityBackRes != null);
        photo(real, real.tv_hand_take_photo, Color.GREEN, () -> real.uploadCert_three_path != null && real.uploadCert_three_path.startsWith("upload/"));
        real.real_name_auth_et_name.setText("张三");
        // The last digit differs from the number accepted in the other test, which makes the
        // server refuse it.
        real.real_name_auth_et_id.setText("110101199003071234");
        AuthRoute.pickFirstArea(real.real_name_auth_tv_id_address);
        real.real_name_auth_et_detail_address.setText("东华门街道1号");
        real.real_name_tv_ok.performClick();
        MeRoute.prompt().findViewById(R.id.dialog_right_tv).performClick();

        // The refusal shows on the loading view of the same screen.
        assertTrue(Launch.waitUntil(() -> "身份证号码有误".contentEquals(real.loading.loadingText.getText())));
        // The user's state stays not submitted, no record is kept and no screen is started.
        assertEquals(AuthRoutes.NOT_SUBMITTED, user.realAuth);
        assertNull(server.auth.record(user, AuthRoutes.REAL_NAME));
        assertTrue(SecurityRoute.noneStarted());
    }
}
