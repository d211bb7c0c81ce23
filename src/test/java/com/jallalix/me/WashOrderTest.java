/*
 * Drives the car-wash flow from the shop list to a shop's car types, then to placing an order and
 * paying it, against a local server. firstShop() checks both shops on the list and opens the first
 * shop's screen, which has three car types. order() picks a type by grid position and waits for
 * the pay-way window. Tests pick a way by its label through wayNames, then check order status,
 * payment way and balance on the server. One test replaces the shop-detail route to serve a shop
 * with no car types.
 */
package com.jallalix.me;

import android.content.Intent;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jallalix.me.module.repair.CarTypeActivity;
import com.jallalix.me.module.repair.WashIndexActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.listener.PayPasswordPopup;
import app.listener.PayWindow;
import server.LocalServer;
import server.PayRoutes;
import server.WashRoutes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Car wash: the shops, a shop's car types and prices, ordering a wash and paying it. */
@RunWith(RobolectricTestRunner.class)
public class WashOrderTest {
    private LocalServer server;
    private LocalServer.User user;

    @Rule
    public final TestRule clock = BankCardRoute.clock();

    @Before
    public void startServer() {
        server = LocalServer.start();
        user = server.store.userByPhone(LocalServer.DEMO_PHONE);
        user.payPassword = "135790";
        MeRoute.forgetLogin();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Opens the wash screen, checks its shop list and opens the first shop's car types. */
    private CarTypeActivity firstShop() throws Exception {
        WashIndexActivity wash = ErrandRoute.openWash(server);
        ListView shops = wash.fixFragment.listview;
        // Each shop row lists prices per car type, so the first shop shows both ¥25.0 and ¥35.0.
        assertTrue(Launch.waitUntil(() -> ErrandRoute.rows(shops).size() == 2));
        List<String> rows = ErrandRoute.rows(shops);
        assertTrue(rows.get(0), rows.get(0).contains("车城洗车行") && rows.get(0).contains("十堰市张湾区车城路18号")
                && rows.get(0).contains("¥25.0") && rows.get(0).contains("¥35.0"));
        assertTrue(rows.get(1), rows.get(1).contains("茅箭快洗") && rows.get(1).contains("¥18.0"));
        // Clicking row 0 starts CarTypeActivity for that shop, and MeRoute.next returns it.
        shops.performItemClick(ErrandRoute.row(shops, 0), 0, 0);
        CarTypeActivity car = (CarTypeActivity) MeRoute.next();
        assertTrue(Launch.waitUntil(() -> car.carAdapter.getCount() == 3 && "车城洗车行".equals(car.name.getText().toString())));
        assertEquals("十堰市张湾区车城路18号", car.ressed.getText().toString());
        // Before any pick, the price shows the first car type's 25.0.
        assertTrue(car.price.getText().toString(), car.price.getText().toString().startsWith("25.0"));
        return car;
    }

    /** Picks a car type, orders and waits for the pay-way popup. */
    private static PayWindow order(CarTypeActivity car, int position) throws Exception {
        // The grid click selects the type at position. sure then places the order and opens the
        // pay window, which is read from car.window.
        car.gird.performItemClick(null, position, position);
        car.sure.performClick();
        assertTrue(Launch.waitUntil(() -> car.window != null && car.window.isShowing()));
        return car.window;
    }

    /**
     * Labels are collected in layout order, so a way is clicked by its name and not by a fixed
     * index.
     */
    private static List<String> wayNames(PayWindow window) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < window.listLayout.getChildCount(); i++) {
            names.add(((TextView) window.listLayout.getChildAt(i).findViewById(R.id.name)).getText().toString());
        }
        return names;
    }

    @Test
    public void anSuvWashIsOrderedAndPaidFromTheBalance() throws Exception {
        // 10000 hundredths covers the 35.0 SUV wash: 10000 - 3500 = 6500 remains.
        user.balance = 10000;
        CarTypeActivity car = firstShop();
        PayWindow window = order(car, 1);
        assertEquals("SUV", car.type.getText().toString());
        assertEquals("35.0", window.priceView.getText().toString());
        // This is the user's only order, created by the sure click.
        WashRoutes.Order order = server.wash.orders(user.id).get(0);
        assertEquals(order.orderNo, car.OrderNo);
        assertEquals(2, order.carType);
        assertEquals(WashRoutes.UNPAID, order.status);

        window.listLayout.getChildAt(wayNames(window).indexOf("余额支付")).performClick();
        window.getContentView().findViewById(R.id.submit).performClick();
        PopupWindow latest = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(latest instanceof PayPasswordPopup);
        int[] keys = {R.id.zero, R.id.one, R.id.two, R.id.three, R.id.four, R.id.five, R.id.six, R.id.seven, R.id.eight, R.id.nine};
        for (char c : "135790".toCharArray()) {
            ((PayPasswordPopup) latest).contentView.findViewById(keys[c - '0']).performClick();
        }
        assertTrue(Launch.waitUntil(() -> order.status == WashRoutes.DONE));
        assertEquals(10000 - 3500, user.balance);
        assertEquals(PayRoutes.BALANCE, order.paidBy);
        // Paid: the screen goes back to the wash screen's order tab.
        Intent back = null;
        Intent started;
        // Polls for up to 10 seconds, idling 50 ms per round. Each round drains every started
        // intent and keeps the one that returns to WashIndexActivity.
        long until = System.currentTimeMillis() + 10000;
        while (back == null && System.currentTimeMillis() < until) {
            ErrandRoute.idle(50);
            while ((started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (WashIndexActivity.class.getName().equals(started.getComponent().getClassName())) {
                    back = started;
                }
            }
        }
        // The return to the wash screen carries the action "jump", and the car-type screen
        // finishes.
        assertEquals("jump", back.getAction());
        assertTrue(car.isFinishing());
    }

    @Test
    public void aShortBalanceLeavesOnlyOtherWaysAndTheOrderUnpaid() throws Exception {
        // 1000 hundredths is 10.00, below the 25.00 wash at position 0.
        user.balance = 1000;
        CarTypeActivity car = firstShop();
        PayWindow window = order(car, 0);
        // The balance (10.00) does not cover 25.00: its way is shown disabled.
        assertFalse(window.listLayout.getChildAt(0).isClickable());
        window.listLayout.getChildAt(wayNames(window).indexOf("微信支付")).performClick();
        window.getContentView().findViewById(R.id.submit).performClick();
        // A WeChat payment is only recorded as pending at the server, so the order stays unpaid
        // and the balance is unchanged.
        assertTrue(Launch.waitUntil(() -> !server.pay.pending().isEmpty()));
        WashRoutes.Order order = server.wash.orders(user.id).get(0);
        assertEquals(order.orderNo, server.pay.pending().get(0).orderNo);
        assertEquals(PayRoutes.WECHAT, server.pay.pending().get(0).way);
        assertEquals(WashRoutes.UNPAID, order.status);
        assertEquals(1000, user.balance);
    }

    @Test
    public void aShopWithNoCarTypesShowsItsDetailsAndAnEmptyGrid() throws Exception {
        // Only paths starting with "branTail" are replaced, so the shop list still comes from the
        // default routes. The replacement serves a named shop with an empty CarInfo list.
        server.routePrefix("branTail", p -> {
            Map<String, Object> shop = new LinkedHashMap<>();
            shop.put("BusinessName", "暂停营业的洗车行");
            shop.put("CarInfo", new ArrayList<>());
            return LocalServer.shop(200, "成功", shop, 1);
        });
        WashIndexActivity wash = ErrandRoute.openWash(server);
        ListView shops = wash.fixFragment.listview;
        // Both default shops are still listed, because only the detail route was replaced.
        assertTrue(Launch.waitUntil(() -> ErrandRoute.rows(shops).size() == 2));
        shops.performItemClick(ErrandRoute.row(shops, 0), 0, 0);
        CarTypeActivity car = (CarTypeActivity) MeRoute.next();
        assertTrue(Launch.waitUntil(() -> "暂停营业的洗车行".equals(car.name.getText().toString())));
        assertEquals(0, car.carAdapter.getCount());
    }
}
