/*
 * Robolectric tests of checking out part of a cart. Setup forgets any login, starts a LocalServer,
 * logs in through MallRoute and fills the cart with spec 42 twice and specs 61 and 51 once each.
 * checkOut() goes from the me tab to the cart, selects everything, deselects the cloth (spec 51),
 * checks the total and submits, returning the confirm screen. The tests cover the order the server
 * makes and what it does to cart and stock, the refusal without an address, the per-item remark in
 * the posted order, and how a reused confirm row takes the state of its new item.
 */
package com.jallalix.me;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import com.jallalix.anew.activity.IndexActivity;
import com.jallalix.anew.activity.SureOrder;
import com.jallalix.anew.activity.myCart;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.rules.TestRule;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import server.LocalServer;
import server.MallRoutes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Checking out the cart's chosen items makes one order of them and takes them out of the cart. */
@RunWith(RobolectricTestRunner.class)
public class CartCheckoutTest {
    private LocalServer server;
    private LocalServer.User user;

    @Rule
    public final TestRule clock = BankCardRoute.clock();

    @Before
    public void startServer() {
        // Cleared before the server starts so the login below is fresh.
        MeRoute.forgetLogin();
        server = LocalServer.start();
        user = MallRoute.logIn(server);
        // Cart order follows these calls: spec 42 and 61 are checked out, 51 is the cloth left
        // behind.
        server.mall.addToCart(user.id, 42, 2);
        server.mall.addToCart(user.id, 61, 1);
        server.mall.addToCart(user.id, 51, 1);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void checkoutOrdersTheChosenItemsAndEmptiesThemFromTheCart() throws Exception {
        // A default address (the last argument), whose region codes the confirm screen must show
        // as the text asserted below.
        server.mallUser.addAddress(user.id, "张三", "13900000001", "110000", "110100", "110105", "示例路1号", true);
        SureOrder confirm = checkOut();
        assertTrue(Launch.waitUntil(() -> "张三".equals(confirm.perple.getText().toString())));
        assertTrue(confirm.ressdetail.getText().toString().endsWith("北京市北京市朝阳区示例路1号"));
        assertEquals("244.80", confirm.costly.getText().toString());

        confirm.submitOrder.performClick();
        // The window being set is the sign the submit response has come back.
        assertTrue(Launch.waitUntil(() -> confirm.window != null));
        List<MallRoutes.Order> orders = server.mall.orders(user.id);
        assertEquals(1, orders.size());
        MallRoutes.Order order = orders.get(0);
        // The screen holds the order number the server made.
        assertEquals(order.orderNo, confirm.orderNo);
        assertEquals(MallRoutes.TO_PAY, order.status);
        assertEquals(2, order.items.size());
        assertEquals(42, order.items.get(0).specId);
        assertEquals(2, order.items.get(0).count);
        assertEquals(61, order.items.get(1).specId);
        // What the confirm screen totals: the goods alone (2 x 62.90 + 119.00), a cart order has no freight.
        assertEquals(0.0, order.freight, 0.001);
        assertEquals(244.80, order.amount, 0.001);
        // Only the unchosen cloth is left in the cart, and the stock went down.
        assertEquals(1, server.mall.cart(user.id).size());
        assertEquals(51, server.mall.cart(user.id).get(0).specId);
        // Spec 42's stock went down by the two ordered.
        assertEquals(198, server.mall.stock(42));
    }

    @Test
    public void withoutAnAddressNoOrderIsMade() throws Exception {
        SureOrder confirm = checkOut();
        // With no address the confirm screen shows its hint.
        assertTrue(Launch.waitUntil(() -> confirm.mhintress.getVisibility() == View.VISIBLE));
        confirm.submitOrder.performClick();
        assertTrue(Launch.waitUntil(() -> "请添加收货地址".equals(String.valueOf(ShadowToast.getTextOfLatestToast()))));
        // glabfls staying false and no window show the submit stopped on the client.
        assertTrue(!confirm.glabfls && confirm.window == null);
        assertTrue(server.mall.orders(user.id).isEmpty());
        // All three cart lines are still there.
        assertEquals(3, server.mall.cart(user.id).size());
    }

    @Test
    public void eachOrderedItemIsSentWithItsRemark() throws Exception {
        server.mallUser.addAddress(user.id, "张三", "13900000001", "110000", "110100", "110105", "示例路1号", true);
        // The stand-in ignores item remarks, so the posted order is kept and a plain success given.
        List<String> posted = new ArrayList<>();
        // Replaces the server's order endpoint for this test: the handler records the posted
        // "order" parameter and answers with code 200 and the amount, label and note the screen
        // expects.
        server.route("api/MallOrder/ShopCartAddorder", p -> {
            posted.add(p.get("order"));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("Amount", 244.80);
            data.put("Label", "M202612180001");
            data.put("Note", "2026-12-18 06:00:00");
            return LocalServer.shop(200, "下单成功", data, 1);
        });
        SureOrder confirm = checkOut();
        assertTrue(Launch.waitUntil(() -> "张三".equals(confirm.perple.getText().toString())));
        // Row 1 of the confirm list is the cleaner; typing into its remark field writes into item
        // 1 right away, as the next check shows.
        View cleaner = confirm.adapter.getView(1, null, confirm.listview);
        ((EditText) cleaner.findViewById(R.id.buyer_word)).setText("请周末送货");
        assertEquals("请周末送货", confirm.adapter.getItem(1).getRemark());
        confirm.submitOrder.performClick();
        assertTrue(Launch.waitUntil(() -> confirm.window != null));
        assertEquals(1, posted.size());
        // The "order" parameter is a JSON array of items; element 0 is the cleaner, spec 42.
        JSONObject item = JSON.parseArray(posted.get(0)).getJSONObject(0);
        // The item JSON is the failure message, so a wrong field shows what was actually posted.
        assertEquals(item.toJSONString(), 42, item.getIntValue("SpecificationsId"));
        assertEquals(item.toJSONString(), "请周末送货", item.getString("Remark"));
    }

    @Test
    public void aRecycledRowShowsThePickupAndRemarkOfTheProductItNowShows() throws Exception {
        SureOrder confirm = checkOut();
        // Rows: 洁净生活, cleaner, 五金工坊, toolbox.
        assertEquals(4, confirm.adapter.getCount());
        View row = confirm.adapter.getView(1, null, confirm.listview);
        CheckBox pickup = row.findViewById(R.id.issend);
        EditText remark = row.findViewById(R.id.buyer_word);
        // Ticking the pickup box sets isCheck on item 1.
        pickup.performClick();
        remark.setText("请周末送货");
        assertTrue(confirm.adapter.getItem(1).isCheck());
        // The row's view is reused for position 3, the toolbox: its box and remark must show item
        // 3's state, while item 1 keeps its own values.
        confirm.adapter.getView(3, row, confirm.listview);
        assertFalse(pickup.isChecked());
        assertEquals("", remark.getText().toString());
        assertTrue(confirm.adapter.getItem(1).isCheck());
        assertEquals("请周末送货", confirm.adapter.getItem(1).getRemark());
        assertFalse(confirm.adapter.getItem(3).isCheck());
    }

    /** The me tab's cart: everything chosen but the cloth, then "结算". */
    private SureOrder checkOut() throws Exception {
        IndexActivity index = MallRoute.meTab(user);
        // The cart is reached from the me tab's cart button.
        index.findViewById(R.id.cart_shop).performClick();
        myCart cart = MallRoute.next();
        // Three products in two stores give five rows once the cart has loaded.
        assertTrue(Launch.waitUntil(() -> cart.adapter.getCount() == 5));
        // Selects every row; the next line then deselects the cloth at row 2.
        cart.selectButton.performClick();
        // Rows: 洁净生活, cleaner, cloth, 五金工坊, toolbox.
        cart.adapter.getView(2, null, cart.refreshPtrPlvl.getListview()).findViewById(R.id.select_button).performClick();
        // The total of spec 42 twice and spec 61 once.
        assertEquals("244.80", cart.TVmoney.getText().toString());
        cart.submit.performClick();
        return MallRoute.next();
    }
}
