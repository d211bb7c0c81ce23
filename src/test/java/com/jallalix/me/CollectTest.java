/*
 * Tests the favourites list reached from the "me" tab against a local server seeded with the demo
 * user. openWithTwo stores two favourites on the server before opening the list. It then waits
 * until the adapter has both rows and the pull-to-refresh list has settled, so later taps land on
 * a steady list. Deleting happens in edit mode: tv_right enters it, rows or the select-all box are
 * ticked, and cellcollect sends the delete. Each test then compares the server's favourites with
 * the toast shown.
 */
package com.jallalix.me;

import android.widget.ListView;

import com.jallalix.me.module.mallact.CollectListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;

import server.LocalServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The favourites from the "me" tab: listed, chosen and deleted. */
@RunWith(RobolectricTestRunner.class)
public class CollectTest {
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

    /**
     * Rows are read and tapped through the list view inside the pinned pull-to-refresh wrapper.
     */
    private static ListView list(CollectListActivity collect) {
        return collect.refresh_list_pinned_ptr.getListview();
    }

    /** Two favourites set, then the list opened from "me" and settled. */
    private CollectListActivity openWithTwo() throws Exception {
        // Product 2 is added before product 1, and the list shows product 1 first. The newest
        // favourite therefore heads the list.
        server.mallUser.addFavourite(user.id, 2);
        server.mallUser.addFavourite(user.id, 1);
        CollectListActivity collect = MallUserRoute.openFromMe(R.id.minecollect, CollectListActivity.class).get();
        assertTrue(Launch.waitUntil(() -> collect.ctAdapter != null && collect.ctAdapter.getCount() == 2));
        assertTrue(Launch.waitUntil(() -> BankCardRoute.settled(collect.refresh_list_pinned_ptr)));
        return collect;
    }

    @Test
    public void favouritesAreListedAndTheChosenOneDeleted() throws Exception {
        // Favourites the product detail's heart set: the washing machine, then the air conditioner.
        CollectListActivity collect = openWithTwo();
        assertEquals(Arrays.asList("变频空调挂机 库存50件 已购买320件 ￥2599.0", "滚筒洗衣机 库存40件 已购买210件 ￥1899.0"),
                MallUserRoute.rows(list(collect)));

        // Edit mode, tick the air conditioner, delete.
        collect.tv_right.performClick();
        // Row 0 is product 1, the air conditioner, so deleting it leaves only product 2 on the
        // server.
        MallUserRoute.rowView(list(collect), 0, R.id.single_check).performClick();
        assertTrue(MallUserRoute.tapForToast(collect.cellcollect, "删除成功"));
        assertEquals(Collections.singletonList(2), server.mallUser.favourites(user.id));
        assertTrue(Launch.waitUntil(() -> collect.ctAdapter.getCount() == 1));
        assertEquals(Collections.singletonList("滚筒洗衣机 库存40件 已购买210件 ￥1899.0"), MallUserRoute.rows(list(collect)));
    }

    @Test
    public void selectAllTickedThenUntickedDeletesNothing() throws Exception {
        CollectListActivity collect = openWithTwo();

        // Edit mode, select-all ticked and unticked again: delete has nothing chosen.
        collect.tv_right.performClick();
        // Two clicks toggle select-all on and then off again, leaving no row ticked.
        collect.allcheck.performClick();
        collect.allcheck.performClick();
        collect.cellcollect.performClick();
        // Gives any request time to reach the server before the test checks that both favourites
        // are still there.
        MallRoute.idle(1000);
        assertEquals(Arrays.asList(1, 2), server.mallUser.favourites(user.id));
        assertEquals(collect.getString(R.string.chosect), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void nothingChosenOrNoFavouritesSendsNoDelete() throws Exception {
        CollectListActivity collect = MallUserRoute.openFromMe(R.id.minecollect, CollectListActivity.class).get();
        assertTrue(Launch.waitUntil(() -> BankCardRoute.settled(collect.refresh_list_pinned_ptr)));
        collect.tv_right.performClick();
        collect.cellcollect.performClick();
        // An empty list gets the hintct message. The check below shows that a non-empty list with
        // nothing ticked gets chosect instead.
        assertEquals(collect.getString(R.string.hintct), ShadowToast.getTextOfLatestToast());

        server.mallUser.addFavourite(user.id, 3);
        // The favourite was added on the server only, so a refresh is needed before the list can
        // show it.
        collect.refresh_list_pinned_ptr.autoRefresh();
        assertTrue(Launch.waitUntil(() -> collect.ctAdapter != null && collect.ctAdapter.getCount() == 1));
        collect.cellcollect.performClick();
        assertEquals(collect.getString(R.string.chosect), ShadowToast.getTextOfLatestToast());
        // Neither tap sends a delete, so favourite 3 is still stored.
        assertEquals(Collections.singletonList(3), server.mallUser.favourites(user.id));
    }
}
