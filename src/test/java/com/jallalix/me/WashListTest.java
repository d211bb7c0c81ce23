/*
 * Covers the user's car-wash order list, filtered by status, along with cancelling and paying an
 * order. Each test starts with the demo user holding pay password 135790 and a balance of 5000
 * hundredths, plus three orders: a done one first, then two unpaid ones. orders() opens the wash
 * screen's order tab with all orders shown. Tests then press the status buttons (Btns[1] for
 * unpaid, Btns[2] for done) and read rows through ErrandRoute.tab, which is given a fragment class
 * and a row count. Order objects are read after each action because the server updates them in
 * place.
 */
package com.jallalix.me;

import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jallalix.me.module.repair.WashIndexActivity;
import com.jallalix.me.module.repair.fragment.WashListFragment;
import com.jallalix.me.module.repair.washorder.WashAllFragment;
import com.jallalix.me.module.repair.washorder.WashCompFragment;
import com.jallalix.me.module.repair.washorder.WashPayFragment;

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

import app.listener.PayPasswordPopup;
import app.listener.PayWindow;
import server.LocalServer;
import server.WashRoutes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The user's car-wash orders by status, cancelling and paying one. */
@RunWith(RobolectricTestRunner.class)
public class WashListTest {
    private LocalServer server;
    private LocalServer.User user;
    /**
     * Kept so tests can match order numbers in rows and watch the status and valid fields the
     * server changes.
     */
    private WashRoutes.Order sedan, suv, done;

    @Rule
    public final TestRule clock = BankCardRoute.clock();

    @Before
    public void startServer() {
        server = LocalServer.start();
        user = server.store.userByPhone(LocalServer.DEMO_PHONE);
        user.payPassword = "135790";
        // 5000 hundredths is 50.00, enough for the 28.0 wash paid below; the expected balance
        // afterwards is 5000 - 2800 = 2200.
        user.balance = 5000;
        MeRoute.forgetLogin();
        // Creation order sets list order, newest first: suv is row 0, sedan row 1 and done row 2
        // in the all-orders list.
        done = server.wash.addOrder(user.id, 2, 1);
        // The status is set directly on the server's object before any list is loaded.
        done.status = WashRoutes.DONE;
        sedan = server.wash.addOrder(user.id, 1, 1);
        suv = server.wash.addOrder(user.id, 2, 2);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Opens the wash screen's order tab, all orders shown. */
    private WashListFragment orders() throws Exception {
        WashIndexActivity wash = ErrandRoute.openWash(server);
        // This radio button switches the wash screen to its order tab.
        wash.findViewById(R.id.index_rb_share).performClick();
        WashListFragment list = wash.orderFragment;
        // Waits for the all-orders fragment to show all 3 orders.
        ErrandRoute.tab(wash, WashAllFragment.class, 3);
        // The tab's first showing settles (it may reload the list once more) before a status tap.
        ErrandRoute.idle(1500);
        return list;
    }

    @Test
    public void ordersShowByStatusAndAnUnpaidOneIsCancelled() throws Exception {
        WashListFragment list = orders();
        // Row 0 is the newest order, suv, at shop 茅箭快洗 for 28.0.
        List<String> all = ErrandRoute.rows(ErrandRoute.tab(list.getActivity(), WashAllFragment.class, 3));
        assertTrue(all.get(0), all.get(0).contains(suv.orderNo) && all.get(0).contains("茅箭快洗") && all.get(0).contains("28.0"));
        assertTrue(all.get(2), all.get(2).contains(done.orderNo));

        // The done filter lists just the one done order.
        list.Btns[2].performClick();
        assertTrue(ErrandRoute.rows(ErrandRoute.tab(list.getActivity(), WashCompFragment.class, 1)).get(0).contains(done.orderNo));

        list.Btns[1].performClick();
        // The unpaid filter lists 2 orders: suv at row 0 and sedan at row 1.
        ListView unpaid = ErrandRoute.tab(list.getActivity(), WashPayFragment.class, 2);
        assertTrue(ErrandRoute.rows(unpaid).get(1).contains(sedan.orderNo));
        // Clicking the cell view in sedan's row cancels it, and a successful cancel shows the
        // qxorder string as a toast.
        ErrandRoute.row(unpaid, 1).findViewById(R.id.cell).performClick();
        String cancelled = list.getString(R.string.qxorder);
        assertTrue(Launch.waitUntil(() -> cancelled.equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(sedan.valid);
        // The unpaid list reloads and now holds only suv.
        assertTrue(ErrandRoute.rows(ErrandRoute.tab(list.getActivity(), WashPayFragment.class, 1)).get(0).contains(suv.orderNo));
    }

    @Test
    public void aDoneOrderIsNotCancelled() throws Exception {
        WashListFragment list = orders();
        list.Btns[2].performClick();
        ListView comp = ErrandRoute.tab(list.getActivity(), WashCompFragment.class, 1);
        // Its cancel button is hidden; the server refuses the cancel all the same.
        ErrandRoute.row(comp, 0).findViewById(R.id.cell).performClick();
        // waitUntil returns false when the condition never holds within its wait, so this asserts
        // that no toast appeared at all.
        assertFalse(Launch.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null));
        assertTrue(done.valid);
    }

    @Test
    public void anUnpaidOrderIsPaidFromTheBalance() throws Exception {
        WashListFragment list = orders();
        ListView all = ErrandRoute.tab(list.getActivity(), WashAllFragment.class, 3);
        // The payed button on row 0 starts paying suv, the 28.0 order.
        ErrandRoute.row(all, 0).findViewById(R.id.payed).performClick();
        // The tab on screen is found by its container id, which gives access to its pay window
        // through the static getter.
        WashAllFragment tab = (WashAllFragment) list.getActivity().getFragmentManager().findFragmentById(R.id.fragment_content);
        assertTrue(Launch.waitUntil(() -> WashAllFragment.getPayHelper(tab) != null && WashAllFragment.getPayHelper(tab).isShowing()));
        PayWindow window = WashAllFragment.getPayHelper(tab);
        assertEquals("28.0", window.priceView.getText().toString());
        // The balance way is the first entry in the pay window's list.
        assertEquals("余额支付", ((TextView) window.listLayout.getChildAt(0).findViewById(R.id.name)).getText().toString());
        window.listLayout.getChildAt(0).performClick();
        window.getContentView().findViewById(R.id.submit).performClick();
        // Submitting the balance way opens the pay-password popup, which is the latest popup
        // window.
        PopupWindow latest = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(latest instanceof PayPasswordPopup);
        // keys is indexed by digit: '1' - '0' = 1 selects R.id.one.
        int[] keys = {R.id.zero, R.id.one, R.id.two, R.id.three, R.id.four, R.id.five, R.id.six, R.id.seven, R.id.eight, R.id.nine};
        for (char c : "135790".toCharArray()) {
            ((PayPasswordPopup) latest).contentView.findViewById(keys[c - '0']).performClick();
        }
        assertTrue(Launch.waitUntil(() -> suv.status == WashRoutes.DONE));
        assertEquals(5000 - 2800, user.balance);
        // The list reloads: the paid order is done now.
        list.Btns[2].performClick();
        // The done list now holds 2 orders, and the newly paid suv comes first.
        assertTrue(ErrandRoute.rows(ErrandRoute.tab(list.getActivity(), WashCompFragment.class, 2)).get(0).contains(suv.orderNo));
    }
}
