/*
 * Tests the feedback screen reached from the Me tab through settings, against a local server
 * started before and stopped after each test. Sent text is checked on the server side through
 * server.settings, and blank input is checked not to arrive there. The customer-service call is
 * driven through the runtime CALL_PHONE permission: grants and denials are fed straight into
 * onRequestPermissionsResult, and the prompts, toasts and started intents are read back.
 */
package com.jallalix.me;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;

import app.user.ui.CallPhonePermission;

import com.jallalix.anew.activity.IndexActivity;
import com.jallalix.me.application.App;
import com.jallalix.me.module.user.FeedBackActivity;
import com.jallalix.me.module.user.SettingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.rules.TestRule;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import server.LocalServer;
import server.SettingsRoutes;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {
    /**
     * Started per test; its settings part records the feedback the screen sends.
     */
    private LocalServer server;

    @Rule
    public final TestRule clock = BankCardRoute.clock();

    @Before
    public void startServer() {
        server = LocalServer.start();
        // Clears any remembered login, so meTab logs in with the demo credentials.
        MeRoute.forgetLogin();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Me tab -> settings -> feedback. */
    private FeedBackActivity openFeedback() throws Exception {
        // Logs in as the demo user and lands on the Me tab, where the settings icon lives.
        IndexActivity index = MeRoute.meTab(LocalServer.DEMO_PHONE, LocalServer.DEMO_PASSWORD);
        index.findViewById(R.id.iv_user_center_setting).performClick();
        // MeRoute.next returns the activity started by the last click.
        SettingActivity setting = (SettingActivity) MeRoute.next();
        setting.tv_setting_feed_back.performClick();
        return (FeedBackActivity) MeRoute.next();
    }

    @Test
    public void feedbackReachesTheServerAndClosesTheScreen() throws Exception {
        FeedBackActivity feedback = openFeedback();
        // Padded with spaces; the server copy is expected without them.
        feedback.feed_back_ceet.setText("  希望增加夜间模式  ");
        feedback.feed_back_tv_submit.performClick();

        // Submission is asynchronous; the screen finishing marks that the reply came back.
        assertTrue(Launch.waitUntil(feedback::isFinishing));
        assertEquals("谢谢你的反馈", ShadowToast.getTextOfLatestToast());
        List<SettingsRoutes.Feedback> received = server.settings.feedbacks();
        assertEquals(1, received.size());
        assertEquals("希望增加夜间模式", received.get(0).content);
        // The stored userId must be the logged-in user's id, widened to long for the comparison.
        assertEquals((long) App.getInstance().peekLoginInfo().getId(), received.get(0).userId);
    }

    @Test
    public void blankFeedbackIsNotSent() throws Exception {
        FeedBackActivity feedback = openFeedback();
        // Whitespace only counts as empty: a toast shows, no loading dialog appears, nothing
        // reaches the server and the screen stays open.
        feedback.feed_back_ceet.setText("   ");
        feedback.feed_back_tv_submit.performClick();

        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.loading.dialog.isShowing());
        assertTrue(server.settings.feedbacks().isEmpty());
        assertFalse(feedback.isFinishing());
    }

    @Test
    public void customerServiceCallAsksForThePermissionThenDialsTheNumber() throws Exception {
        FeedBackActivity feedback = openFeedback();
        ShadowActivity shadow = shadowOf(feedback);
        // The navigation bar's right icon places the call; without the permission it first
        // requests CALL_PHONE.
        feedback.navigationbar.rightImageView.performClick();
        ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.CALL_PHONE}, request.requestedPermissions);

        // The system dialog is not run here, so the test grants the permission and then delivers
        // the result by hand.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        feedback.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        // After the grant, a confirm prompt shows the customer-service number before anything is
        // dialled.
        Dialog confirm = MeRoute.prompt();
        assertEquals(feedback.getString(R.string.customer_phone), MeRoute.text(confirm, R.id.dialog_content_tv));
        confirm.findViewById(R.id.dialog_right_tv).performClick();

        Intent call = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The number is dialled directly as a tel: URI with ACTION_CALL, not handed to the dialer.
        assertEquals("tel:" + feedback.getString(R.string.customer_phone), call.getDataString());
    }

    @Test
    public void refusedCallPermissionDialsNothing() throws Exception {
        FeedBackActivity feedback = openFeedback();
        ShadowActivity shadow = shadowOf(feedback);
        // One denied result reused for both refusals below.
        int[] denied = {PackageManager.PERMISSION_DENIED};

        // Refused once: the system would ask again, so only a message shows.
        feedback.navigationbar.rightImageView.performClick();
        ShadowActivity.PermissionsRequest first = shadow.getLastRequestedPermission();
        // Rationale true means the system would still ask again, so this refusal only shows a
        // toast.
        shadowOf(feedback.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CALL_PHONE, true);
        feedback.onRequestPermissionsResult(first.requestCode, first.requestedPermissions, denied);
        assertEquals("拒绝电话权限无法拨打电话", ShadowToast.getTextOfLatestToast());

        // The next tap explains why first; "开启" asks again, and a refusal for good points to the
        // system settings.
        feedback.navigationbar.rightImageView.performClick();
        Dialog rationale = MeRoute.prompt();
        assertEquals("拨打电话需要开启电话权限?", MeRoute.text(rationale, R.id.dialog_content_tv));
        rationale.findViewById(R.id.dialog_right_tv).performClick();
        // A new request object shows that the rationale's confirm button asked for the permission
        // again.
        assertNotSame(first, shadow.getLastRequestedPermission());
        // Rationale false now marks a refusal for good; the result uses CallPhonePermission's
        // request code and permission array.
        shadowOf(feedback.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CALL_PHONE, false);
        feedback.onRequestPermissionsResult(CallPhonePermission.REQUEST_CALL_PHONE, CallPhonePermission.CALL_PHONE_PERMISSIONS, denied);
        // The permanent refusal shows a dialog titled with the cannot-call message.
        assertEquals("无法拨打电话", MeRoute.text(MeRoute.prompt(), R.id.dialog_title));
        // Drains every started intent; none may be a call.
        for (Intent started; (started = shadow.getNextStartedActivity()) != null; ) {
            assertFalse(Intent.ACTION_CALL.equals(started.getAction()));
        }
    }
}
