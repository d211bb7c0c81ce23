/*
 * Tests coupons against a local server seeded with the demo user. It covers receiving coupons on
 * CoupListPage (opened from "me"), the user's own coupon tab, and the UseCupActivity picker a
 * checkout starts with a spec id and a count. Each successful receive removes the row from allData
 * and adds a coupon to the user's list on the server. The picker disables coupons the purchase
 * does not qualify for and returns the chosen coupon's amount and id as its result. The second
 * test covers a duplicate receive the server refuses, a picker left without a choice, and
 * SueedCoup, which lists the user's coupons before those still to receive.
 */
package com.jallalix.me;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.jallalix.anew.activity.CoupListPage;
import com.jallalix.anew.activity.SueedCoup;
import com.jallalix.anew.activity.UseCupActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;

import server.LocalServer;
import server.MallUserRoutes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Coupons from the "me" tab (receive, mine) and the checkout's coupon picker (use). */
@RunWith(RobolectricTestRunner.class)
public class CouponTest {
    private LocalServer server;
    private LocalServer.User user;

    @Rule
    public final TestRule clock = BankCardRoute.clock();

    @Before
    public void startServer() {
        server = LocalServer.start();
        user = server.store.userByPhone(LocalServer.DEMO_PHONE);
        MeRoute.forgetLogin();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void couponsAreReceivedListedAsMineAndOneIsPickedForAnOrder() throws Exception {
        CoupListPage page = MallUserRoute.openFromMe(R.id.couptext, CoupListPage.class).get();
        ListView all = page.refreshPtrPlvl.getListview();
        // The ones to receive; the expired one is not offered.
        assertTrue(Launch.waitUntil(() -> page.allData.size() == 3));
        List<String> rows = MallUserRoute.rows(all);
        assertTrue(rows.toString(), rows.get(0).startsWith("¥10.0 全场通用券 通用券"));
        assertTrue(rows.toString(), rows.get(2).contains("满100元可用 2099年06月30日"));

        // Receive the general coupon and the 20-off one.
        assertTrue(MallUserRoute.tapForToast(MallUserRoute.rowView(all, 0, R.id.gouse), "领取成功"));
        // Each successful receive drops its row at once: three rows, then two, then one.
        assertEquals(2, page.allData.size());
        // After the first receive the rows shift up, so the 20-off coupon is now at row 1.
        // Receiving it leaves only the car-wash coupon.
        assertTrue(MallUserRoute.tapForToast(MallUserRoute.rowView(all, 1, R.id.gouse), "领取成功"));
        assertEquals(1, page.allData.size());
        assertEquals("洗车券", page.allData.get(0).getName());
        assertEquals(2, server.mallUser.userCoupons(user.id).size());

        // My coupons tab.
        page.mycoupLayout.performClick();
        assertTrue(Launch.waitUntil(() -> page.MyData.size() == 2));
        assertEquals(View.VISIBLE, page.refresh_my.getVisibility());
        rows = MallUserRoute.rows(page.refresh_my.getListview());
        assertTrue(rows.toString(), rows.get(0).startsWith("¥10.0 全场通用券") && rows.get(1).startsWith("¥20.0 满减券"));

        // Buying one cleaner (under 100 yuan) at once: only the general coupon applies.
        MallUserRoutes.UserCoupon general = server.mallUser.userCoupons(user.id).get(0);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UseCupActivity.class)
                .putExtra("specId", 41).putExtra("count", 1).putExtra("TypeDetailId", 0).putExtra("IntPage", 1);
        UseCupActivity use = MallUserRoute.started(UseCupActivity.class, intent).get();
        // The picker lists both of the user's coupons, including the one this purchase cannot use.
        assertTrue(Launch.waitUntil(() -> use.allData.size() == 2));
        ListView list = use.refreshPtrPlvl.getListview();
        assertEquals(View.GONE, MallUserRoute.rowView(list, 0, R.id.eximage).getVisibility());
        // Row 1, the 20-off coupon, shows eximage and is disabled in the adapter, so it cannot be
        // picked. Row 0 has eximage hidden.
        assertEquals(View.VISIBLE, MallUserRoute.rowView(list, 1, R.id.eximage).getVisibility());
        assertFalse(use.mAdapter.isEnabled(1));
        list.performItemClick(MallUserRoute.rowView(list, 0, R.id.outlayout), 0, 0);
        // Picking row 0 shows the general coupon's 10.0 as the discount.
        assertEquals("10.0", use.distcost.getText().toString());
        use.submit.performClick();
        ShadowActivity shadow = shadowOf(use);
        assertTrue(use.isFinishing());
        // The picker finishes with result code 200, the discount as "dist", and the coupon's
        // server id as a string.
        assertEquals(200, shadow.getResultCode());
        assertEquals("10.0", shadow.getResultIntent().getStringExtra("dist"));
        assertEquals(String.valueOf(general.id), shadow.getResultIntent().getStringExtra("UserCouponId"));

        // The order spends it: it is no longer among the user's usable coupons.
        assertEquals(10.0, server.mallUser.useCoupon(user.id, String.valueOf(general.id), 39.9), 0.001);
        page.mycoupLayout.performClick();
        assertTrue(Launch.waitUntil(() -> page.MyData.size() == 1));
    }

    @Test
    public void aCouponIsReceivedOnceAndTheChoiceCanBeLeftEmpty() throws Exception {
        // Coupon 1 is received on the server before the page opens, so only two coupons are
        // offered and the general one is missing.
        server.mallUser.receive(user.id, 1);
        CoupListPage page = MallUserRoute.openFromMe(R.id.couptext, CoupListPage.class).get();
        assertTrue(Launch.waitUntil(() -> page.allData.size() == 2));
        assertFalse(MallUserRoute.rows(page.refreshPtrPlvl.getListview()).toString().contains("全场通用券"));
        // Received meanwhile on another device: the server refuses it a second time, the row stays.
        server.mallUser.receive(user.id, 2);
        assertTrue(MallUserRoute.tapForToast(MallUserRoute.rowView(page.refreshPtrPlvl.getListview(), 0, R.id.gouse), "优惠券已领取或不存在"));
        assertEquals(2, page.allData.size());
        assertEquals(2, server.mallUser.userCoupons(user.id).size());

        // Leaving the picker without a choice hands back no coupon.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UseCupActivity.class)
                .putExtra("specId", 11).putExtra("count", 1);
        UseCupActivity use = MallUserRoute.started(UseCupActivity.class, intent).get();
        assertTrue(Launch.waitUntil(() -> use.allData.size() == 2));
        use.submit.performClick();
        // With no choice the id comes back as an empty string, not as a missing extra.
        assertEquals("", shadowOf(use).getResultIntent().getStringExtra("UserCouponId"));

        // The coupon screen the auth result opens: mine first, then the one left to receive.
        SueedCoup sueed = MallUserRoute.started(SueedCoup.class, new Intent(RuntimeEnvironment.getApplication(), SueedCoup.class)).get();
        assertTrue(Launch.waitUntil(() -> sueed.MyData.size() == 2));
        sueed.getcoupLayout.performClick();
        // The receive tab holds the single coupon not yet received. Receiving it raises the user's
        // total on the server to three.
        assertTrue(Launch.waitUntil(() -> sueed.allData.size() == 1));
        assertTrue(MallUserRoute.tapForToast(MallUserRoute.rowView(sueed.refreshPtrPlvl.getListview(), 0, R.id.gouse), "领取成功"));
        assertEquals(0, sueed.allData.size());
        assertEquals(3, server.mallUser.userCoupons(user.id).size());
    }
}
