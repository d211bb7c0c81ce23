package com.jallalix.me;

import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import com.jallalix.anew.activity.ShopDetail;
import com.jallalix.anew.activity.myCart;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.rules.TestRule;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import server.LocalServer;
import server.MallRoutes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Products go into the cart from their detail; counts and removals in the cart stay on the server. */
@RunWith(RobolectricTestRunner.class)
public class CartTest {
    private LocalServer server;
    private LocalServer.User user;

    @Rule
    public final TestRule clock = BankCardRoute.clock();

    @Before
    public void startServer() {
        MeRoute.forgetLogin();
        server = LocalServer.start();
        user = MallRoute.logIn(server);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void addEditAndRemoveCartItems() throws Exception {
        // Two of the cleaner's 1L spec, then one toolbox from another store.
        ShopDetail cleaner = MallRoute.openProduct(4);
        addToCart(cleaner, 1, 2);
        assertTrue(Launch.waitUntil(() -> "加入购物车成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast()))));
        ShopDetail toolbox = MallRoute.openProduct(6);
        addToCart(toolbox, 0, 1);
        assertTrue(Launch.waitUntil(() -> server.mall.cart(user.id).size() == 2));
        // More than the stock is refused, the cart stays as it was.
        server.mall.setStock(61, 1);
        ShadowToast.reset();
        addToCart(toolbox, 0, 1);
        assertTrue(Launch.waitUntil(() -> "库存不足".equals(String.valueOf(ShadowToast.getTextOfLatestToast()))));
        assertEquals(1, server.mall.cart(user.id).get(1).count);

        // The detail's cart icon opens the cart: one block per store.
        toolbox.cart.performClick();
        myCart cart = MallRoute.next();
        assertTrue(Launch.waitUntil(() -> cart.adapter.getCount() == 4));
        List<String> rows = MallRoute.rows(cart.refreshPtrPlvl.getListview());
        assertTrue(rows.toString(), rows.get(0).contains("洁净生活") && rows.get(1).contains("多功能清洁剂")
                && rows.get(1).contains("1L家庭装") && rows.get(1).contains("62.9") && rows.get(1).endsWith("2"));
        assertTrue(rows.toString(), rows.get(2).contains("五金工坊") && rows.get(3).contains("家用工具箱 32件套 119.0 1"));
        assertEquals("0.00", cart.TVmoney.getText().toString());

        cart.selectButton.performClick();
        assertEquals("244.80", cart.TVmoney.getText().toString());

        // One more cleaner: the server keeps the new count and the total follows.
        row(cart, 1).findViewById(R.id.jia).performClick();
        assertTrue(Launch.waitUntil(() -> "307.70".equals(cart.TVmoney.getText().toString())));
        assertEquals(3, server.mall.cart(user.id).get(0).count);
        // The toolbox: one is the least; more than the stock is refused.
        row(cart, 3).findViewById(R.id.jian).performClick();
        ShadowToast.reset();
        row(cart, 3).findViewById(R.id.jia).performClick();
        assertTrue(Launch.waitUntil(() -> "库存不足".equals(String.valueOf(ShadowToast.getTextOfLatestToast()))));
        assertEquals(1, server.mall.cart(user.id).get(1).count);
        assertEquals("307.70", cart.TVmoney.getText().toString());

        // Edit mode: with only the toolbox selected, delete removes it from the server's cart.
        cart.navigationbar.getRightTextView().performClick();
        assertEquals(View.VISIBLE, cart.delete.getVisibility());
        row(cart, 1).findViewById(R.id.select_button).performClick();
        assertEquals("119.00", cart.TVmoney.getText().toString());
        cart.delete.performClick();
        assertTrue(Launch.waitUntil(() -> server.mall.cart(user.id).size() == 1 && cart.adapter.getCount() == 2));
        MallRoutes.CartLine left = server.mall.cart(user.id).get(0);
        assertEquals(42, left.specId);
        assertEquals(3, left.count);
        // Nothing selected any more: checking out is refused.
        cart.submit.performClick();
        assertEquals("请选择购买商品", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void checkingOutBeforeTheCartLoadedIsRefused() throws Exception {
        // The server fails the cart load: the cart screen has no data.
        server.route("api/MallShopCart/GetShopCardList", p -> LocalServer.shop(LocalServer.FAIL, "系统繁忙", null, 0));
        MallRoute.meTab(user).findViewById(R.id.cart_shop).performClick();
        myCart cart = MallRoute.next();
        MallRoute.idle(500);
        cart.submit.performClick();
        assertEquals("请选择购买商品", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertFalse(cart.isFinishing());
    }

    /** Opens the spec popup of the detail, picks a spec, sets the count and taps "加入购物车". */
    private static void addToCart(ShopDetail detail, int spec, int count) {
        detail.nowbuy.performClick();
        View pop = detail.popWindow.getContentView();
        MallRoute.tapItem((GridView) pop.findViewById(R.id.pop_gird), spec);
        for (int i = 1; i < count; i++) {
            pop.findViewById(R.id.jia).performClick();
        }
        pop.findViewById(R.id.btncar).performClick();
    }

    private static View row(myCart cart, int position) {
        ListView list = cart.refreshPtrPlvl.getListview();
        return cart.adapter.getView(position, null, list);
    }
}
