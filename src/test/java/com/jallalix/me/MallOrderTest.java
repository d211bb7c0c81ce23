/*
 * Seeds the local mall server with three orders for a logged-in user: one unpaid, one paid and
 * shipped, one paid but not shipped. The tests open the order list and check its rows, where every
 * one-product order takes three rows: header, goods and status. They follow the detail screen
 * through confirming receipt, and the to-pay tab through cancelling. Two further tests check the
 * piece count of a two-product order and that loading a second page lists no order twice. Each
 * test gets a fresh server and login.
 */
package com.jallalix.me;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.jallalix.me.module.mallact.OrderDetailActivity;
import com.jallalix.me.module.mallact.OrderListActivity;
import com.jallalix.me.module.mallact.order.fragment.AllOrderFragment;
import com.jallalix.me.module.mallact.order.fragment.WaitPayFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import server.LocalServer;
import server.MallRoutes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The mall orders by status, an order's detail, confirming receipt and cancelling an unpaid order. */
@RunWith(RobolectricTestRunner.class)
public class MallOrderTest {
    private LocalServer server;
    private LocalServer.User user;
    private MallRoutes.Order unpaid;
    private MallRoutes.Order shipped;
    private MallRoutes.Order paid;

    @Rule
    public final TestRule clock = BankCardRoute.clock();

    @Before
    public void startServer() {
        MeRoute.forgetLogin();
        server = LocalServer.start();
        user = MallRoute.logIn(server);
        // A default address for the user; the orders below are placed to its id.
        int address = server.mallUser.addAddress(user.id, "张三", "13900000001", "110000", "110100", "110105", "示例路1号", true).id;
        // The last argument of placeOrder is the number of pieces, as the two-product test shows;
        // the orders are placed unpaid.
        unpaid = server.mall.placeOrder(user.id, address, 41, 1);
        shipped = server.mall.placeOrder(user.id, address, 61, 1);
        // Paid and then shipped, so its detail offers confirming receipt.
        server.mall.paid(shipped.orderNo);
        server.mall.ship(shipped.orderNo);
        // Placed last, this order heads the newest-first list, at rows 0 to 2.
        paid = server.mall.placeOrder(user.id, address, 11, 1);
        server.mall.paid(paid.orderNo);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void ordersByStatusDetailReceiptAndCancel() throws Exception {
        OrderListActivity list = MallRoute.orders(user);
        // The all-orders fragment is the one in fragment_content when the list opens.
        AllOrderFragment all = (AllOrderFragment) list.getFragmentManager().findFragmentById(R.id.fragment_content);
        // Three one-product orders give 3 × 3 = 9 rows.
        assertTrue(Launch.waitUntil(() -> all.orders != null && all.orders.size() == 3 && all.adapter.getCount() == 9));
        // Newest first: header, goods and status rows of each order.
        List<String> rows = MallRoute.rows(all.listView);
        // Rows 0 to 2 belong to the paid order, 3 to 5 to the shipped one and 6 to 8 to the unpaid
        // one; each status row shows its order's number or action label.
        assertTrue(rows.toString(), rows.get(1).contains("变频空调挂机") && rows.get(2).contains(paid.orderNo));
        assertTrue(rows.toString(), rows.get(4).contains("家用工具箱") && rows.get(5).contains(string(R.string.acptgood)));
        assertTrue(rows.toString(), rows.get(7).contains("多功能清洁剂") && rows.get(8).contains(string(R.string.cellorder)));

        // The shipped order's detail: confirming receipt completes it on the server.
        row(all.listView, 4).findViewById(R.id.click).performClick();
        // Row 4 is the goods row of the shipped order, so this is its detail.
        OrderDetailActivity detail = MallRoute.next();
        // The detail fills in once the server answers, so the order number is awaited before the
        // other fields are read.
        assertTrue(Launch.waitUntil(() -> shipped.orderNo.equals(detail.orderhao.getText().toString())));
        assertEquals(string(R.string.waitacptgood), detail.orderstate.getText().toString());
        assertEquals("张三", detail.acptname.getText().toString());
        assertEquals("¥10.0", detail.costent.getText().toString());
        assertEquals("¥129.0", detail.hjminey.getText().toString());
        // A reload lists the order's product once.
        BankCardRoute.settle(detail.ptr_index_scroll);
        detail.ptr_index_scroll.autoRefresh();
        BankCardRoute.settle(detail.ptr_index_scroll);
        assertEquals(1, detail.mAdapter.getCount());
        detail.sure_receive.performClick();
        assertTrue(Launch.waitUntil(detail::isFinishing));
        // The server's record of the shipped order must now be marked received.
        assertEquals(MallRoutes.RECEIVED, shipped.status);
        assertEquals(string(R.string.trade), ShadowToast.getTextOfLatestToast());

        // A paid order not yet shipped offers neither cancel nor receipt.
        row(all.listView, 1).findViewById(R.id.click).performClick();
        // Row 1 is the goods row of the paid, unshipped order.
        OrderDetailActivity waiting = MallRoute.next();
        assertTrue(Launch.waitUntil(() -> paid.orderNo.equals(waiting.orderhao.getText().toString())));
        assertEquals(string(R.string.waitsend), waiting.orderstate.getText().toString());
        assertEquals(View.GONE, waiting.qxorder.getVisibility());
        assertEquals(View.GONE, waiting.sure_receive.getVisibility());

        // The to-pay tab holds the unpaid order only; cancelling takes it off the server.
        WaitPayFragment toPay = MallRoute.tab(list, R.id.obligation_Btn, WaitPayFragment.class);
        // One unpaid order gives three rows; row 2, its status row, holds the button tapped next.
        assertTrue(Launch.waitUntil(() -> toPay.orders != null && toPay.orders.size() == 1 && toPay.adapter.getCount() == 3));
        row(toPay.listView, 2).findViewById(R.id.payto).performClick();
        // The refreshed, now empty, list toasts after it.
        assertTrue(Launch.waitUntil(() -> ShadowToast.showedToast(string(R.string.qxorder))));
        assertNull(server.mall.order(unpaid.orderNo));
        assertEquals(2, server.mall.orders(user.id).size());
        // Besides removing the order, the server ends with a stock of 500 for 41.
        assertEquals(500, server.mall.stock(41));
    }

    @Test
    public void orderOfTwoProductsCountsAllPieces() throws Exception {
        // A cart order of two products, 2 and 3 pieces.
        MallRoutes.Order two = server.mall.placeOrder(user.id, unpaid.addressId, 41, 2);
        MallRoutes.Item more = new MallRoutes.Item();
        more.productId = 5;
        more.specId = 51;
        more.count = 3;
        more.price = 19.9;
        two.items.add(more);
        OrderListActivity list = MallRoute.orders(user);
        AllOrderFragment all = (AllOrderFragment) list.getFragmentManager().findFragmentById(R.id.fragment_content);
        // The new order is newest, taking four rows: header, two goods rows and status, plus 3 × 3
        // for the others, 13 in all.
        assertTrue(Launch.waitUntil(() -> all.orders != null && all.orders.size() == 4 && all.adapter.getCount() == 13));
        // Its status row (after the header and both goods rows) counts every piece.
        assertEquals("共5" + string(R.string.countsp),
                ((TextView) row(all.listView, 3).findViewById(R.id.prodnum)).getText().toString());
    }

    @Test
    public void loadMoreListsEachOrderOnce() throws Exception {
        // Eleven orders: a page of ten, then one more.
        for (int i = 0; i < 8; i++) {
            // Eight more orders make eleven, one more than the first page holds.
            server.mall.placeOrder(user.id, unpaid.addressId, 41, 1);
        }
        OrderListActivity list = MallRoute.orders(user);
        AllOrderFragment all = (AllOrderFragment) list.getFragmentManager().findFragmentById(R.id.fragment_content);
        // The first page shows ten orders, 30 rows.
        assertTrue(Launch.waitUntil(() -> all.orders != null && all.orders.size() == 10 && all.adapter.getCount() == 30));
        // Calls the refresh layout's load-more callback directly, as scrolling to the end would;
        // it must accept the request.
        assertTrue(all.onBGARefreshLayoutBeginLoadingMore(all.refreshLayout));
        assertTrue(Launch.waitUntil(() -> all.orders.size() == 11));
        // Each order's status row, which shows its number, is listed once.
        List<String> rows = MallRoute.rows(all.listView);
        for (MallRoutes.Order order : server.mall.orders(user.id)) {
            // Each order number must appear in exactly one row, so the second page adds no order
            // twice.
            assertEquals(order.orderNo, 1, rows.stream().filter(row -> row.contains(order.orderNo)).count());
        }
    }

    /**
     * Builds a fresh row view with no view to reuse, so the result does not depend on the list's
     * own layout.
     */
    private static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    /**
     * Resolves a string resource, so the assertions follow the app's own texts.
     */
    private static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }
}
