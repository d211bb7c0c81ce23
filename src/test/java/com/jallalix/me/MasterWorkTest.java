/*
 * Robolectric test of the master's home screen. Six paid or unpaid orders are seeded, differing in
 * city, item and status, and the test checks which ones the server dispatches to the master and
 * how many the home counts. It then checks which undispatched ones the order square lists, and
 * that the schedule lists the master's orders by repair time and opens a row's detail. Every test
 * runs against a fresh LocalServer started and stopped around it.
 */
package com.jallalix.me;

import android.content.Intent;
import android.widget.ListView;

import com.jallalix.anew.activity.MasterMainActivity;
import com.jallalix.anew.activity.MasterOrderDetail;
import com.jallalix.anew.activity.RobOrder;
import com.jallalix.anew.activity.ScheduleActivity;
import com.jallalix.anew.fragment.MasterHomeFragment;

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

/** The master's home with the work figures, the order square and the schedule. */
@RunWith(RobolectricTestRunner.class)
public class MasterWorkTest {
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

    @Test
    public void theHomeCountsTheDispatchedOrdersTheSquareShowsTheRestAndTheScheduleRunsByTime() throws Exception {
        RepairRoutes.RepairOrder aircon = MasterRoute.paidOrder(server, 1011, "空调不制冷", MasterRoute.CITY, "2026-12-20T14:00:00");
        // This order's city is "武汉" rather than CITY, yet the assertions expect it dispatched to
        // the master; its address in the schedule becomes "武汉洪山区珞喻路1号".
        RepairRoutes.RepairOrder pipe = MasterRoute.paidOrder(server, 1031, "水管漏水", "武汉", "2026-12-19T09:30:00");
        RepairRoutes.RepairOrder accepted = MasterRoute.paidOrder(server, 1071, "灯具安装", MasterRoute.CITY, "2026-12-21T10:00:00");
        // Already assigned and at status 3, so it is not counted as waiting on the home, but it
        // does appear in the schedule.
        accepted.repairPersonnelId = master.id;
        accepted.status = 3;
        RepairRoutes.RepairOrder elsewhere = MasterRoute.paidOrder(server, 1011, "空调加氟", "北京市", "2026-12-22T08:00:00");
        RepairRoutes.RepairOrder unpaid = MasterRoute.paidOrder(server, 1011, "空调移机", MasterRoute.CITY, "2026-12-23T08:00:00");
        // Status 1 replaces paidOrder's paid status 2; the assertions expect this order neither
        // dispatched nor shown on the square.
        unpaid.status = 1;
        // Same city as the master, but item 1061; the assertions expect it left for the square
        // rather than dispatched.
        RepairRoutes.RepairOrder fridge = MasterRoute.paidOrder(server, 1061, "冰箱不制冷", MasterRoute.CITY, "2026-12-22T09:00:00");

        MasterMainActivity main = MasterRoute.logIn();
        MasterHomeFragment home = main.homeFragment;
        // The two paid orders of the master's city and services were dispatched to the master and wait for an answer.
        assertTrue(Launch.waitUntil(() -> "2".equals(home.num.getText().toString())));
        assertEquals(master.id, aircon.repairPersonnelId);
        assertEquals(master.id, pipe.repairPersonnelId);
        assertEquals(0, elsewhere.repairPersonnelId);
        assertEquals(0, unpaid.repairPersonnelId);
        assertEquals(0, fridge.repairPersonnelId);

        // The order square: what no master could take yet, newest first.
        home.llRob.performClick();
        RobOrder square = (RobOrder) MeRoute.next();
        // Two entries, fridge and elsewhere; fridge comes first because it was created last.
        assertTrue(Launch.waitUntil(() -> square.allData.size() == 2));
        assertEquals(Arrays.asList(fridge.orderId, elsewhere.orderId),
                Arrays.asList(square.allData.get(0).getOrderId(), square.allData.get(1).getOrderId()));
        ListView squareList = square.refreshPtrPlvl.getListview();
        // The row shows paidOrder's order amount of 80 as "¥ 80.0".
        assertTrue(MasterRoute.rows(squareList).get(0), MasterRoute.rows(squareList).get(0).startsWith("冰箱不制冷 ¥ 80.0 正在安排上门服务"));

        // The schedule: the master's orders by repair time.
        home.one.performClick();
        ScheduleActivity schedule = (ScheduleActivity) MeRoute.next();
        // Three entries: pipe, aircon and accepted. They were created in the order aircon, pipe,
        // accepted, but are listed by repair time: 12-19, 12-20, 12-21.
        assertTrue(Launch.waitUntil(() -> schedule.Alldata.size() == 3));
        ListView list = schedule.refreshPtrPlvl.getListview();
        assertEquals(Arrays.asList("12-19 09:30 水管漏水 武汉洪山区珞喻路1号",
                "12-20 14:00 空调不制冷 武汉市洪山区珞喻路1号",
                "12-21 10:00 灯具安装 武汉市洪山区珞喻路1号"), MasterRoute.rows(list));

        // A row opens that order's detail.
        list.performItemClick(null, 1, 1);
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MasterOrderDetail.class.getName(), detail.getComponent().getClassName());
        assertEquals(aircon.orderId, detail.getStringExtra("id"));
    }
}
