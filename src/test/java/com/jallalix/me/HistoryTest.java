/*
 * Tests the "that year today" list opened from the life tab. The date is set through the server's
 * life.today field. A day with two known events checks the list and one event's detail, and a day
 * without events checks for an empty list.
 */
package com.jallalix.me;

import com.jallalix.me.model.news.HistBean;
import com.jallalix.me.module.news.activity.HistDetail;
import com.jallalix.me.module.news.activity.ThatYearActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.List;

import server.LocalServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** That day in history (the server's today), and an event's detail. */
@RunWith(RobolectricTestRunner.class)
public class HistoryTest {
    private LocalServer server;

    @Rule
    public final TestRule clock = BankCardRoute.clock();

    @Before
    public void startServer() {
        // Clears the stored login before the server starts.
        MeRoute.forgetLogin();
        server = LocalServer.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private ThatYearActivity open() throws Exception {
        // Opens the life tab as the demo user and taps its year entry, returning the screen that
        // starts.
        return (ThatYearActivity) LifeRoute.tap(LifeRoute.lifeTab(server.store.userByPhone(LocalServer.DEMO_PHONE)).year_layout);
    }

    @Test
    public void theDaysEventsAndOneEventsDetail() throws Exception {
        server.life.today = LocalDate.of(2026, 12, 17);
        ThatYearActivity days = open();
        // Waits until the adapter exists and both events have loaded.
        assertTrue(Launch.waitUntil(() -> days.mdapter != null && days.mdata.size() == 2));
        List<String> shown = Launch.visibleTexts(days.listview);
        assertTrue(shown.containsAll(Arrays.asList("莱特兄弟首次试飞成功", "1903年12月17日", "澳门回归倒计时两周年", "1998年12月17日")));

        // The event order is not assumed: the 1903 flight is at index 0 or 1.
        int wright = days.mdata.get(0).getYear() == 1903 ? 0 : 1;
        // Item click with no view, using the same value as both position and id.
        days.listview.performItemClick(null, wright, wright);
        HistDetail detail = (HistDetail) MeRoute.next();
        assertTrue(Launch.waitUntil(() -> "莱特兄弟首次试飞成功".equals(detail.title.getText().toString())));
        assertTrue(detail.desp.getText().toString().contains("飞行者一号"));
        assertTrue(detail.content.getText().toString().contains("最长一次留空59秒"));
    }

    @Test
    public void aDayWithoutEventsShowsAnEmptyList() throws Exception {
        server.life.today = LocalDate.of(2026, 6, 1);
        ThatYearActivity days = open();
        // Waits for the adapter, then expects no events.
        assertTrue(Launch.waitUntil(() -> days.mdapter != null));
        assertTrue(days.mdata.isEmpty());
    }
}
