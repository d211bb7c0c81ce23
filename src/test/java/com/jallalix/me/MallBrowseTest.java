/*
 * Logs a user in, opens the mall tab and taps its second store, whose page must show the server's
 * name, description, star rating and two products. The test then asks for a further page, which is
 * empty and leaves the list and page number as they were. Finally a product tile must start the
 * product's detail screen with the product's id.
 */
package com.jallalix.me;

import android.content.Intent;

import com.jallalix.anew.activity.IndexActivity;
import com.jallalix.anew.activity.ShopDetail;
import com.jallalix.anew.activity.StoreDetail;
import com.jallalix.anew.fragment.ShopFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.rules.TestRule;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import server.LocalServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The mall tab's stores lead to a store page listing that store's products. */
@RunWith(RobolectricTestRunner.class)
public class MallBrowseTest {
    private LocalServer server;
    private LocalServer.User user;

    @Rule
    public final TestRule clock = BankCardRoute.clock();

    @Before
    public void startServer() {
        // The login is dropped before the server starts; MallRoute.logIn then logs in through it
        // and returns the user.
        MeRoute.forgetLogin();
        server = LocalServer.start();
        user = MallRoute.logIn(server);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void aStoreOfTheMallTabShowsItsDetailsAndProducts() throws Exception {
        IndexActivity index = MallRoute.mallTab(user);
        ShopFragment mall = index.shopMallFragemt;
        // Position 1 is the store tapped next, so its name is checked here first.
        assertEquals("洁净生活", mall.mDataBean.get(1).getCompanyName());

        MallRoute.tapItem(mall.dipgird, 1);
        StoreDetail store = MallRoute.next();
        // The adapter is set once the store's products have arrived, so its presence is the signal
        // to go on.
        assertTrue(Launch.waitUntil(() -> store.adapter != null));
        assertEquals("洁净生活", store.storeName.getText().toString());
        assertEquals("洁净生活专营清洁用品，环保配方。", store.jianjie.getText().toString());
        assertEquals(4, litStars(store));
        List<String> tiles = MallRoute.rows(store.mygridview);
        assertEquals(2, tiles.size());
        assertTrue(tiles.toString(), tiles.get(0).contains("多功能清洁剂") && tiles.get(1).contains("超细纤维抹布"));
        assertEquals(2, store.AllproductList.size());
        // The first page loaded is page 1.
        assertEquals(1, store.currentIndex);

        // Reaching the grid's end asks for the next page: an empty one adds nothing and keeps the page number.
        store.getData();
        // Gives the request for the next page time to be answered; its empty answer must add no
        // products and leave currentIndex at 1.
        MallRoute.idle(1500);
        assertEquals(2, store.AllproductList.size());
        assertEquals(1, store.currentIndex);

        // A product tile opens the product's detail.
        MallRoute.tapItem(store.mygridview, 1);
        // The intent is read without starting the screen, so only its target class and extras are
        // checked.
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ShopDetail.class.getName(), detail.getComponent().getClassName());
        // The default of 0 makes a missing proId extra fail the check.
        assertEquals(5, detail.getIntExtra("proId", 0));
    }

    /**
     * Counts the stars whose drawable was created from the five_star mipmap; a star drawn from any
     * other resource counts as unlit.
     */
    private static int litStars(StoreDetail store) {
        int lit = 0;
        for (android.widget.ImageView star : store.imageViews) {
            if (shadowOf(star.getDrawable()).getCreatedFromResId() == R.mipmap.five_star) {
                lit++;
            }
        }
        return lit;
    }
}
