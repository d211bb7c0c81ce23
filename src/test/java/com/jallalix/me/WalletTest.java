/*
 * Opens the wallet from the "me" tab as the demo user, set up beforehand to be able to withdraw,
 * and checks its figures and its four lists. The test adds one commission record, reads the three
 * figures, then clicks through the profit-return, commission, product-profit and withdraw-record
 * tabs. On each tab it waits for the newly created fragment's adapter to hold the expected count,
 * then reads the rows that adapter renders. It ends by opening the help page and fetching its URL
 * over HTTP from the local server.
 */
package com.jallalix.me;

import android.content.Intent;

import com.jallalix.anew.activity.MyWallet;
import com.jallalix.me.module.common.activity.WebActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.time.YearMonth;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import server.LocalServer;
import server.WalletRoutes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The wallet from the "me" tab, its figures and its four lists. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {
    private LocalServer server;
    private LocalServer.User user;

    @Rule
    public final TestRule clock = BankCardRoute.clock();

    @Before
    public void startServer() {
        server = LocalServer.start();
        // The user is readied before forgetLogin and openWallet, so the login that opens the
        // wallet already sees the card, real-name flag and pay password.
        user = WalletRoute.readyUser(server);
        MeRoute.forgetLogin();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void walletShowsItsFiguresAndTheFourLists() throws Exception {
        // 4200 hundredths shows as "+42.00". The timestamp is today, so the record falls under the
        // current month. It brings earnings to 95.10 + 42.00 = 137.10.
        server.wallet.addProfit(user.id, new WalletRoutes.Profit(WalletRoutes.COMMISSION, 4200, "合伙人升级",
                "全程分佣", "推荐用户升级合伙人", LocalDate.now() + " 08:00:00"));
        MyWallet wallet = WalletRoute.openWallet();

        // Seeded earnings 95.10 + 42.00; balance 1280.00; 200.00 withdrawn before.
        assertTrue(Launch.waitUntil(() -> "137.10".equals(wallet.et_wallet_totalAmt.getText().toString())));
        // The field names do not match what they show: this one carries the balance and the next
        // one the amount withdrawn so far, as the asserted values show.
        assertEquals("1280.00", wallet.tv_wallet_yesterday_give.getText().toString());
        assertEquals("200.00", wallet.tv_wallet_annualized_income.getText().toString());

        // Profit return: three records over two months, newest first under month headers.
        assertTrue(Launch.waitUntil(() -> wallet.profitReturnFragment.adapter.actItems.size() == 3));
        List<String> rows = WalletRoute.rows(wallet.profitReturnFragment.refresh_ptr_plvl.listView);
        assertEquals(rows.toString(), YearMonth.now().toString(), rows.get(0));
        assertTrue(rows.toString(), rows.get(1).contains("+12.50") && rows.get(1).contains("下级刷卡交易分润"));
        // Expected rows are the 3 records plus one header per distinct month among their dates.
        // The set merges equal months: today and three days ago share a month except early in a
        // month, and 40 days ago never shares one with today. That gives 3 + 2 = 5 rows, or 3 + 3
        // = 6.
        Set<YearMonth> months = new HashSet<>(Arrays.asList(YearMonth.now(),
                YearMonth.from(LocalDate.now().minusDays(3)), YearMonth.from(LocalDate.now().minusDays(40))));
        assertEquals(rows.toString(), 3 + months.size(), rows.size());

        wallet.findViewById(R.id.rb_wallet_commission).performClick();
        // Each tab's fragment is created on its first click, so the fragment and its adapter are
        // null-checked before the count is read.
        assertTrue(Launch.waitUntil(() -> wallet.mReturnCommissionFragment != null && wallet.mReturnCommissionFragment.adapter != null
                && wallet.mReturnCommissionFragment.adapter.actItems.size() == 3));
        rows = WalletRoute.rows(wallet.mReturnCommissionFragment.refresh_ptr_plvl.listView);
        assertTrue(rows.toString(), rows.get(1).contains("+42.00") && rows.get(1).contains("全程分佣"));
        // Switching tabs hides the previous fragment and keeps it.
        assertTrue(wallet.profitReturnFragment.isHidden());

        wallet.findViewById(R.id.rb_wallet_product_profit).performClick();
        // This adapter keeps its items in sourceList, and its rows are checked on the joined text,
        // not by index.
        assertTrue(Launch.waitUntil(() -> wallet.productProfitFragment != null && wallet.productProfitFragment.adapter != null
                && wallet.productProfitFragment.adapter.sourceList.size() == 2));
        rows = WalletRoute.rows(wallet.productProfitFragment.refresh_ptr_plvl.listView);
        assertTrue(rows.toString(), rows.toString().contains("+9.90") && rows.toString().contains("+19.90"));

        wallet.findViewById(R.id.rb_wallet_withdraw_record).performClick();
        assertTrue(Launch.waitUntil(() -> wallet.withdrawRecordFragment != null && wallet.withdrawRecordFragment.adapter != null
                && wallet.withdrawRecordFragment.adapter.actItems.size() == 1));
        rows = WalletRoute.rows(wallet.withdrawRecordFragment.refresh_ptr_plvl.listView);
        // Row 1 is the seeded 200.00 withdrawal to the settlement card ending 5678.
        assertTrue(rows.toString(), rows.get(1).contains("-200.00") && rows.get(1).contains("提现到招商银行(5678)"));

        // The help mark opens the wallet's rules page, which the server serves.
        wallet.iv_wallet_give_money_help.performClick();
        Intent help = SecurityRoute.nextIntent();
        assertEquals(WebActivity.class.getName(), help.getComponent().getClassName());
        // The page URL carries the user's id as a query parameter.
        assertTrue(help.getStringExtra("absoluteURL"), help.getStringExtra("absoluteURL").endsWith("wallet_001.htm?userId=" + user.id));
        // A real OkHttp GET against the local server; try-with-resources closes the response.
        try (Response page = new OkHttpClient().newCall(new Request.Builder().url(help.getStringExtra("absoluteURL")).build()).execute()) {
            assertTrue(page.body().string().contains("单笔最低提现100.00元"));
        }
    }
}
