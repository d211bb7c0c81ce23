package com.jallalix.me;

import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import app.mall.listener.MallUtils;

import com.jallalix.anew.activity.ShopDetail;
import com.jallalix.anew.activity.UseCupActivity;
import com.jallalix.me.module.mallact.ManAddressActivity;
import com.jallalix.me.module.mallact.SureOrderActivity;
import com.jallalix.me.module.mallact.order.fragment.WaitPayFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import server.LocalServer;
import server.MallRoutes;
import server.MallUserRoutes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Buying at once from the product detail: address, freight, points deduction, cash
 * deduction and coupon make the total by the confirm screen's rules, and the order the server
 * makes asks the same amount.
 */
@RunWith(RobolectricTestRunner.class)
public class BuyNowTest {
    private LocalServer server;
    private LocalServer.User user;

    @Rule
    public final TestRule clock = BankCardRoute.clock();

    @Before
    public void startServer() {
        MeRoute.forgetLogin();
        // The submit button's fast-tap guard keeps the time of the last accepted tap in a static
        // field; the clock starts anew in each test.
        MallUtils.lastClickTime = 0;
        server = LocalServer.start();
        user = MallRoute.logIn(server);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void buyNowWithAddressFreightAndDeductions() throws Exception {
        server.mallUser.addAddress(user.id, "张三", "13900000001", "110000", "110100", "110105", "示例路1号", true);
        MallUserRoutes.Address other = server.mallUser.addAddress(user.id, "李四", "13900000002", "110000", "110100", "110108", "示例路2号", false);
        SureOrderActivity confirm = buyNow(2);
        assertEquals("多功能清洁剂", confirm.cpname.getText().toString());
        assertEquals("¥ 62.90", confirm.cprice.getText().toString());
        // 2 x 62.90 + freight 12.00 - the 8.0 cash deduction (the deductible balance 58.5 covers it).
        assertTrue(Launch.waitUntil(() -> "张三".equals(confirm.perple.getText().toString())
                && "¥12.00".equals(confirm.qdcost.getText().toString()) && "129.80".equals(confirm.costpy.getText().toString())));

        // Points: 10% of the goods (12.58, under the user's 36.00 at most).
        confirm.cb.performClick();
        assertTrue(Launch.waitUntil(() -> "117.22".equals(confirm.costpy.getText().toString())));
        // One more: freight 14.00; 188.70 - 18.87 + 14.00 - 8.00.
        confirm.surejia.performClick();
        assertEquals("3", confirm.surenum.getText().toString());
        assertTrue(Launch.waitUntil(() -> "175.83".equals(confirm.costpy.getText().toString())));

        // Another address from the address list.
        confirm.layout.performClick();
        ShadowActivity.IntentForResult asked = shadowOf(confirm).peekNextStartedActivityForResult();
        ManAddressActivity addresses = MallRoute.next();
        assertTrue(Launch.waitUntil(() -> addresses.listData.size() == 2));
        addresses.mAdapter.getView(1, null, addresses.listview.getListview()).performClick();
        shadowOf(confirm).receiveResult(asked.intent, shadowOf(addresses).getResultCode(), shadowOf(addresses).getResultIntent());
        assertEquals("李四", confirm.perple.getText().toString());
        assertTrue(Launch.waitUntil(() -> "175.83".equals(confirm.costpy.getText().toString())));

        confirm.submit_order.performClick();
        assertTrue(Launch.waitUntil(() -> confirm.window != null));
        MallRoutes.Order order = server.mall.order(confirm.orderNo);
        assertEquals(Integer.valueOf(other.id), order.addressId);
        assertEquals(3, order.items.get(0).count);
        assertEquals(14.0, order.freight, 0.001);
        assertEquals(18.87, order.pointsDeduction, 0.001);
        assertEquals(Double.parseDouble(confirm.costpy.getText().toString()), order.amount, 0.001);
        assertEquals(50.5, server.index.account(user.id).deductibleBalance, 0.001);
        // The points deduction is spent: the next order can take only what is left.
        assertEquals(36.00 - 18.87, server.index.account(user.id).deductionMoney, 0.001);
    }

    @Test
    public void addressCouponAndPickupRules() throws Exception {
        server.mallUser.receive(user.id, 1);
        SureOrderActivity confirm = buyNow(1);
        assertTrue(Launch.waitUntil(() -> confirm.mhintress.getVisibility() == View.VISIBLE
                && "54.90".equals(confirm.costpy.getText().toString())));
        // Sent by express without an address: refused on the screen.
        confirm.submit_order.performClick();
        assertEquals(string(R.string.hdzadd), ShadowToast.getTextOfLatestToast());
        assertTrue(server.mall.orders(user.id).isEmpty());

        // A coupon replaces the cash deduction: 62.90 - 10.0.
        confirm.prodcoup.performClick();
        ShadowActivity.IntentForResult asked = shadowOf(confirm).peekNextStartedActivityForResult();
        UseCupActivity coupons = MallRoute.next();
        assertTrue(Launch.waitUntil(() -> coupons.allData.size() == 1));
        ListView list = coupons.refreshPtrPlvl.getListview();
        list.performItemClick(coupons.mAdapter.getView(0, null, list), 0, 0);
        coupons.submit.performClick();
        shadowOf(confirm).receiveResult(asked.intent, shadowOf(coupons).getResultCode(), shadowOf(coupons).getResultIntent());
        assertEquals("现金抵扣券和优惠券不能同时使用", ShadowToast.getTextOfLatestToast());
        assertEquals("52.90", confirm.costpy.getText().toString());
        assertEquals("不使用8.0元", confirm.decitext.getText().toString());

        // Picked up at the store: no address needed, no freight; points deducted too.
        confirm.issend.performClick();
        confirm.cb.performClick();
        MallRoute.idle(1600);  // the submit button ignores a second tap within 1.5 s
        confirm.submit_order.performClick();
        assertTrue(Launch.waitUntil(() -> confirm.window != null));
        MallRoutes.Order order = server.mall.order(confirm.orderNo);
        assertEquals(2, order.distribution);
        assertNull(order.addressId);
        assertEquals(0.0, order.freight, 0.001);
        // The order asks what the screen shows: the coupon is spent, the cash deduction kept.
        assertEquals(Double.parseDouble(confirm.costpy.getText().toString()), order.amount, 0.001);
        assertEquals(58.5, server.index.account(user.id).deductibleBalance, 0.001);
        MallUserRoutes.UserCoupon coupon = server.mallUser.userCoupons(user.id).get(0);
        assertTrue(coupon.used);
        assertEquals(36.00 - order.pointsDeduction, server.index.account(user.id).deductionMoney, 0.001);

        // Cancelled from the unpaid orders, it gives the coupon and the points back.
        WaitPayFragment toPay = MallRoute.tab(MallRoute.orders(user), R.id.obligation_Btn, WaitPayFragment.class);
        assertTrue(Launch.waitUntil(() -> toPay.orders != null && toPay.orders.size() == 1 && toPay.adapter.getCount() == 3));
        toPay.adapter.getView(2, null, toPay.listView).findViewById(R.id.payto).performClick();
        assertTrue(Launch.waitUntil(() -> server.mall.order(order.orderNo) == null));
        assertFalse(coupon.used);
        assertEquals(36.00, server.index.account(user.id).deductionMoney, 0.001);
    }

    /** From the cleaner's detail: the 1L spec, count pieces, "立即购买". */
    private SureOrderActivity buyNow(int count) throws Exception {
        ShopDetail detail = MallRoute.openProduct(4);
        detail.nowbuy.performClick();
        View pop = detail.popWindow.getContentView();
        MallRoute.tapItem((GridView) pop.findViewById(R.id.pop_gird), 1);
        for (int i = 1; i < count; i++) {
            pop.findViewById(R.id.jia).performClick();
        }
        pop.findViewById(R.id.timebuy).performClick();
        return MallRoute.next();
    }

    private static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }
}
