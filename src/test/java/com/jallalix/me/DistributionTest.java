/*
 * Robolectric test of the distribution records reached from the "me" tab and of opening a record's
 * order. Setup starts a LocalServer and clears the login; the test adds one record for the demo
 * user on the server, so it is the newest of the four the page lists. It opens DistListPage
 * through PromoteRoute and MeRoute, waits for the adapter to hold four rows and builds each row's
 * view to read its text. Clicking rows checks that only a record with an order number starts
 * OrderDetailActivity, with that number as its extra.
 */
package com.jallalix.me;

import android.content.Intent;
import android.widget.ListView;

import com.jallalix.anew.activity.DistListPage;
import com.jallalix.me.module.mallact.OrderDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.rules.TestRule;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import server.LocalServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The distribution (分销) records from the "me" tab, a record's order detail. */
@RunWith(RobolectricTestRunner.class)
public class DistributionTest {
    private LocalServer server;

    @Rule
    public final TestRule clock = BankCardRoute.clock();

    @Before
    public void startServer() {
        server = LocalServer.start();
        MeRoute.forgetLogin();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void recordsListNewestFirstAndOpenTheirOrders() throws Exception {
        LocalServer.User demo = server.store.userByPhone(LocalServer.DEMO_PHONE);
        // Added last, this record is row 0; the other three come from the server's own data, four
        // rows in all.
        server.promote.addDistribution(demo.id, "D201812160003", 1, 25.0, "分销收益-电饭煲");

        PromoteRoute.meTab(LocalServer.DEMO_PHONE).findViewById(R.id.rl_dist).performClick();
        DistListPage page = (DistListPage) MeRoute.next();
        assertEquals("我的分销", page.navigationbar.getTitleTextView().getText().toString());
        // IndexTabsTest.settle polls until the adapter holds four rows.
        assertTrue(IndexTabsTest.settle(() -> page.billRecordPinnedListAdapter.getCount() == 4));
        ListView list = page.refresh_list_pinned_ptr.sectionListView;
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            // Each row's view is built by the adapter and its texts joined with spaces, so one
            // contains check covers the amount, order number and remark together.
            rows.add(String.join(" ", WalletRoute.texts(page.billRecordPinnedListAdapter.getView(i, null, list))));
        }
        assertTrue(rows.toString(), rows.get(0).contains("+¥25.0") && rows.get(0).contains("D201812160003")
                && rows.get(0).contains("分销收益-电饭煲"));
        // A spending without an order shows its remark in the order line.
        assertTrue(rows.toString(), rows.get(1).contains("-¥11.5") && rows.get(1).contains("下单抵扣"));
        assertTrue(rows.toString(), rows.get(2).contains("+¥40.0") && rows.get(3).contains("+¥30.0"));

        // A record without an order opens nothing; one with an order opens that order.
        page.billRecordPinnedListAdapter.getView(1, null, list).performClick();
        assertTrue(SecurityRoute.noneStarted());
        page.billRecordPinnedListAdapter.getView(0, null, list).performClick();
        Intent detail = SecurityRoute.nextIntent();
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The order number is handed over as the OrderId extra.
        assertEquals("D201812160003", detail.getStringExtra("OrderId"));
    }
}
