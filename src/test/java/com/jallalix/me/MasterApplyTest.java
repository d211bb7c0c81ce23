/*
 * Exercises the repair-master application form reached from the "me" tab, against a local server
 * that is started before each test and stopped after it. The full test fills the form step by step
 * and checks after each gap that the submit button only toasts what is missing. It then submits
 * the form and reads the stored application from the server. The other tests cover a service-type
 * list that fails to load and a user without real-name verification. Helpers tick a service type
 * in one category grid and fetch the introduction from the remark screen through an activity
 * result.
 */
package com.jallalix.me;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.GridView;

import com.jallalix.anew.activity.Addremark;
import com.jallalix.anew.activity.IndexActivity;
import com.jallalix.anew.activity.MasterActivity;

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
import java.util.Arrays;

import server.LocalServer;
import server.RepairMasterRoutes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Apply to become a repair master, with service types, address, introduction and photos. */
@RunWith(RobolectricTestRunner.class)
public class MasterApplyTest {
    private LocalServer server;
    /**
     * The demo user object the server holds; its masterStatus goes from 0 to 1 when the
     * application is stored.
     */
    private LocalServer.User user;

    @Rule
    public final TestRule clock = BankCardRoute.clock();

    @Before
    public void startServer() {
        server = LocalServer.start();
        user = server.store.userByPhone(LocalServer.DEMO_PHONE);
        MeRoute.forgetLogin();
        // Camera and storage permissions are granted for the app before the form opens, as the
        // photo steps use the album.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Ticks the service type at item of the category row. */
    private static void tick(MasterActivity apply, int row, int item) {
        // Each child of llContainer is one category row that holds its own grid; clicking an item
        // with a null view, using its position as the id, ticks it.
        GridView grid = (GridView) apply.llContainer.getChildAt(row).findViewById(R.id.gradview);
        grid.performItemClick(null, item, item);
    }

    /** Writes the introduction on the remark screen and hands it back to the form. */
    private static void introduce(MasterActivity apply) {
        ShadowActivity shadow = shadowOf((Activity) apply);
        apply.personage.performClick();
        // The remark screen is built from the exact intent the form started for result.
        // receiveResult then hands that screen's result code and intent back to the form, which
        // fills tvPersonage.
        ShadowActivity.IntentForResult intro = shadow.getNextStartedActivityForResult();
        Addremark remark = Robolectric.buildActivity(Addremark.class, intro.intent).setup().get();
        remark.feedBackCeet.setText("十年家电维修经验");
        remark.feedBackTvSubmit.performClick();
        shadow.receiveResult(intro.intent, shadowOf(remark).getResultCode(), shadowOf(remark).getResultIntent());
    }

    @Test
    public void aVerifiedUserAppliesWithTwoTypesAndTwoPhotosAndIsThenInReview() throws Exception {
        BankCardRoute.realNamePassed(server, user);
        IndexActivity index = MeRoute.meTab(LocalServer.DEMO_PHONE, LocalServer.DEMO_PASSWORD);
        index.findViewById(R.id.rl_master).performClick();
        MasterActivity apply = (MasterActivity) MeRoute.next();
        ShadowActivity shadow = shadowOf((Activity) apply);
        // Six category rows and the phone number show that both the type list and the user's data
        // have arrived.
        assertTrue(Launch.waitUntil(() -> apply.llContainer.getChildCount() == 6
                && LocalServer.DEMO_PHONE.equals(apply.phoneNum.getText().toString())));
        assertEquals(BankCardRoute.NAME, apply.username.getText().toString());

        // Nothing filled in: the form says what is missing and sends nothing.
        apply.btnAppointment.performClick();
        // With everything empty, the first check reported is the address.
        assertEquals("请选择地址", ShadowToast.getTextOfLatestToast());

        // The address comes back from the map picker.
        apply.addLocation.performClick();
        // pickPlace supplies the province, city and district, plus the detail text shown below
        // them.
        RepairRoute.pickPlace(apply);
        assertEquals("湖北省 武汉市 洪山区", apply.address.getText().toString());
        assertEquals("光谷广场", apply.addressDetail.getText().toString());

        // The introduction is written on the remark screen.
        introduce(apply);
        assertEquals("十年家电维修经验", apply.tvPersonage.getText().toString());

        apply.btnAppointment.performClick();
        // Address and introduction are now set, so the next missing item is the service type.
        assertEquals("请选择服务工种", ShadowToast.getTextOfLatestToast());
        tick(apply, 0, 0);
        // The first type of row 0 and of row 3; the server stores them as typeIds 101 and 103.
        tick(apply, 3, 0);

        // Two photos from the album.
        for (int i = 0; i < 2; i++) {
            // Position i is where the next photo goes: 0 for the first, then 1 after one photo is
            // added. Each tap opens a dialog whose gallery button starts an ACTION_PICK for
            // result.
            apply.addgridview.performItemClick(null, i, i);
            apply.dialog.findViewById(R.id.btn_gallery).performClick();
            ShadowActivity.IntentForResult album = shadow.getNextStartedActivityForResult();
            assertEquals(Intent.ACTION_PICK, album.intent.getAction());
            // A red picture and a blue picture are written to the cache, so the two files differ.
            File picked = AuthRoute.pictureFile(new File(RuntimeEnvironment.getApplication().getCacheDir(),
                    "album/tools" + i + ".jpg"), i == 0 ? Color.RED : Color.BLUE);
            shadow.receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        }
        // The two photos plus one further cell make the count of 3.
        assertEquals(3, apply.addgridview.getAdapter().getCount());

        // Nothing is stored before this submit, so the application read below comes from it.
        assertNull(server.repairMaster.application(user.id));
        apply.btnAppointment.performClick();
        // If the wait times out, the failure message shows the last toast and the status; success
        // sets masterStatus to 1 and closes the form.
        assertTrue(ShadowToast.getTextOfLatestToast() + " " + user.masterStatus,
                Launch.waitUntil(() -> user.masterStatus == 1 && apply.isFinishing()));
        RepairMasterRoutes.Application a = server.repairMaster.application(user.id);
        assertEquals(Arrays.asList(101, 103), a.typeIds);
        // cityId holds the city name from the picker, not a number.
        assertEquals("武汉市", a.cityId);
        assertEquals("光谷广场", a.address);
        assertEquals("十年家电维修经验", a.selfDescription);
        assertEquals(BankCardRoute.NAME, a.userName);
        assertEquals(2, a.photos.size());
        // Photo entries are full URLs; cutting off the server's base URL leaves the key that its
        // photo store looks up.
        assertNotNull(server.repairMaster.photo(a.photos.get(1).substring(server.url.length())));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());

        // Back in "me": the application is in review; once passed, the entry says so.
        index.findViewById(R.id.rl_master).performClick();
        // With masterStatus 1, the entry only prompts that the application is under review.
        assertEquals("你的注册信息正在审核中,请耐心等待!", MeRoute.text(MeRoute.prompt(), R.id.dialog_content_tv));
        MeRoute.prompt().dismiss();
        server.repairMaster.approve(user.id);
        index.findViewById(R.id.rl_master).performClick();
        // After approve, the same tap toasts that the review has passed.
        assertTrue(Launch.waitUntil(() -> "审核已经通过".equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void submittingWhileTheServiceTypesFailedToLoadAsksForAType() throws Exception {
        // The service-type list fails (an HTTP 500), so no types are ever shown.
        server.route("api/RepairQianlianHome/MYHOmeCategroyList", p -> {
            throw new IllegalStateException("系统繁忙");
        });
        BankCardRoute.realNamePassed(server, user);
        IndexActivity index = MeRoute.meTab(LocalServer.DEMO_PHONE, LocalServer.DEMO_PASSWORD);
        index.findViewById(R.id.rl_master).performClick();
        MasterActivity apply = (MasterActivity) MeRoute.next();
        assertTrue(Launch.waitUntil(() -> LocalServer.DEMO_PHONE.equals(apply.phoneNum.getText().toString())));

        apply.addLocation.performClick();
        RepairRoute.pickPlace(apply);
        introduce(apply);

        // Even with the address and introduction set, zero rows mean no type can be ticked, so the
        // submit stops at the type check.
        assertEquals(0, apply.llContainer.getChildCount());
        apply.btnAppointment.performClick();
        assertEquals("请选择服务工种", ShadowToast.getTextOfLatestToast());
        assertNull(server.repairMaster.application(user.id));
    }

    @Test
    public void withoutRealNameTheApplicationDoesNotOpen() throws Exception {
        IndexActivity index = MeRoute.meTab(LocalServer.DEMO_PHONE, LocalServer.DEMO_PASSWORD);
        index.findViewById(R.id.rl_master).performClick();
        // Without real-name verification the entry shows a prompt and starts no activity, and
        // masterStatus stays 0.
        assertEquals("未提交实名资料", MeRoute.text(MeRoute.prompt(), R.id.dialog_content_tv));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(0, user.masterStatus);
    }
}
