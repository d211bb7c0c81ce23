/*
 * Robolectric test of the master's wage list: orders served at different statuses are seeded, and
 * the test checks which ones the server credits, the total on the "me" tab, the newest-first list,
 * the row that opens an order, and that a second request credits nothing twice. served builds each
 * order from MasterRoute.paidOrder, and every test runs against a fresh LocalServer started and
 * stopped around it.
 */
package com.jallalix.me;

import android.content.Intent;

import com.jallalix.anew.activity.MasterMainActivity;
import com.jallalix.anew.activity.MasterMoney;
import com.jallalix.anew.activity.MasterOrderDetail;
import com.jallalix.anew.fragment.MasterMyFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import server.LocalServer;
import server.RepairRoutes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The master's wages, one credit for each order the user has paid off. */
@RunWith(RobolectricTestRunner.class)
public class MasterWagesTest {
    private LocalServer server;
    private LocalServer.User master;

    @Rule
    public final TestRule clock = BankCardRoute.clock();

    @Before
    public void startServer() {
        server = LocalServer.start();
        master = MasterRoute.master(server);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** An order the master served, in the status, at the amount the user pays. */
    private RepairRoutes.RepairOrder served(String content, int status, double actualAmount) {
        // Status, amount and master are set after paidOrder returns, so the order keeps
        // paidOrder's other details and amounts.
        RepairRoutes.RepairOrder order = MasterRoute.paidOrder(server, 1011, content, MasterRoute.CITY, "2026-12-20T14:00:00");
        order.repairPersonnelId = master.id;
        order.status = status;
        order.actualAmount = actualAmount;
        return order;
    }

    @Test
    public void paidOffOrdersAreCreditedOnceAndListedNewestFirst() throws Exception {
        // Creation order matters: the list is expected newest first, so paid (created second)
        // comes before rated.
        RepairRoutes.RepairOrder rated = served("空调清洗", 9, 150);
        RepairRoutes.RepairOrder paid = served("水管更换", 5, 95.5);
        RepairRoutes.RepairOrder unpaid = served("灯具安装", 4, 60);

        MasterMainActivity main = MasterRoute.logIn();
        main.indexRbMy.performClick();
        MasterMyFragment me = main.mastermyfragment;
        // Only the status 9 and 5 orders count: 150 + 95.5 = 245.5, which the tab shows as "245元"
        // without the fraction; the 60 at status 4 is left out.
        assertTrue(Launch.waitUntil(() -> me.masterMoneyCount != null && "245元".equals(me.masterMoneyCount.getText().toString())));

        me.rlMasterMoney.performClick();
        MasterMoney wages = (MasterMoney) MeRoute.next();
        // Two wages are listed, one for each paid-off order; the status 4 order has none yet.
        assertTrue(Launch.waitUntil(() -> wages.Alldata.size() == 2));
        assertEquals(Arrays.asList(paid.orderId, rated.orderId),
                Arrays.asList(wages.Alldata.get(0).getOrderNo(), wages.Alldata.get(1).getOrderNo()));
        String first = MasterRoute.rows(wages.refreshPtrPlvl.getListview()).get(0);
        // The row starts with the order number and ends with the signed credit, "+95.5".
        assertTrue(first, first.startsWith(paid.orderId) && first.endsWith("+95.5"));

        // A wage opens its order.
        wages.refreshPtrPlvl.getListview().performItemClick(null, 1, 1);
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MasterOrderDetail.class.getName(), detail.getComponent().getClassName());
        assertEquals(rated.orderId, detail.getStringExtra("id"));

        // Asking again credits nothing twice; the next paid-off order is added.
        unpaid.status = 5;
        wages.getData(true);
        assertTrue(Launch.waitUntil(() -> wages.Alldata.size() == 3));
        assertEquals(unpaid.orderId, wages.Alldata.get(0).getOrderNo());
        // 150 + 95.5 + 60 = 305.5: the two earlier orders were not credited again.
        assertEquals(305.5, master.masterAmount, 0.001);
        assertEquals(3, server.repairMaster.wages(master.id).size());
    }
}
