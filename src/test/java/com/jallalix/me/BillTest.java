/*
 * Robolectric tests for the bill list, its filter window and a bill's detail, against a local
 * server holding five bills for the demo user who logs in during setup. openList builds the
 * activity directly, turns off the refresh header's close animation and waits until the raw
 * records reach the expected count. Helpers read the adapter's items while skipping date headers
 * (section type 1), tap a bill's row by its id, open the filter from the navigation bar, click
 * tags by their text and set the hour wheel on the time picker. The tests check ordering and day
 * grouping, the detail fields of a collection and a purchase, filter results, and filter
 * validation.
 */
package com.jallalix.me;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bigkoo.pickerview.lib.WheelView;
import com.jallalix.me.model.entity.BillRecordInfo;
import com.jallalix.me.module.bill.BillDetailActivity;
import com.jallalix.me.module.bill.BillListActivity;
import com.jallalix.me.widget.BillFilterWindow;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.rules.TestRule;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import server.LocalServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The bill list with its filter window, and a bill's detail. Nothing in the tree starts
 * the bill list any more (its merchant hub is gone), so it is opened by its intent after logging in.
 */
@RunWith(RobolectricTestRunner.class)
public class BillTest {
    private LocalServer server;

    /**
     * The same clock rule as the bank-card tests, so that looper runs end while the refresh header
     * moves.
     */
    @Rule
    public final TestRule clock = BankCardRoute.clock();

    @Before
    public void startServer() throws Exception {
        server = LocalServer.start();
        MeRoute.forgetLogin();
        SecurityRoute.logIn(LocalServer.DEMO_PHONE, LocalServer.DEMO_PASSWORD);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * bills is the count that rawRecords must reach; if it never does, waitUntil returns false and
     * the assertion fails.
     */
    private static BillListActivity openList(int bills) throws InterruptedException {
        BillListActivity list = Robolectric.buildActivity(BillListActivity.class).setup().get();
        // The pull-to-refresh header scrolls by a Scroller that never ends while Robolectric's
        // animation clock stands still (the main thread spins): let it jump instead of scroll.
        list.refresh_list_pinned_ptr.setDurationToClose(0);
        list.refresh_list_pinned_ptr.setDurationToCloseHeader(0);
        // rawRecords holds only the bills, while items also holds the date headers built from
        // them.
        assertTrue(Launch.waitUntil(() -> list.billRecordPinnedListAdapter.rawRecords.size() == bills));
        settle();
        return list;
    }

    /** Lets the refresh header finish closing (a refresh shows for at least half a second). */
    private static void settle() {
        // Idling one second of looper time covers the half-second minimum for which a refresh
        // shows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Ids of the bills the list shows, in order (date headers left out). */
    private static List<String> shown(BillListActivity list) {
        List<String> ids = new ArrayList<>();
        for (BillRecordInfo info : list.billRecordPinnedListAdapter.items) {
            // Section type 1 marks a date header, which is not a bill and is left out of the ids.
            if (info.getSectionType() != 1) {
                ids.add(info.getId());
            }
        }
        return ids;
    }

    /** Taps the row of the bill with that id. */
    private static void tap(BillListActivity list, String id) {
        List<BillRecordInfo> items = list.billRecordPinnedListAdapter.items;
        for (int i = 0; i < items.size(); i++) {
            // The section-type check means a date header is never tapped, even if its id were to
            // match.
            if (id.equals(items.get(i).getId()) && items.get(i).getSectionType() != 1) {
                // i indexes the full items list, headers included, because the adapter's positions
                // count the headers too.
                list.billRecordPinnedListAdapter.getView(i, null, list.refresh_list_pinned_ptr.sectionListView).performClick();
                return;
            }
        }
        throw new AssertionError("no bill " + id);
    }

    private static BillFilterWindow openFilter(BillListActivity list) {
        // The navigation bar's right text opens the filter window; the test asserts that it is
        // showing before using it.
        list.navigationbar.getRightTextView().performClick();
        assertTrue(list.billFilterWindow.isShowing());
        return list.billFilterWindow;
    }

    private static void tag(BillFilterWindow window, String name) {
        // A tag matches if any text in its subtree equals the name, using the texts
        // WalletRoute.texts collects; the first match is clicked.
        for (int i = 0; i < window.tagLayout.getChildCount(); i++) {
            View tag = window.tagLayout.getChildAt(i);
            if (WalletRoute.texts(tag).contains(name)) {
                tag.performClick();
                return;
            }
        }
        throw new AssertionError("no tag " + name);
    }

    /** Picks today at the hour on the window's time picker, for the start (1) or the end (2). */
    private static void pickHour(BillFilterWindow window, int target, int hour) {
        (target == 1 ? window.startTimeLayout : window.endTimeLayout).performClick();
        // The picker opened by the click is the most recently shown dialog.
        Dialog picker = ShadowDialog.getLatestDialog();
        List<WheelView> wheels = new ArrayList<>();
        collect(picker.getWindow().getDecorView(), wheels);
        // Wheels are collected depth-first in layout order; the fourth one takes the hour as its
        // item index, and the others keep today.
        wheels.get(3).setCurrentItem(hour);
        // The picker's confirm button is found by its text, not by an id.
        clickText(picker.getWindow().getDecorView(), "确定");
    }

    /**
     * A WheelView is added without searching its children; other ViewGroups are searched
     * recursively.
     */
    private static void collect(View view, List<WheelView> wheels) {
        if (view instanceof WheelView) {
            wheels.add((WheelView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), wheels);
            }
        }
    }

    /**
     * The search is depth-first and stops at the first click that returns true; a matching view
     * whose click returns false lets the search go on.
     */
    private static boolean clickText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (clickText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void billsAreListedByDayAndOpenTheirDetail() throws Exception {
        BillListActivity list = openList(5);
        // Newest first, under one header per day.
        assertEquals("[2, 1, 3, 4, 5]", shown(list).toString());
        // The first item is today's date header, in LocalDate's yyyy-MM-dd form.
        assertEquals(LocalDate.now().toString(), list.billRecordPinnedListAdapter.items.get(0).getCreateTimeToDate());
        List<String> rows = WalletRoute.rows(list.refresh_list_pinned_ptr.sectionListView);
        // rows.get(1) is the first bill row, below the header; the assertion message prints all
        // rows if it fails.
        assertTrue(rows.toString(), rows.get(1).contains("56.00") && rows.get(1).contains("支付宝") && rows.get(1).contains("付款成功"));

        // A collection: the rate and what reached the account.
        tap(list, "3");
        BillDetailActivity collection = (BillDetailActivity) MeRoute.next();
        // The detail loads from the server, so the test waits for the amount before reading the
        // other fields.
        assertTrue(Launch.waitUntil(() -> "3000.00".contentEquals(collection.bill_detail_tv_order_amount.getText())));
        assertEquals("付款失败", collection.bill_detail_tv_pay_status.getText().toString());
        assertEquals("快捷收款 银联快捷 扫码支付", collection.bill_detail_tv_trade_type.getText().toString());
        assertEquals("0.6%", collection.bill_detail_tv_rate.getText().toString());
        // 0.6% of 3000.00 is 18.00, and 3000.00 − 18.00 = 2982.00.
        assertEquals("￥2982.00", collection.bill_detail_tv_actual_amount.getText().toString());
        // The order number must match the server's third bill for user 1.
        assertEquals(server.bills.bills(1).get(2).orderNo, collection.bill_detail_tv_order_no.getText().toString());

        // A purchase: the product instead of the rate.
        tap(list, "5");
        BillDetailActivity purchase = (BillDetailActivity) MeRoute.next();
        assertTrue(Launch.waitUntil(() -> "399.00".contentEquals(purchase.bill_detail_tv_order_amount.getText())));
        // For a purchase, the rate row is relabelled and shows the product instead.
        assertEquals("交易商品", purchase.bill_detail_tv_rate_label.getText().toString());
        assertEquals("代理产品", purchase.bill_detail_tv_rate.getText().toString());
        assertEquals("实际付款", purchase.bill_detail_tv_real.getText().toString());
    }

    @Test
    public void filterNarrowsTheListByTagsAndTime() throws Exception {
        BillListActivity list = openList(5);
        BillFilterWindow window = openFilter(list);
        tag(window, "微信");
        window.finishButton.performClick();
        // Finishing a valid filter closes the window and reloads the list.
        assertTrue(!window.isShowing());
        assertTrue(Launch.waitUntil(() -> list.billRecordPinnedListAdapter.rawRecords.size() == 2));
        assertEquals("[1, 4]", shown(list).toString());
        // Settling first lets the reload's refresh header close before the filter is opened again.
        settle();

        // Today, paid, with any pay way.
        openFilter(list);
        // Reset clears the earlier tag so that only the new time and status filters apply.
        window.resetButton.performClick();
        pickHour(window, 1, 0);
        pickHour(window, 2, 23);
        // The start text shows the date and the hour, with the hour in two digits.
        assertEquals(LocalDate.now() + " 00 时", window.startTimeText.getText().toString());
        tag(window, "付款成功");
        window.finishButton.performClick();
        assertTrue(Launch.waitUntil(() -> "[2, 1]".equals(shown(list).toString())));
        // The list keeps the start as the date plus 00:00:00, and the paid tag sets
        // paymentStatusTag to "2".
        assertEquals(LocalDate.now() + " 00:00:00", list.startDate);
        assertEquals("2", list.paymentStatusTag);
    }

    @Test
    public void filterNeedsBothDatesInOrder() throws Exception {
        BillListActivity list = openList(5);
        BillFilterWindow window = openFilter(list);
        pickHour(window, 1, 10);
        window.finishButton.performClick();
        // With only a start picked, a toast asks for the end date and the window stays open.
        assertEquals("请选择结束日期", ShadowToast.getTextOfLatestToast());
        assertTrue(window.isShowing());

        // An end hour of 9 on the same day comes before the start hour of 10, so the order check
        // fails.
        pickHour(window, 2, 9);
        window.finishButton.performClick();
        assertEquals("开始日期不能大于结束日期", ShadowToast.getTextOfLatestToast());
        assertTrue(window.isShowing());
        // Failed validation applies nothing: startDate stays null and all five bills remain.
        assertEquals(null, list.startDate);
        assertEquals(5, list.billRecordPinnedListAdapter.rawRecords.size());
    }
}
