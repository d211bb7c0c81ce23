/*
 * Robolectric tests of the errand order list in PlaceMainActivity: the tabs by status, cancelling
 * and paying an unpaid order, paging, reloading on return and an order's detail with photos. Setup
 * seeds four orders for the demo user, one per status, oldest first, so in the all tab the done
 * order is row 0 and the unpaid one row 3. orders() opens the order tab and waits for the first
 * status tab, then the tests switch tabs through FootListFragment.Btns and wait for each one's
 * fragment type and row count with ErrandRoute.tab. The server's Order objects are kept so that
 * the tests can check order numbers and the valid flag the server changes.
 */
package com.jallalix.me;

import android.app.Dialog;
import android.app.Fragment;
import android.content.Intent;
import android.widget.ListView;

import com.jallalix.me.model.pic.RolloutInfo;
import com.jallalix.me.module.repair.PlaceMainActivity;
import com.jallalix.me.module.repair.RolloutPreviewActivity;
import com.jallalix.me.module.repair.RunOrderTail;
import com.jallalix.me.module.repair.fragment.FootListFragment;
import com.jallalix.me.module.repair.runorder.CompleFragment;
import com.jallalix.me.module.repair.runorder.MidSendFragment;
import com.jallalix.me.module.repair.runorder.NoPayFragment;
import com.jallalix.me.module.repair.runorder.TotalOrderFragment;
import com.jallalix.me.module.repair.runorder.WaitSendFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import server.ErrandRoutes;
import server.LocalServer;
import server.PayRoutes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The user's errand orders by status, cancelling, paying and an order's detail. */
@RunWith(RobolectricTestRunner.class)
public class ErrandListTest {
    private LocalServer server;
    private LocalServer.User user;
    /**
     * Kept to match rows by order number and to read the server's valid flag after a cancel.
     */
    private ErrandRoutes.Order unpaid, waiting, delivering, done;

    @Rule
    public final TestRule clock = BankCardRoute.clock();

    @Before
    public void startServer() {
        server = LocalServer.start();
        user = server.store.userByPhone(LocalServer.DEMO_PHONE);
        MeRoute.forgetLogin();
        // Added oldest first, so the list, newest first, ends with this unpaid order.
        unpaid = server.errand.addOrder(user.id, "王五", "13900000002", "十堰市张湾区北京路8号", "12.00", ErrandRoutes.UNPAID);
        waiting = server.errand.addOrder(user.id, "赵六", "13900000003", "十堰市茅箭区五堰街1号", "8.00", ErrandRoutes.WAITING);
        delivering = server.errand.addOrder(user.id, "孙七", "13900000004", "十堰市茅箭区朝阳路6号", "8.00", ErrandRoutes.DELIVERING);
        done = server.errand.addOrder(user.id, "周八", "13900000005", "十堰市张湾区车城路9号", "12.00", ErrandRoutes.DONE);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Opens the errand screen's order tab. */
    private FootListFragment orders() throws Exception {
        // Goes through ErrandRoute.openErrand and expects the four seeded orders.
        return orders(ErrandRoute.openErrand(server), 4);
    }

    /** Shows the order tab of the errand screen place, once its first tab shows count rows. */
    private FootListFragment orders(PlaceMainActivity place, int count) throws Exception {
        // The index_rb_share button switches the screen to its order tab, held in orderFragment.
        place.findViewById(R.id.index_rb_share).performClick();
        FootListFragment list = place.orderFragment;
        tab(list, TotalOrderFragment.class, count);
        // The tab's first showing settles (it may reload the list once more) before a status tap.
        ErrandRoute.idle(1500);
        return list;
    }

    /** The list of the status tab shown, once it is of type and shows count rows. */
    private static ListView tab(FootListFragment list, Class<? extends Fragment> type, int count) throws Exception {
        return ErrandRoute.tab(list.getActivity(), type, count);
    }

    private static List<String> rowsOf(ListView list) {
        return ErrandRoute.rows(list);
    }

    @Test
    public void ordersShowByStatusAndAnUnpaidOneIsCancelled() throws Exception {
        FootListFragment list = orders();
        // All four, newest first.
        List<String> all = rowsOf(tab(list, TotalOrderFragment.class, 4));
        assertTrue(all.get(0), all.get(0).contains(done.orderNo));
        // The unpaid order was seeded first, so it is the last row, its 12.00 price shown as
        // ¥12.0.
        assertTrue(all.get(3), all.get(3).contains(unpaid.orderNo) && all.get(3).contains("¥12.0"));

        // The button index picks the tab: 0 all, 1 unpaid, 2 waiting, 3 delivering, 4 done, each
        // waited for by its fragment type.
        list.Btns[2].performClick();
        assertTrue(rowsOf(tab(list, WaitSendFragment.class, 1)).get(0).contains(waiting.orderNo));
        list.Btns[3].performClick();
        assertTrue(rowsOf(tab(list, MidSendFragment.class, 1)).get(0).contains(delivering.orderNo));
        list.Btns[4].performClick();
        assertTrue(rowsOf(tab(list, CompleFragment.class, 1)).get(0).contains(done.orderNo));

        // The unpaid tab: cancelling the one unpaid order empties it.
        list.Btns[1].performClick();
        ListView unpaidTab = tab(list, NoPayFragment.class, 1);
        assertTrue(rowsOf(unpaidTab).get(0).contains(unpaid.orderNo));
        // On an unpaid row cell_pays cancels the order; success shows the qxorder string and the
        // server marks the order invalid.
        ErrandRoute.row(unpaidTab, 0).findViewById(R.id.cell_pays).performClick();
        String cancelled = list.getString(R.string.qxorder);
        assertTrue(Launch.waitUntil(() -> cancelled.equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(unpaid.valid);
        list.Btns[0].performClick();
        // Back on the all tab only three rows remain, none of them the cancelled order.
        assertFalse(rowsOf(tab(list, TotalOrderFragment.class, 3)).toString().contains(unpaid.orderNo));
    }

    @Test
    public void comingBackAfterALaterPageListsFromTheFirstPageAgain() throws Exception {
        // Eleven orders: ten on the first page, the oldest (unpaid) alone on the second.
        ErrandRoutes.Order newest = null;
        // Seven done orders join the four seeded ones, eleven in all; the last one added is the
        // newest.
        for (int i = 0; i < 7; i++) {
            newest = server.errand.addOrder(user.id, "王五", "13900000002", "十堰市张湾区北京路8号", "12.00", ErrandRoutes.DONE);
        }
        ErrandRoute.index(server);
        // Built through a controller so that the test can pause and resume the screen later.
        ActivityController<PlaceMainActivity> place = Robolectric.buildActivity(PlaceMainActivity.class).setup();
        FootListFragment list = orders(place.get(), 10);
        TotalOrderFragment all = (TotalOrderFragment) place.get().getFragmentManager().findFragmentById(R.id.fragment_content);
        // A true return means another page was requested; it brings the eleventh row, the unpaid
        // order.
        assertTrue(all.onBGARefreshLayoutBeginLoadingMore(all.refreshLayout));
        assertTrue(rowsOf(tab(list, TotalOrderFragment.class, 11)).get(10).contains(unpaid.orderNo));

        // Away and back: the list is the first page again, newest first.
        place.pause().resume();
        assertTrue(rowsOf(tab(list, TotalOrderFragment.class, 10)).get(0).contains(newest.orderNo));
    }

    @Test
    public void anUnpaidOrderPaidElsewhereIsGoneWhenTheUserComesBack() throws Exception {
        ErrandRoute.index(server);
        ActivityController<PlaceMainActivity> place = Robolectric.buildActivity(PlaceMainActivity.class).setup();
        FootListFragment list = orders(place.get(), 4);
        list.Btns[1].performClick();
        // The unpaid tab shows the order before the server is told it was paid elsewhere.
        tab(list, NoPayFragment.class, 1);
        server.errand.paid(unpaid.orderNo);

        // Pausing and resuming makes the tab reload from the server.
        place.pause().resume();
        // The reload's (empty) reply is in.
        ErrandRoute.idle(1500);
        tab(list, NoPayFragment.class, 0);
    }

    @Test
    public void aPaidOrderIsNotCancelled() throws Exception {
        FootListFragment list = orders();
        list.Btns[2].performClick();
        ListView waitingTab = tab(list, WaitSendFragment.class, 1);
        // The row hides its cancel button; the server refuses the cancel all the same.
        ErrandRoute.row(waitingTab, 0).findViewById(R.id.cell_pays).performClick();
        // No toast within the wait shows the cancel brought no success message.
        assertFalse(Launch.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null));
        assertTrue(waiting.valid);
    }

    @Test
    public void anUnpaidOrderGoesToWeChatPay() throws Exception {
        FootListFragment list = orders();
        ListView all = tab(list, TotalOrderFragment.class, 4);
        // Row 3 of the all tab is the unpaid order; its pay button opens the pay dialog.
        ErrandRoute.row(all, 3).findViewById(R.id.pay).performClick();
        Dialog pay = ShadowDialog.getLatestDialog();
        assertTrue(pay.isShowing());
        pay.findViewById(R.id.submit).performClick();
        // Submitting the dialog leaves a pending WeChat payment on the server for the order's
        // 12.00.
        assertTrue(Launch.waitUntil(() -> !server.pay.pending().isEmpty()));
        PayRoutes.Pending pending = server.pay.pending().get(0);
        assertEquals(unpaid.orderNo, pending.orderNo);
        assertEquals(PayRoutes.WECHAT, pending.way);
        assertEquals(12.0, pending.amount, 0.001);
    }

    @Test
    public void aRefusedPayTypeShowsTheServersMessage() throws Exception {
        // The selectsType route is replaced by a failing reply, so the app must show the server's
        // message and start no payment.
        server.route("selectsType", p -> LocalServer.shop(LocalServer.FAIL, "系统繁忙", null, 0));
        FootListFragment list = orders();
        ErrandRoute.row(tab(list, TotalOrderFragment.class, 4), 3).findViewById(R.id.pay).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.submit).performClick();
        assertTrue(Launch.waitUntil(() -> "系统繁忙".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(server.pay.pending().isEmpty());
    }

    @Test
    public void anOrdersDetailShowsItsContactsCourierAndPhotos() throws Exception {
        // One picture added twice gives the delivering order two photos, hence an adapter count of
        // 2.
        byte[] photo = Files.readAllBytes(ErrandRoute.picture("parcel.jpg", java.awt.Color.GREEN).toPath());
        server.errand.addPhoto(delivering, photo);
        server.errand.addPhoto(delivering, photo);
        FootListFragment list = orders();
        list.Btns[3].performClick();
        ErrandRoute.row(tab(list, MidSendFragment.class, 1), 0).findViewById(R.id.order_tail).performClick();
        RunOrderTail tail = (RunOrderTail) MeRoute.next();
        assertTrue(Launch.waitUntil(() -> tail.rows.getChildCount() > 0));
        List<String> texts = WalletRoute.texts(tail.rows);
        // The courier line 李师傅 13900000001 comes from the server's data, not from this test's
        // setup.
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList(delivering.orderNo, "派送中",
                "孙七 13900000004", "十堰市茅箭区朝阳路6号", "李师傅 13900000001", "¥8.0")));
        assertEquals(2, tail.adapter.getCount());

        // A photo opens full screen, from the server's address.
        tail.adapter.getView(1, null, tail.imageGrid).performClick();
        Intent preview = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(RolloutPreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(1, preview.getIntExtra("index", -1));
        @SuppressWarnings("unchecked")
        ArrayList<RolloutInfo> photos = (ArrayList<RolloutInfo>) preview.getSerializableExtra("data");
        assertEquals(delivering.images.get(1), photos.get(1).url);
        assertEquals(server.url, preview.getStringExtra("paths"));
        RolloutPreviewActivity shown = org.robolectric.Robolectric.buildActivity(RolloutPreviewActivity.class, preview).setup().get();
        assertEquals(1, shown.selectIndex);
        assertEquals(server.url + delivering.images.get(1), shown.urlOf(1));
    }
}
