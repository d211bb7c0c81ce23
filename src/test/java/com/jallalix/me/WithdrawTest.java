/*
 * Covers withdrawing to a bank card with the pay password, from the wallet and from the promotion
 * money. Each test except the last calls WalletRoute.readyUser itself; the last sets only the
 * real-name flag to test a user without a settlement card. A withdrawal runs: amount, finish, fee
 * prompt, pay-password dialog, digits typed, screen finishes with result 200. Balances are in
 * hundredths, so 1280.00 is 128000. After a finish, receiveResult hands that result to the caller,
 * which reloads its figures.
 */
package com.jallalix.me;

import android.app.Dialog;
import android.content.Intent;

import app.dialog.BankCardDialog;
import app.dialog.PayPasswordDialog;
import app.dialog.PromptDialog;

import com.jallalix.anew.activity.MyWallet;
import com.jallalix.me.module.generalize.GeneralizeMoneyActivity;
import com.jallalix.me.module.wallet.WithdrawActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import server.BankCardRoutes;
import server.LocalServer;
import server.WalletRoutes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Withdraw to a bank card with the pay password, from the wallet and from the promotion money. */
@RunWith(RobolectricTestRunner.class)
public class WithdrawTest {
    private LocalServer server;
    private LocalServer.User user;

    @Rule
    public final TestRule clock = BankCardRoute.clock();

    @Before
    public void startServer() {
        server = LocalServer.start();
        user = server.store.userByPhone(LocalServer.DEMO_PHONE);
        MeRoute.forgetLogin();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Opens the withdraw screen from the wallet and waits for its balance and cards. */
    private WithdrawActivity openFromWallet(MyWallet wallet) throws Exception {
        wallet.tv_wallet_withdraw.performClick();
        WithdrawActivity withdraw = (WithdrawActivity) MeRoute.next();
        // Balance info and the current card load asynchronously, and both must be present before
        // an amount is typed.
        assertTrue(Launch.waitUntil(() -> withdraw.withdrawBalanceInfo != null && withdraw.currentBankCardInfo != null));
        return withdraw;
    }

    /** Types the amount, confirms the fee prompt and returns the pay-password dialog. */
    private static PayPasswordDialog confirm(WithdrawActivity withdraw, String amount) throws Exception {
        // The fee prompt must mention the actual arrival. Its right button confirms, and the
        // latest dialog after that is the pay-password dialog.
        withdraw.et_withdraw_amount.setText(amount);
        withdraw.withdraw_tv_finish.performClick();
        PromptDialog prompt = MeRoute.prompt();
        assertTrue(MeRoute.text(prompt, R.id.dialog_content_tv), MeRoute.text(prompt, R.id.dialog_content_tv).contains("实际到账"));
        prompt.findViewById(R.id.dialog_right_tv).performClick();
        return (PayPasswordDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void walletMoneyGoesToTheChosenCard() throws Exception {
        WalletRoute.readyUser(server);
        // A second debit card, ending 3445, is bound after the settlement card, so it is row 1 in
        // the card picker.
        BankCardRoutes.Card second = server.bankCards.bind(user, BankCardRoutes.DEBIT,
                server.bankCards.bankOf("6222020200112233445"), "6222020200112233445", user.phone);
        MyWallet wallet = WalletRoute.openWallet();
        WithdrawActivity withdraw = openFromWallet(wallet);
        // The whole balance is offered; the settlement card is chosen first.
        assertEquals("1280.00", withdraw.et_withdraw_amount.getText().toString());
        assertEquals("招商银行", withdraw.bank_list_iv_bank_name.getText().toString());

        // The card picker lists both bound cards.
        withdraw.withdraw_bank_card.performClick();
        BankCardDialog cards = (BankCardDialog) ShadowDialog.getLatestDialog();
        assertEquals(2, cards.bankCardList.getAdapter().getCount());
        WalletRoute.row(cards.bankCardList, 1).performClick();
        assertEquals("工商银行", withdraw.bank_list_iv_bank_name.getText().toString());
        // The chosen card shows masked to its last four digits.
        assertEquals("**** **** **** 3445", withdraw.bank_list_iv_bank_id.getText().toString());

        PayPasswordDialog password = confirm(withdraw, "150");
        SecurityRoute.press(password.keyboard, "135790");
        assertTrue(Launch.waitUntil(withdraw::isFinishing));
        // The withdraw screen finishes with result code 200.
        assertEquals(200, shadowOf(withdraw).getResultCode());

        // 150.00 left the balance; the withdrawal to the chosen card waits for review, fee 2.00.
        assertEquals(128000 - 15000, user.balance);
        List<WalletRoutes.Withdrawal> all = server.wallet.withdrawals(user.id);
        // The new withdrawal is the last in the list, after the seeded one.
        WalletRoutes.Withdrawal made = all.get(all.size() - 1);
        // 15000 hundredths is 150.00, and poundage 200 is the 2.00 fee.
        assertEquals(15000, made.fen);
        assertEquals(200, made.poundage);
        assertEquals(second.id, made.cardId);
        assertEquals(WalletRoutes.STATUS_REVIEW, made.status);

        // Back on the wallet: the figures reload and the record is listed before the older one.
        shadowOf(wallet).receiveResult(new Intent(wallet, WithdrawActivity.class), 200, null);
        // Balance 1280.00 - 150.00 = 1130.00; withdrawn total 200.00 + 150.00 = 350.00.
        assertTrue(Launch.waitUntil(() -> "1130.00".equals(wallet.tv_wallet_yesterday_give.getText().toString())));
        assertEquals("350.00", wallet.tv_wallet_annualized_income.getText().toString());
        wallet.findViewById(R.id.rb_wallet_withdraw_record).performClick();
        assertTrue(Launch.waitUntil(() -> wallet.withdrawRecordFragment != null && wallet.withdrawRecordFragment.adapter != null
                && wallet.withdrawRecordFragment.adapter.actItems.size() == 2));
        String rows = WalletRoute.rows(wallet.withdrawRecordFragment.refresh_ptr_plvl.listView).toString();
        // Newest first, so the -150.00 row appears before the -200.00 row in the joined text.
        assertTrue(rows, rows.indexOf("-150.00") < rows.indexOf("-200.00") && rows.contains("提现到工商银行(3445)"));
    }

    @Test
    public void promotionMoneyIsWithdrawnFromItsOwnBalance() throws Exception {
        WalletRoute.readyUser(server);
        MeRoute.meTab(LocalServer.DEMO_PHONE, LocalServer.DEMO_PASSWORD)
                .findViewById(R.id.tv_user_center_generalize_money).performClick();
        GeneralizeMoneyActivity money = (GeneralizeMoneyActivity) MeRoute.next();
        assertTrue(Launch.waitUntil(() -> "520.00".equals(money.tv_generalize_money_allowExtractAmt.getText().toString())));
        money.tv_generalize_money_withdraw.performClick();
        WithdrawActivity withdraw = (WithdrawActivity) MeRoute.next();
        assertTrue(Launch.waitUntil(() -> withdraw.withdrawBalanceInfo != null && withdraw.currentBankCardInfo != null));
        // balanceType 1 marks a withdrawal from the promotion money.
        assertEquals(1, withdraw.balanceType);
        assertTrue(withdraw.tv_withdraw_tip.getText().toString().contains("每日限额5000.00元"));

        // Promotion money has its own balance: 600.00 is more than its 520.00.
        withdraw.et_withdraw_amount.setText("600");
        // The amount check runs locally and shows a toast; no prompt appears.
        withdraw.withdraw_tv_finish.performClick();
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast());

        SecurityRoute.press(confirm(withdraw, "300").keyboard, "135790");
        assertTrue(Launch.waitUntil(withdraw::isFinishing));
        // 52000 - 30000 = 22000, which shows as 220.00. The wallet balance stays at 128000.
        assertEquals(52000 - 30000, server.wallet.account(user.id).activityBalance);
        assertEquals(128000, user.balance);

        shadowOf(money).receiveResult(new Intent(money, WithdrawActivity.class), 200, null);
        assertTrue(Launch.waitUntil(() -> "220.00".equals(money.tv_generalize_money_allowExtractAmt.getText().toString())));
    }

    @Test
    public void promotionMoneyIsWithdrawnThoughTheWalletHoldsLess() throws Exception {
        WalletRoute.readyUser(server);
        server.wallet.account(user.id);
        // 20000 hundredths (200.00) is below the 300.00 withdrawn next, which shows the wallet
        // balance is not checked here.
        user.balance = 20000;
        MeRoute.meTab(LocalServer.DEMO_PHONE, LocalServer.DEMO_PASSWORD)
                .findViewById(R.id.tv_user_center_generalize_money).performClick();
        GeneralizeMoneyActivity money = (GeneralizeMoneyActivity) MeRoute.next();
        money.tv_generalize_money_withdraw.performClick();
        WithdrawActivity withdraw = (WithdrawActivity) MeRoute.next();
        assertTrue(Launch.waitUntil(() -> withdraw.withdrawBalanceInfo != null && withdraw.currentBankCardInfo != null));

        // 300.00 is over the wallet's 200.00 but within the promotion money's 520.00.
        SecurityRoute.press(confirm(withdraw, "300").keyboard, "135790");
        assertTrue(Launch.waitUntil(withdraw::isFinishing));
        assertEquals(52000 - 30000, server.wallet.account(user.id).activityBalance);
        // Only the promotion balance drops; the wallet's 200.00 is untouched.
        assertEquals(20000, user.balance);
    }

    @Test
    public void anAmountThatIsNoNumberOrOverTheBalanceIsNotSent() throws Exception {
        WalletRoute.readyUser(server);
        WithdrawActivity withdraw = openFromWallet(WalletRoute.openWallet());
        // "." is not a number and is refused before anything is sent.
        withdraw.et_withdraw_amount.setText(".");
        withdraw.withdraw_tv_finish.performClick();
        assertEquals("请输入正确的提现金额", ShadowToast.getTextOfLatestToast());
        // One hundredth over the 1280.00 balance.
        withdraw.et_withdraw_amount.setText("1280.01");
        withdraw.withdraw_tv_finish.performClick();
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog() instanceof PromptDialog && ShadowDialog.getLatestDialog().isShowing());
        // Only the seeded withdrawal exists, so nothing was sent to the server.
        assertEquals(1, server.wallet.withdrawals(user.id).size());
        assertEquals(128000, user.balance);
    }

    @Test
    public void wrongPayPasswordIsRefused() throws Exception {
        WalletRoute.readyUser(server);
        WithdrawActivity withdraw = openFromWallet(WalletRoute.openWallet());
        // "111111" is not the readied pay password 135790.
        SecurityRoute.press(confirm(withdraw, "150").keyboard, "111111");
        assertTrue(Launch.waitUntil(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast())));
        // A refused password leaves the withdraw screen open.
        assertFalse(withdraw.isFinishing());
        assertEquals(1, server.wallet.withdrawals(user.id).size());
        assertEquals(128000, user.balance);
    }

    @Test
    public void withdrawNeedsASettlementCard() throws Exception {
        // No readyUser here, so no settlement card is bound.
        user.realAuth = 1;
        MyWallet wallet = WalletRoute.openWallet();
        wallet.tv_wallet_withdraw.performClick();
        Dialog prompt = MeRoute.prompt();
        assertTrue(SecurityRoute.latestDialogTexts(), SecurityRoute.latestDialogTexts().contains("您还没有结算卡认证!"));
        assertTrue(prompt.isShowing());
        // The prompt is shown in place of the withdraw screen, and no activity is started.
        assertTrue(SecurityRoute.noneStarted());
    }
}
