/*
 * Covers the search screen reached from the home tab's search box. Each test first loads the home
 * tab through RepairRoute.home, then clicks the box and builds the next started activity as
 * SearchActivity. A hot word from the default grid, or a typed keyword, lists matching services
 * and products. A service opens FixDetailActivity with its classifyid, and a product opens
 * ShopDetail with its proId. A word with no match shows the nodata view instead of the list.
 */
package com.jallalix.me;

import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.jallalix.anew.activity.FixDetailActivity;
import com.jallalix.anew.activity.SearchActivity;
import com.jallalix.anew.activity.ShopDetail;
import com.jallalix.anew.fragment.getHomeFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import server.LocalServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Search services and products from the home tab (SearchActivity). */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    private LocalServer server;

    @Rule
    public final TestRule clock = BankCardRoute.clock();

    @Before
    public void startServer() {
        // A new server before every test, so results come only from its seeded services and
        // products.
        server = LocalServer.start();
        MeRoute.forgetLogin();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private SearchActivity open() throws Exception {
        // The home tab must finish loading its services and hot grid before its search box is
        // clicked.
        getHomeFragment home = RepairRoute.home(server);
        home.editview.performClick();
        return RepairRoute.next(SearchActivity.class);
    }

    /**
     * Reads each result's name by drawing every row through the adapter, so it reflects the
     * adapter's data rather than the rows on screen.
     */
    private static List<String> names(SearchActivity search) {
        List<String> names = new ArrayList<>();
        ListAdapter adapter = search.listview.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            names.add(((TextView) adapter.getView(i, null, search.listview).findViewById(R.id.name)).getText().toString());
        }
        return names;
    }

    private static Intent started() {
        // Pops the next started activity's intent, or null when none is queued.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void aWordFindsServicesAndProductsWhichOpenTheirPages() throws Exception {
        SearchActivity search = open();
        assertEquals("搜索维修服务或商品", search.editview.getHint().toString());
        // The default grid holds these three hot words before anything is typed.
        assertEquals(Arrays.asList("空调", "冰箱", "开锁"), RepairRoute.rowTexts(search.gridlayout, R.id.name));

        search.editview.setText("空调");
        // The right icon of the navigation bar runs the search; results arrive later, so the
        // adapter is awaited.
        search.navigationBarIvRight.performClick();
        assertTrue(Launch.waitUntil(() -> search.listview.getAdapter() != null));
        assertEquals(View.VISIBLE, search.listview.getVisibility());
        // With results shown, the list is visible and the default grid is hidden.
        assertEquals(View.GONE, search.defalutGrid.getVisibility());
        assertEquals(Arrays.asList("空调维修", "空调清洗", "变频空调挂机"), names(search));
        // Row 2 is the product, whose price is shown as ¥ 2599.0; rows 0 and 1 are services.
        View product = search.listview.getAdapter().getView(2, null, search.listview);
        assertEquals("¥ 2599.0", ((TextView) product.findViewById(R.id.price)).getText().toString());

        // Drains intents queued while opening search, so started() returns the intents of the
        // clicks below.
        RepairRoute.drain();
        search.listview.getAdapter().getView(1, null, search.listview).performClick();
        Intent service = started();
        assertEquals(FixDetailActivity.class.getName(), service.getComponent().getClassName());
        // The second service carries classifyid 105 to the detail page.
        assertEquals(105, service.getIntExtra("classifyid", -1));
        product.performClick();
        Intent shop = started();
        assertEquals(ShopDetail.class.getName(), shop.getComponent().getClassName());
        // The product opens ShopDetail with proId 1.
        assertEquals(1, shop.getIntExtra("proId", -1));
    }

    @Test
    public void aHotWordOpensItsServiceAndAWordWithoutMatchesShowsNothingFound() throws Exception {
        SearchActivity search = open();
        RepairRoute.drain();
        // Grid cell 1 is the hot word 冰箱, which opens its service with classifyid 106.
        RepairRoute.tapRow(search.gridlayout, 1);
        Intent fridge = started();
        assertEquals(FixDetailActivity.class.getName(), fridge.getComponent().getClassName());
        assertEquals(106, fridge.getIntExtra("classifyid", -1));

        search.editview.setText("火箭");
        search.navigationBarIvRight.performClick();
        // A word with no match shows the nodata view and hides the result list.
        assertTrue(Launch.waitUntil(() -> search.nodata.getVisibility() == View.VISIBLE));
        assertEquals(View.GONE, search.listview.getVisibility());
    }
}
