/*
 * Drives the manual real-name form from the auth center against a local server that is started
 * before each test and stopped after it. The single test first trips the form's own checks, then
 * has the server refuse an ID number, then submits data that passes. Finally it reopens the form
 * and checks that it is filled from the stored record and locked. Assertions read the server's own
 * user object and record map, so they see what the server stored rather than what a screen shows.
 */
package com.jallalix.me;

import android.view.View;

import com.jallalix.me.module.auth.AuthCenterActivity;
import com.jallalix.me.module.auth.AuthResultActivity;
import com.jallalix.me.module.auth.DiscernPage;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.rules.TestRule;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import server.AuthRoutes;
import server.LocalServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Manual real-name verification (typed data only), checked at once by the server. */
@RunWith(RobolectricTestRunner.class)
public class ManualRealNameTest {
    /**
     * Started anew in startServer and stopped in stopServer, so no server state carries from one
     * test to the next.
     */
    private LocalServer server;
    /**
     * The demo user object the server holds; its realAuth and userName fields change when the
     * server accepts a submission.
     */
    private LocalServer.User user;

    @Rule
    public final TestRule clock = BankCardRoute.clock();

    @Before
    public void startServer() throws Exception {
        server = LocalServer.start();
        user = server.store.userByPhone(LocalServer.DEMO_PHONE);
        MeRoute.forgetLogin();
        AuthRoute.forgetDatabase();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * The first auth-center item opens a dialog whose left button leads to the manual form; that
     * form is the next activity the app starts.
     */
    private static DiscernPage openManualForm(AuthCenterActivity center) throws Exception {
        AuthRoute.tapItem(center, 0);
        AuthRoute.clickInDialog(R.id.left);
        return (DiscernPage) MeRoute.next();
    }

    @Test
    public void typedDataPassAtOnceAndTheFormThenShowsTheRecord() throws Exception {
        AuthCenterActivity center = AuthRoute.authCenter(LocalServer.DEMO_PHONE, LocalServer.DEMO_PASSWORD);
        DiscernPage page = openManualForm(center);
        assertEquals(View.VISIBLE, page.submit.getVisibility());

        // The form's own checks: nothing is sent.
        page.submit.performClick();
        // An empty form stops at the name, before any other field is checked.
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        page.auth_name.setText("李四");
        // A 16-digit number fails the form's own ID check; only once the 18-character number below
        // passes it is the missing address reported.
        page.auth_number.setText("4201021985112045");
        page.submit.performClick();
        assertEquals("请输入有效的身份证号", ShadowToast.getTextOfLatestToast());
        page.auth_number.setText("42010219851120456X");
        page.submit.performClick();
        assertEquals("请选择身份证地址", ShadowToast.getTextOfLatestToast());
        // None of the three attempts reached the server, so the user is still not submitted.
        assertEquals(AuthRoutes.NOT_SUBMITTED, user.realAuth);

        // A check digit that does not fit is refused by the server.
        AuthRoute.pickFirstArea(page.real_name_auth_tv_id_address);
        page.detail_address.setText("解放大道100号");
        // This number differs from the valid one only in its last character, so only the server
        // refuses it.
        page.auth_number.setText("420102198511204561");
        page.submit.performClick();
        // The server's reason shows in the loading dialog, which is dismissed before the next tap.
        assertTrue(Launch.waitUntil(() -> "身份证号码有误".contentEquals(page.loading.loadingText.getText())));
        assertNull(server.auth.record(user, AuthRoutes.REAL_NAME));
        page.loading.dialog.dismiss();

        page.auth_number.setText("42010219851120456X");
        page.submit.performClick();
        // On success the form finishes and opens the result screen of the real-name audit type;
        // the server has both passed the user and stored the typed name.
        AuthResultActivity result = (AuthResultActivity) MeRoute.next();
        assertTrue(page.isFinishing());
        assertEquals(AuthResultActivity.RESULT_REALNAME_AUDIT, result.result_type);
        assertEquals(AuthRoutes.PASSED, user.realAuth);
        assertEquals("李四", user.userName);
        Map<String, Object> record = server.auth.record(user, AuthRoutes.REAL_NAME);
        assertEquals("42010219851120456X", record.get("cardNo"));
        assertEquals("解放大道100号", record.get("address"));

        // Opened again, the form shows the record and cannot be sent.
        center.finish();
        AuthCenterActivity again = AuthRoute.authCenter(LocalServer.DEMO_PHONE, LocalServer.DEMO_PASSWORD);
        assertTrue(Launch.waitUntil(() -> "1".contentEquals(again.auth_num.getText())));
        DiscernPage shown = openManualForm(again);
        assertTrue(Launch.waitUntil(() -> "李四".contentEquals(shown.auth_name.getText())));
        assertEquals("42010219851120456X", shown.auth_number.getText().toString());
        // The area comes from pickFirstArea and is shown as province, city and district joined by
        // commas.
        assertEquals("北京市,北京市,东城区", shown.real_name_auth_tv_id_address.getText().toString());
        assertEquals(View.GONE, shown.submit.getVisibility());
        assertFalse(shown.auth_name.isEnabled());
    }
}
