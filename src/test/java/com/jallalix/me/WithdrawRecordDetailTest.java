/*
 * Tests the withdrawal detail screen for one known record and one unknown record. The first test
 * opens the wallet as the demo user, whose seeded data includes a 200.00 withdrawal, and clicks
 * that withdrawal's row in the withdraw-record tab. It then compares the detail screen's fields
 * and progress list with the server's record. The second test logs in and launches the detail
 * screen directly with an id the server lacks, then checks that the server's message is shown and
 * no detail is filled in.
 */
package com.jallalix.me;

import android.content.Intent;

import com.jallalix.anew.activity.MyWallet;
import com.jallalix.me.module.wallet.WithdrawRecordDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import server.LocalServer;
import server.WalletRoutes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A withdrawal's detail, opened from the wallet's withdraw records. */
@RunWith(RobolectricTestRunner.class)
public class WithdrawRecordDetailTest {
    private LocalServer server;
    private LocalServer.User user;

    @Rule
    public final TestRule clock = BankCardRoute.clock();

    @Before
    public void startServer() {
        server = LocalServer.start();
        user = WalletRoute.readyUser(server);
        MeRoute.forgetLogin();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void recordOpensItsDetailWithProgress() throws Exception {
        MyWallet wallet = WalletRoute.openWallet();
        wallet.findViewById(R.id.rb_wallet_withdraw_record).performClick();
        // The withdraw-record fragment is only created on the tab click, and it holds one seeded
        // record.
        assertTrue(Launch.waitUntil(() -> wallet.withdrawRecordFragment != null && wallet.withdrawRecordFragment.adapter != null
                && wallet.withdrawRecordFragment.adapter.actItems.size() == 1));
        // Row 0 is the month header; row 1 the seeded withdrawal of 200.00 (fee 2.00, paid out).
        WalletRoute.row(wallet.withdrawRecordFragment.refresh_ptr_plvl.listView, 1).performClick();
        // The detail screen receives the clicked record's id, which must match the server's first
        // withdrawal.
        WithdrawRecordDetailActivity detail = (WithdrawRecordDetailActivity) MeRoute.next();
        WalletRoutes.Withdrawal record = server.wallet.withdrawals(user.id).get(0);
        assertEquals(record.id, detail.id);

        // The order number arrives asynchronously, so it is polled; contentEquals compares it to
        // the CharSequence the view holds.
        assertTrue(Launch.waitUntil(() -> record.withdrawNo.contentEquals(detail.withdraw_record_detail_tv_withdraw_orderNo.getText())));
        assertEquals(LocalServer.DEMO_NAME, detail.withdraw_record_detail_tv_name.getText().toString());
        assertEquals("招商银行", detail.withdraw_record_detail_tv_bank_name.getText().toString());
        // The card number 6225880212345678 is masked to its first and last four digits.
        assertEquals("6225 **** **** 5678", detail.withdraw_record_detail_tv_bank_id.getText().toString());
        assertEquals("￥200.00", detail.withdraw_record_detail_tv_withdraw_money.getText().toString());
        assertEquals("￥2.00", detail.withdraw_record_detail_tv_sxf.getText().toString());
        // Actual arrival is the amount minus the fee: 200.00 - 2.00 = 198.00.
        assertEquals("￥198.00", detail.withdraw_record_detail_tv_actual_arrival.getText().toString());
        assertEquals("￥0.00", detail.withdraw_record_detail_tv_geranlize_sy.getText().toString());
        // Progress, newest step first.
        List<String> steps = WalletRoute.rows(detail.withdraw_record_detail_mlv_progress);
        assertEquals(3, steps.size());
        assertTrue(steps.toString(), steps.get(0).startsWith("已到账") && steps.get(2).startsWith("提交申请"));
    }

    @Test
    public void unknownRecordShowsTheServerMessage() throws Exception {
        // Logs in without going through the wallet, since the screen is launched directly.
        SecurityRoute.logIn(LocalServer.DEMO_PHONE, LocalServer.DEMO_PASSWORD);
        // The id is passed as a long; 999 matches no withdrawal on the server.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WithdrawRecordDetailActivity.class).putExtra("id", 999L);
        // setup() takes the activity through create, start and resume, so its load request is
        // sent.
        WithdrawRecordDetailActivity detail = Robolectric.buildActivity(WithdrawRecordDetailActivity.class, intent).setup().get();
        // On an unknown id the server's message is shown in the loading view.
        assertTrue(Launch.waitUntil(() -> "提现记录不存在".contentEquals(detail.loading.loadingText.getText())));
        assertTrue(!LocalServer.DEMO_NAME.contentEquals(detail.withdraw_record_detail_tv_name.getText()));
    }
}
