/*
 * Walks from the repair home into the service's types and then into each type's sub-items. The
 * server has three types; the first has two sub-items and the second has one. The first test opens
 * the types screen from the home image and switches between types on the sort screen. It then
 * opens a sub-item's detail. The second test reaches the sort screen through the home grid's all
 * entry. Waits use IndexTabsTest.settle, with a condition that holds once the lists have loaded.
 */
package com.jallalix.me;

import com.jallalix.anew.activity.FixDetailActivity;
import com.jallalix.anew.fragment.FixDexFragment;
import com.jallalix.anew.fragment.getHomeFragment;
import com.jallalix.me.module.repair.mend.FixedMainActivity;
import com.jallalix.me.module.repair.mend.MyFragment;
import com.jallalix.me.module.repair.mend.RepairSortActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import server.LocalServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Browse the repair categories (FixedMainActivity) and their sub-items (RepairSortActivity). */
@RunWith(RobolectricTestRunner.class)
public class RepairCategoriesTest {
    private LocalServer server;

    @Rule
    public final TestRule clock = BankCardRoute.clock();

    @Before
    public void startServer() {
        server = LocalServer.start();
        MeRoute.forgetLogin();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void theServiceShowsItsTypesAndEachTypeItsSubItemsWhichOpenTheirDetail() throws Exception {
        getHomeFragment home = RepairRoute.home(server);
        home.getView().findViewById(R.id.index_Image).performClick();
        FixedMainActivity main = RepairRoute.next(FixedMainActivity.class);
        FixDexFragment types = main.fixFragment;
        // Waits until the types grid has its three rows.
        assertTrue(IndexTabsTest.settle(() -> types.listgird.getAdapter() != null && types.listgird.getAdapter().getCount() == 3));
        assertEquals("家电维修", types.tv_title.getText().toString());
        assertEquals(Arrays.asList("空调", "洗衣机", "冰箱"), RepairRoute.rowTexts(types.listgird, R.id.tv_item));

        RepairRoute.tapRow(types.listgird, 0);
        RepairSortActivity sort = RepairRoute.next(RepairSortActivity.class);
        assertTrue(IndexTabsTest.settle(() -> sort.myFragment.List_view != null && sort.myFragment.List_view.getAdapter() != null));
        MyFragment items = sort.myFragment;
        assertEquals(Arrays.asList("空调维修", "空调清洗"), RepairRoute.rowTexts(items.List_view, R.id.tv));

        // Another type on the left shows that type's sub-items only.
        RepairRoute.tapRow(sort.listView, 1);
        // Tapping another type swaps in a new fragment instance, so the wait requires it to differ
        // from items as well as be loaded.
        assertTrue(IndexTabsTest.settle(() -> sort.myFragment != items && sort.myFragment.List_view != null
                && sort.myFragment.List_view.getAdapter() != null));
        assertEquals(Arrays.asList("洗衣机维修"), RepairRoute.rowTexts(sort.myFragment.List_view, R.id.tv));

        RepairRoute.tapRow(sort.myFragment.List_view, 0);
        FixDetailActivity detail = RepairRoute.next(FixDetailActivity.class);
        // 102 is the classify id of the washing machine type's only sub-item, handed to the detail
        // in the intent.
        assertEquals(102, detail.getIntent().getIntExtra("classifyid", -1));
    }

    @Test
    public void allOnTheHomeTabOpensEveryTypeOfTheService() throws Exception {
        getHomeFragment home = RepairRoute.home(server);
        assertTrue(IndexTabsTest.settle(() -> home.mTypeDatas.size() == 3));
        int all = 0;
        // Finds the grid entry flagged 1 as the all entry; with no such entry get runs past the
        // list.
        while (home.itemList.get(all).getIsAllFunction() != 1) {
            all++;
        }
        RepairRoute.tapRow(home.mygridview, all);
        RepairSortActivity sort = RepairRoute.next(RepairSortActivity.class);
        assertEquals(Arrays.asList("空调", "洗衣机", "冰箱"), RepairRoute.rowTexts(sort.listView, R.id.tv));
        // The first type is shown with its two sub-items without a tap.
        assertTrue(IndexTabsTest.settle(() -> sort.myFragment.List_view != null && sort.myFragment.List_view.getAdapter() != null
                && sort.myFragment.List_view.getAdapter().getCount() == 2));
    }
}
