/*
 * Checks the user's repair orders: the list filtered by status, the detail screen, paying the
 * balance, cancelling, and applying for a refund. Each test starts a local server and plants
 * orders straight into its store at a chosen status through RepairRoute.order. The demo user then
 * logs in and opens the order list from the me tab, and the test clicks through rows, popups and
 * dialogs. Assertions read both the views and the same RepairOrder objects afterwards, since the
 * app's calls change those objects on the server. Screens load in the background, so every check
 * of loaded data polls through Launch.waitUntil.
 */
package com.jallalix.me;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import com.jallalix.anew.activity.FixpicActivity;
import com.jallalix.anew.activity.IndexActivity;
import com.jallalix.anew.activity.MayunOrder;
import com.jallalix.anew.activity.RefundActivity;
import com.jallalix.me.module.repair.mend.RepairOrderTail;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import app.dialog.PromptDialog;
import app.listener.PayPasswordPopup;
import server.LocalServer;
import server.RepairRoutes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The user's repair orders: list by status, detail, pay the balance, cancel, apply for a refund. */
@RunWith(RobolectricTestRunner.class)
public class RepairOrdersTest {
    private LocalServer server;
    private LocalServer.User user;

    @Rule
    public final TestRule clock = BankCardRoute.clock();

    @Before
    public void startServer() {
        // A new server starts before every test and is stopped after it, so orders planted in one
        // test never reach another.
        server = LocalServer.start();
        user = server.store.userByPhone(LocalServer.DEMO_PHONE);
        // The six pay-password keys pressed in the first test, one through six, spell this
        // password.
        user.payPassword = "123456";
        // The first test expects a 70.0 payment to take 7000 off this value, so the balance is
        // kept in hundredths.
        user.balance = 100000;
        MeRoute.forgetLogin();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private static boolean toast(String text) throws InterruptedException {
        // Polls until the newest toast shows exactly this text. The callers assert the result, so
        // a toast that never appears fails there.
        return Launch.waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The user's order list from the me tab, once it shows count orders. */
    private MayunOrder orderList(int count) throws Exception {
        IndexActivity index = MeRoute.meTab(LocalServer.DEMO_PHONE, LocalServer.DEMO_PASSWORD);
        index.findViewById(R.id.mayun_order).performClick();
        MayunOrder list = RepairRoute.next(MayunOrder.class);
        assertTrue(Launch.waitUntil(() -> list.mlistdata.size() == count));
        return list;
    }

    private static View row(MayunOrder list, int i) {
        // Draws row i fresh through the adapter, with no view to reuse, so it shows the current
        // data. Clicks on it reach the listeners the adapter sets.
        return list.mAdapter.getView(i, null, list.listview);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** A detail screen once it shows the order's state. */
    private static RepairOrderTail tail() throws Exception {
        // A status other than zero means the order's details have arrived, so the fields read
        // after this are filled.
        RepairOrderTail tail = RepairRoute.next(RepairOrderTail.class);
        assertTrue(Launch.waitUntil(() -> tail.status != 0));
        return tail;
    }

    @Test
    public void theListShowsEachOrderAndItsDetailPaysTheBalanceOrCancels() throws Exception {
        // Status 1 is listed as not yet paid and status 4 as waiting for the balance; the
        // assertions below check those labels.
        RepairRoutes.RepairOrder unpaid = RepairRoute.order(server, user, 1011, 1);
        RepairRoutes.RepairOrder balance = RepairRoute.order(server, user, 1031, 4);
        // With labour set to 80 and the item's prepaid amount of 10, the balance due is 80 - 10 =
        // 70, which is the ¥ 70.0 checked on the detail screen.
        balance.repairAmount = 80;
        balance.actualAmount = 80;
        // Two photo URLs are joined by a comma in one string; the photo screen must split them
        // into two images, in order.
        balance.image = server.url + "upload/fix/pipe1.png," + server.url + "upload/fix/pipe2.png";
        MayunOrder list = orderList(2);

        // Newest first: the pipe order waiting for its balance, then the unpaid air conditioner.
        View first = row(list, 0);
        assertEquals("下水道疏通", text(first, R.id.ordeid));
        assertEquals(list.getString(R.string.out_allpay), text(first, R.id.order_state));
        assertEquals("申请退款", text(first, R.id.cellorder));
        View second = row(list, 1);
        assertEquals("挂机空调维修", text(second, R.id.ordeid));
        assertEquals(list.getString(R.string.nopay), text(second, R.id.order_state));
        assertEquals("80.0元", text(second, R.id.pre_time));
        // Only the unpaid row shows the pay button. The pipe row instead offers a refund through
        // its cellorder view.
        assertEquals(View.VISIBLE, second.findViewById(R.id.pay_btn).getVisibility());

        // The balance: labour 80 less the 10 prepaid, paid from the balance with the pay password.
        first.findViewById(R.id.item_out).performClick();
        RepairOrderTail tail = tail();
        assertEquals("¥ 70.0", tail.money.getText().toString());
        assertEquals("张三 13912345678", tail.name.getText().toString());
        tail.RlPic.performClick();
        // The detail screen passes the whole comma-joined string unchanged, and FixpicActivity,
        // built from that same intent, does the split.
        Intent pictures = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(FixpicActivity.class.getName(), pictures.getComponent().getClassName());
        assertEquals(balance.image, pictures.getStringExtra("imageUrl"));
        FixpicActivity photos = Robolectric.buildActivity(FixpicActivity.class, pictures).setup().get();
        assertEquals(Arrays.asList(server.url + "upload/fix/pipe1.png", server.url + "upload/fix/pipe2.png"), photos.images);
        tail.payBtn.performClick();
        // The pay window fills its list of payment methods after it opens, so this waits for at
        // least one row before reading the price.
        assertTrue(Launch.waitUntil(() -> tail.window != null && tail.window.isShowing() && tail.window.listLayout.getChildCount() > 0));
        assertEquals("70.0", tail.window.priceView.getText().toString());
        // The balance method is found by its label rather than by position, so the order of the
        // methods does not matter.
        for (int i = 0; i < tail.window.listLayout.getChildCount(); i++) {
            if ("余额支付".equals(((TextView) tail.window.listLayout.getChildAt(i).findViewById(R.id.name)).getText().toString())) {
                tail.window.listLayout.getChildAt(i).performClick();
            }
        }
        tail.window.getContentView().findViewById(R.id.submit).performClick();
        // Submitting opens the password popup, which is taken as the newest popup window and cast
        // to PayPasswordPopup.
        PopupWindow password = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        for (int key : new int[]{R.id.one, R.id.two, R.id.three, R.id.four, R.id.five, R.id.six}) {
            ((PayPasswordPopup) password).contentView.findViewById(key).performClick();
        }
        // No confirm button is pressed after the sixth key; the wait for 待评价 covers the payment
        // and the detail reload.
        assertTrue(Launch.waitUntil(() -> "待评价".equals(tail.orderState.getText().toString())));
        // After payment the server holds status 5, and the balance is 7000 lower, i.e. 70.0 in
        // hundredths.
        assertEquals(5, balance.status);
        assertEquals(100000 - 7000, user.balance);

        // The unpaid one is cancelled from its detail.
        RepairRoute.drain();
        // Earlier started activities are drained first, so tail() takes the detail opened by this
        // click and not a queued intent.
        row(list, 1).findViewById(R.id.item_out).performClick();
        RepairOrderTail unpaidTail = tail();
        // The unpaid order shows its own amount, ¥ 30.0, not the 70.0 balance of the other order.
        assertEquals("¥ 30.0", unpaidTail.money.getText().toString());
        unpaidTail.cancelOrder.performClick();
        PromptDialog confirm = MeRoute.prompt();
        // The right button of the prompt dialog confirms the cancel.
        confirm.findViewById(R.id.dialog_right_tv).performClick();
        assertTrue(Launch.waitUntil(unpaidTail::isFinishing));
        assertEquals(unpaidTail.getString(R.string.qxorder), ShadowToast.getTextOfLatestToast());
        // Cancelling removes the order from the server entirely, leaving the user one order.
        assertNull(server.repair.order(unpaid.orderId));
        assertEquals(1, server.repair.orders(user.id).size());
    }

    @Test
    public void aRefundNeedsAReasonAndThenWaitsForReview() throws Exception {
        // A status-3 order that should pass the filter, next to a status-9 order that should not.
        RepairRoutes.RepairOrder waiting = RepairRoute.order(server, user, 1021, 3);
        RepairRoute.order(server, user, 1011, 9);
        MayunOrder list = orderList(2);

        // Only the orders waiting for the master.
        list.supselect.performClick();
        // Row 3 of the status popup selects status 3, as the wait on statusnum confirms.
        RepairRoute.tapRow(list.popListView, 3);
        assertTrue(Launch.waitUntil(() -> list.mlistdata.size() == 1 && "3".equals(list.statusnum)));
        View row = row(list, 0);
        assertEquals(list.getString(R.string.wait_fixs), text(row, R.id.order_state));

        // On a status-3 row the cellorder view opens the detail screen in its refund mode, which
        // shows refundMessage.
        row.findViewById(R.id.cellorder).performClick();
        RepairOrderTail refund = tail();
        assertTrue(Launch.waitUntil(() -> refund.databean != null));
        assertEquals("退款申请提交后，预付款将在审核通过后原路退回", refund.refundMessage.getText().toString());
        // Submitting without a reason only shows a toast; the status stays 3, so nothing is sent.
        refund.payBtn.performClick();
        assertTrue(toast("请先选择退款原因"));
        assertEquals(3, waiting.status);

        refund.cause.performClick();
        Dialog reasons = ShadowDialog.getLatestDialog();
        ListView options = (ListView) reasons.findViewById(R.id.listview);
        ((RadioButton) options.getAdapter().getView(1, null, options).findViewById(R.id.radio_btn)).setChecked(true);
        assertEquals("预约时间填错了", refund.select.getText().toString());
        refund.payBtn.performClick();
        assertTrue(toast("申请退款成功,请等待审核"));
        // A submitted refund moves the order to status 6 and stores the reason text.
        assertEquals(6, waiting.status);
        assertEquals("预约时间填错了", waiting.refundReason);
    }

    @Test
    public void aStatusChosenAfterLoadingMoreListsFromItsFirstPage() throws Exception {
        // Eleven unpaid orders plus one at status 3 make twelve, and the first page shows ten of
        // them.
        for (int i = 0; i < 11; i++) {
            RepairRoute.order(server, user, 1011, 1);
        }
        RepairRoute.order(server, user, 1021, 3);
        MayunOrder list = orderList(10);
        // Calls the refresh layout's load-more callback directly. It returns true when another
        // page is requested, and the second page brings the total to twelve.
        assertTrue(list.onBGARefreshLayoutBeginLoadingMore(list.lv));
        assertTrue(Launch.waitUntil(() -> list.mlistdata.size() == 12));

        list.supselect.performClick();
        RepairRoute.tapRow(list.popListView, 3);
        // Choosing a status after paging must replace the list with that status's first page.
        // Exactly one row, at status 3, shows that no second-page offset or appended rows carried
        // over.
        assertTrue(Launch.waitUntil(() -> list.mlistdata.size() == 1 && "3".equals(list.statusnum)));
        assertEquals(list.getString(R.string.wait_fixs), text(row(list, 0), R.id.order_state));
    }

    @Test
    public void theRefundScreenSendsTheChosenReason() throws Exception {
        RepairRoutes.RepairOrder waiting = RepairRoute.order(server, user, 1021, 2);
        // Logs the demo user in and loads the home tab, so the refund screen opened below runs
        // with a logged-in user.
        RepairRoute.home(server);
        // The refund screen is built directly with the order id and type "0" instead of being
        // reached from the list.
        RefundActivity refund = Robolectric.buildActivity(RefundActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                RefundActivity.class).putExtra("orderid", waiting.orderId).putExtra("type", "0")).setup().get();
        // The refund reasons load from the server; four are expected before anything is tapped.
        assertTrue(Launch.waitUntil(() -> refund.reasons.size() == 4));
        refund.refundSubmit.performClick();
        assertTrue(toast("请先选择退款原因"));
        refund.refundCause.performClick();
        // Row 0 is both marked checked and tapped, as a user's tap would do on a single-choice
        // list.
        refund.reasonList.setItemChecked(0, true);
        RepairRoute.tapRow(refund.reasonList, 0);
        refund.refundSubmit.performClick();
        assertTrue(Launch.waitUntil(refund::isFinishing));
        // Submitting finishes the screen, moves the order to status 6 and stores the first reason.
        assertEquals(6, waiting.status);
        assertEquals(Arrays.asList("不需要维修了"), Arrays.asList(waiting.refundReason));
    }
}
