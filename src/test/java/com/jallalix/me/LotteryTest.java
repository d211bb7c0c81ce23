/*
 * Opens the lottery results screen from the demo user's life tab and checks what the local
 * server's draws become on screen. It covers the three welfare-lottery results, the sports set
 * after switching, and the past draws of the first sports lottery. Each screen is reached by
 * tapping, and results that arrive over the network are awaited with Launch.waitUntil.
 */
package com.jallalix.me;

import com.jallalix.me.model.entity.LotteryDatas;
import com.jallalix.me.module.news.activity.PastRecordsActivity;
import com.jallalix.me.module.news.activity.SigninActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import server.LocalServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The latest lottery results of the welfare and sports lotteries, and one lottery's past draws. */
@RunWith(RobolectricTestRunner.class)
public class LotteryTest {
    private LocalServer server;

    @Rule
    public final TestRule clock = BankCardRoute.clock();

    @Before
    public void startServer() {
        // The login is dropped before the server starts; lifeTab logs the demo user in again.
        MeRoute.forgetLogin();
        server = LocalServer.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Keeps the list order, so comparing the names also checks the order of the entries.
     */
    private static List<String> names(List<LotteryDatas.DataBean> data) {
        List<String> names = new ArrayList<>();
        for (LotteryDatas.DataBean d : data) {
            names.add(d.getLottery_name());
        }
        return names;
    }

    @Test
    public void latestResultsOfBothKindsAndThePastDrawsOfOne() throws Exception {
        // Tapping the life tab's lottery entry must open SigninActivity, or the cast fails.
        SigninActivity results = (SigninActivity) LifeRoute.tap(LifeRoute.lifeTab(server.store.userByPhone(LocalServer.DEMO_PHONE)).lott_layout);
        assertTrue(Launch.waitUntil(() -> results.data.size() == 3));
        assertEquals(Arrays.asList("双色球", "福彩3D", "七乐彩"), names(results.data));
        List<String> shown = Launch.visibleTexts(results.mListView);
        // containsAll ignores order and extra texts; the expected ones are the name, the issue,
        // the draw days and two of the numbers.
        assertTrue(shown.containsAll(Arrays.asList("双色球", "(第2026145期)", "(每周二、四、日开奖)", "03", "11")));

        // The sports lotteries.
        results.mLinearLayoutR.performClick();
        // The sports set also has three entries, so only the names show that the switch took
        // place.
        assertTrue(Launch.waitUntil(() -> names(results.data).equals(Arrays.asList("超级大乐透", "排列三", "七星彩"))));

        // 超级大乐透's past draws, newest first.
        results.mListView.performItemClick(null, 0, 0);
        // Tapping the first sports lottery opens its past draws.
        PastRecordsActivity past = (PastRecordsActivity) MeRoute.next();
        // The lottery's id passed to the screen is "dlt".
        assertEquals("dlt", past.id);
        assertTrue(Launch.waitUntil(() -> past.data.size() == 2));
        // Past draws are listed newest first, 2026142 before 2026141.
        assertEquals("2026142", past.data.get(0).getLottery_no());
        assertEquals("2026141", past.data.get(1).getLottery_no());
        assertTrue(Launch.visibleTexts(past.mListView).containsAll(Arrays.asList("第2026142期", "2026-12-14", "35")));
    }
}
