/*
 * Drives the promotion screens against a local server seeded with a small invitation tree, and
 * checks what each screen shows. Setup registers three users through PromoteRoute.invite, marks
 * one as verified and named by changing the server's user objects directly, then records two paid
 * level orders, so every test reads the same referees and profits. Each test logs the demo user in
 * first, because the screens ask the server for the logged-in user's data. It then opens a screen,
 * waits with IndexTabsTest.settle for the adapter to fill, and reads row texts through
 * WalletRoute.texts.
 */
package com.jallalix.me;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.widget.EditText;
import android.widget.ListView;

import com.jallalix.me.module.finance.DraranexListActivity;
import com.jallalix.me.module.generalize.GainProfitRecordActivity;
import com.jallalix.me.module.generalize.GeneralizeRecordActivity;
import com.jallalix.me.module.generalize.fragment.GeneralizeFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import server.LocalServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Promotion records and the referees' profits (the promotion fragment and its screens). */
@RunWith(RobolectricTestRunner.class)
public class PromotionRecordsTest {
    private LocalServer server;

    @Rule
    public final TestRule clock = BankCardRoute.clock();

    @Before
    public void startServer() throws Exception {
        server = LocalServer.start();
        // Clears any login kept from an earlier test, so meTab logs the demo user in fresh.
        MeRoute.forgetLogin();
        // The demo user invited a (verified) and b; a invited c. c bought the promoter level, b
        // the agent level: the demo user gets 10% of b's 1980.00 and 5% of c's 199.00.
        LocalServer.User a = PromoteRoute.invite(server, "13900000041", LocalServer.DEMO_PHONE);
        // Both a and b name the demo phone as inviter, which makes them its direct referees; c
        // names a, which puts it one tier further down.
        LocalServer.User b = PromoteRoute.invite(server, "13900000042", LocalServer.DEMO_PHONE);
        LocalServer.User c = PromoteRoute.invite(server, "13900000043", a.phone);
        // These fields are set on the server's own user object after registration, so the server's
        // later replies carry the verified state and the name.
        a.realAuth = 1;
        a.userName = "王五";
        // The orders come after the tree exists, so each purchase can be credited up its inviter
        // chain.
        PromoteRoute.paidOrder(server, c, 401);
        PromoteRoute.paidOrder(server, b, 501);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void promotionFragmentShowsProfitsByTierAndOpensTheRecords() throws Exception {
        PromoteRoute.meTab(LocalServer.DEMO_PHONE);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        GeneralizeFragment fragment = new GeneralizeFragment();
        // The fragment is added hidden and then shown in a second commit, so it goes through a
        // hidden-to-shown change, as a tab switch does, before the test waits for its list.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).hide(fragment).commitNow();
        host.getSupportFragmentManager().beginTransaction().show(fragment).commitNow();
        // The adapter holds three rows, but only the first two, the tiers with purchases, are
        // checked below.
        assertTrue(IndexTabsTest.settle(() -> fragment.generalizeListAdapter.getCount() == 3));
        // The total is the sum of both tiers' profits: 198.00 + 9.95 = 207.95.
        assertEquals("￥207.95", fragment.generalize_tv_all.getText().toString());
        assertTrue(fragment.generalize_tv_today_money.getText().toString(),
                fragment.generalize_tv_today_money.getText().toString().contains("207.95"));
        ListView list = fragment.generalize_ptr.getListview();
        String first = String.join(" ", WalletRoute.texts(fragment.generalizeListAdapter.getView(0, null, list)));
        // Tier one counts a and b as its 2 referees but only b's 1980.00 as trade, since a bought
        // nothing; 10% of 1980.00 gives +198.00.
        assertTrue(first, first.contains("+198.00") && first.contains("2人(共推荐)") && first.contains("1980.00元(共交易)"));
        String second = String.join(" ", WalletRoute.texts(fragment.generalizeListAdapter.getView(1, null, list)));
        // Tier two holds only c, with 199.00 traded; 5% of 199.00 gives +9.95.
        assertTrue(second, second.contains("+9.95") && second.contains("1人(共推荐)") && second.contains("199.00元(共交易)"));

        // A tier's row opens its referees' profits.
        fragment.generalizeListAdapter.getView(0, null, list).performClick();
        Intent intent = SecurityRoute.nextIntent();
        assertEquals(GainProfitRecordActivity.class.getName(), intent.getComponent().getClassName());
        GainProfitRecordActivity profits = (GainProfitRecordActivity) PromoteRoute.build(intent);
        // The first tier's profits screen lists its two referees, b and a.
        assertTrue(IndexTabsTest.settle(() -> profits.gainProfitRecordAdapter.getCount() == 2));
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            rows.add(String.join(" ", WalletRoute.texts(profits.gainProfitRecordAdapter.getView(i, null, profits.gain_profit_ptr.getListview()))));
        }
        // Row 0 is b, with its agent purchase of 1980.00 and the 198.00 it earned the demo user.
        assertTrue(rows.toString(), rows.get(0).contains("代理") && rows.get(0).contains("￥1980.00") && rows.get(0).contains("￥198.00"));
        // Row 1 is a, shown by the name set in setup; it bought nothing, so it earned 0.00.
        assertTrue(rows.toString(), rows.get(1).contains("王五") && rows.get(1).contains("￥0.00"));
        // Searching by name keeps the matching referee only (asked once the first load has closed).
        BankCardRoute.settle(profits.gain_profit_ptr);
        profits.gain_profit_et_keyword.setText("王五");
        profits.gain_profit_iv_search.performClick();
        // Only a carries the name searched for, so the list drops to one row.
        assertTrue(IndexTabsTest.settle(() -> profits.gainProfitRecordAdapter.getCount() == 1));

        // The promotion record: the directly invited users with their verification.
        fragment.generalize_tv_look_record.performClick();
        GeneralizeRecordActivity records = (GeneralizeRecordActivity) PromoteRoute.build(SecurityRoute.nextIntent());
        // Only the directly invited a and b are listed; c was invited by a and does not appear.
        assertTrue(IndexTabsTest.settle(() -> records.generalizeRecordAdapter.getItemCount() == 2));
        List<String> recordRows = PromoteRoute.recyclerRows(records.generalizeRecordAdapter, records.refresh_ptr_mpfl.recyclerView);
        // b, registered after a, is in the first row.
        assertTrue(recordRows.toString(), recordRows.get(0).contains("13900000042") && recordRows.get(1).contains("13900000041"));
    }

    @Test
    public void myPromotionListsDirectRefereesAndSearches() throws Exception {
        PromoteRoute.meTab(LocalServer.DEMO_PHONE);
        // The activity is built from an explicit intent to its own class, as the app starts it,
        // and it loads the logged-in demo user's referees.
        DraranexListActivity mine = Robolectric.buildActivity(DraranexListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DraranexListActivity.class)).setup().get();
        assertTrue(IndexTabsTest.settle(() -> mine.draranexListAdapter.getCount() == 2));
        ListView list = mine.draranex_ptr.listView;
        String b = String.join(" ", WalletRoute.texts(mine.draranexListAdapter.getView(0, null, list)));
        String a = String.join(" ", WalletRoute.texts(mine.draranexListAdapter.getView(1, null, list)));
        // b bought the agent level but was never verified, hence the agent label and the
        // unverified-user text in place of a name.
        assertTrue(b, b.contains("代理") && b.contains("未认证用户") && b.contains("13900000042"));
        // a bought no level and shows the name set in setup.
        assertTrue(a, a.contains("路人") && a.contains("王五") && a.contains("13900000041"));

        // An empty search is refused; a phone number's part finds its user.
        EditText keyword = (EditText) mine.draranex_ptr.findViewById(R.id.edit_view);
        mine.draranex_ptr.findViewById(R.id.submit).performClick();
        // Submitting with the search box still empty only shows this toast and leaves the list
        // unchanged.
        assertEquals("请输入搜索内容哦", ShadowToast.getTextOfLatestToast());
        // The fragment "0041" occurs only in a's phone number 13900000041, so one row remains.
        keyword.setText("0041");
        mine.draranex_ptr.findViewById(R.id.submit).performClick();
        assertTrue(IndexTabsTest.settle(() -> mine.draranexListAdapter.getCount() == 1
                && "王五".equals(mine.draranexListAdapter.getItem(0).getUserName())));
    }
}
