/*
 * A test that opens the booking screen from the life tab, waits for six entries loaded from the
 * server, checks their names in order and that they are visible. It then taps the fourth entry and
 * checks that the web page it opens points at the server's hotel booking path.
 */
package com.jallalix.me;

import com.jallalix.me.model.mall.BookInfo;
import com.jallalix.me.module.common.activity.WebActivity;
import com.jallalix.me.module.mallact.BookCentActivity;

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

/** The ticket and booking entries from the server, each opening its booking page. */
@RunWith(RobolectricTestRunner.class)
public class BookTest {
    private LocalServer server;

    @Rule
    public final TestRule clock = BankCardRoute.clock();

    @Before
    public void startServer() {
        MeRoute.forgetLogin();
        server = LocalServer.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void theBookingEntriesOpenTheirPages() throws Exception {
        BookCentActivity book = (BookCentActivity) LifeRoute.tap(LifeRoute.lifeTab(server.store.userByPhone(LocalServer.DEMO_PHONE)).piao);
        // The adapter is set only after the entries arrive, so the test first waits for it to be
        // non-null.
        assertTrue(Launch.waitUntil(() -> book.gvinfo.getAdapter() != null && book.gvinfo.getAdapter().getCount() == 6));
        List<String> names = new ArrayList<>();
        for (BookInfo info : book.mDatas) {
            names.add(info.getName());
        }
        assertEquals(Arrays.asList("火车票", "飞机票", "汽车票", "酒店预订", "景点门票", "电影票"), names);
        assertTrue(Launch.visibleTexts(book.gvinfo).containsAll(names));

        // Position 3 is the fourth entry; a null view is enough for the item click listener here.
        book.gvinfo.performItemClick(null, 3, 3);
        WebActivity page = (WebActivity) MeRoute.next();
        // The page URL is built from the local server's base url.
        assertEquals(server.url + "book/hotel.htm", page.absoluteURL);
    }
}
