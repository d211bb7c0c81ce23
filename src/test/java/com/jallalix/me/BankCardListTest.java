/*
 * Robolectric tests for the bank-card list and card detail screens, run against a local server
 * that each test starts fresh and stops afterwards. Setup marks the demo user's real-name check as
 * passed and binds two debit cards and one credit card straight into the server store. Each test
 * opens the list from the "me" tab, reads rows through the list adapter, taps rows to open a
 * card's detail and confirms dialogs. It then checks both the screen text and the server's card
 * records. The shared clock rule keeps the pull-to-refresh scrolling moving so that looper runs
 * can finish.
 */
package com.jallalix.me;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.view.View;

import com.jallalix.anew.activity.IndexActivity;
import com.jallalix.me.module.auth.BankCardActivity;
import com.jallalix.me.module.auth.BankCardDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;

import java.util.Arrays;

import server.BankCardRoutes;
import server.LocalServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** List the bound cards, choose the settlement card, unbind a card. */
@RunWith(RobolectricTestRunner.class)
public class BankCardListTest {
    private LocalServer server;
    private LocalServer.User user;
    /**
     * Two of the debit cards are kept so that their isDefault flags can be read after the server
     * changes them; the credit card only needs to appear in the list.
     */
    private BankCardRoutes.Card icbc;
    private BankCardRoutes.Card ccb;

    /**
     * BankCardRoute.clock advances Robolectric's system clock in steps of 5 ms on a background
     * thread for the whole test, then interrupts and joins that thread.
     */
    @Rule
    public final TestRule clock = BankCardRoute.clock();

    @Before
    public void startServer() {
        server = LocalServer.start();
        user = server.store.userByPhone(LocalServer.DEMO_PHONE);
        // Without a passed real-name check, the bank-card entry only shows a prompt, as
        // cardsNeedAPassedRealNameCheck shows.
        BankCardRoute.realNamePassed(server, user);
        MeRoute.forgetLogin();
        // Cards bound earlier (the card tests bind them through the screens).
        icbc = server.bankCards.bind(user, BankCardRoutes.DEBIT, server.bankCards.bank("工商银行"), "6222021234000000004", "13912345678");
        ccb = server.bankCards.bind(user, BankCardRoutes.DEBIT, server.bankCards.bank("建设银行"), "6217001234000000008", "13912345678");
        // Bound as CREDIT, this card appears only after switching to the credit tab; its row shows
        // just its last four digits, 0002.
        server.bankCards.bind(user, BankCardRoutes.CREDIT, server.bankCards.bank("招商银行"), "6225751234000002", "13912345678");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Taps a row, once the list has settled as a user waits for it, and opens the card's detail. */
    private static BankCardDetailActivity detail(BankCardActivity cards, int position) throws Exception {
        // settle waits until the layout is at rest, lets 300 ms of looper time pass so that a
        // refresh queued 200 ms ahead starts and ends, and then waits for rest again.
        BankCardRoute.settle(cards.ptr_list);
        // tapRow builds the row view from the adapter and clicks it, without needing the ListView
        // to lay it out.
        BankCardRoute.tapRow(cards, position);
        return (BankCardDetailActivity) MeRoute.next();
    }

    @Test
    public void cardsAreListedByTypeAndTheSettlementCardIsChosen() throws Exception {
        BankCardActivity cards = BankCardRoute.openBankCards();
        // The list loads from the server asynchronously, so the test polls until the adapter holds
        // both debit rows.
        assertTrue(Launch.waitUntil(() -> BankCardRoute.rows(cards).size() == 2));
        // Each row is bank name, masked number and label; for example 6222021234000000004 shows as
        // "**** **** **** 0004".
        assertEquals(Arrays.asList("工商银行 **** **** **** 0004 结算卡", "建设银行 **** **** **** 0008 储蓄卡"),
                BankCardRoute.rows(cards));
        // A tab switch starts a refresh only while the layout is at rest, so the test waits for
        // that before clicking.
        assertTrue(Launch.waitUntil(() -> BankCardRoute.settled(cards.ptr_list)));
        cards.findViewById(R.id.rb_bank_card_credit).performClick();
        assertTrue(Launch.waitUntil(() -> BankCardRoute.rows(cards).size() == 1));
        assertEquals(Arrays.asList("招商银行 **** **** **** 0002 信用卡"), BankCardRoute.rows(cards));

        // A credit card cannot become the settlement card.
        BankCardDetailActivity credit = detail(cards, 0);
        // The detail hides the set-as-settlement action for a credit card.
        assertEquals(View.GONE, credit.my_bank_detail_tv_set.getVisibility());
        assertEquals("招商银行", credit.my_bank_detail_tv_open_account.getText().toString());
        credit.finish();

        // The list is back in front after the credit detail closes; it must be at rest again
        // before the debit tab's reload can start.
        assertTrue(Launch.waitUntil(() -> BankCardRoute.settled(cards.ptr_list)));
        cards.findViewById(R.id.rb_bank_card_debit).performClick();
        assertTrue(Launch.waitUntil(() -> BankCardRoute.rows(cards).size() == 2));
        // Position 1 is the second debit card, which is not the settlement card yet.
        BankCardDetailActivity detail = detail(cards, 1);
        // The holder name comes from the real-name data set in setup, not from the card binding.
        assertEquals(BankCardRoute.NAME, detail.my_bank_detail_tv_username.getText().toString());
        assertEquals("建设银行", detail.my_bank_detail_tv_open_account.getText().toString());
        assertEquals("13912345678", detail.my_bank_detail_tv_phone.getText().toString());
        assertEquals(View.VISIBLE, detail.my_bank_detail_tv_set.getVisibility());
        detail.my_bank_detail_tv_set.performClick();
        Dialog confirm = MeRoute.prompt();
        // The confirm text names the bank and the last four digits of the chosen card.
        assertEquals("是否把建设银行尾号0008卡号设置为结算卡?", MeRoute.text(confirm, R.id.dialog_content_tv));
        confirm.findViewById(R.id.dialog_right_tv).performClick();
        assertTrue(Launch.waitUntil(() -> "设置成功".contentEquals(detail.loading.loadingText.getText())));
        // The server moved the default flag, so exactly one of the two debit cards holds 1.
        assertEquals(1, ccb.isDefault);
        assertEquals(0, icbc.isDefault);
        assertTrue(Launch.waitUntil(detail::isFinishing));
        // The list, told by broadcast, reloads.
        assertTrue(Launch.waitUntil(() -> BankCardRoute.rows(cards).contains("建设银行 **** **** **** 0008 结算卡")));
        assertEquals(Arrays.asList("工商银行 **** **** **** 0004 储蓄卡", "建设银行 **** **** **** 0008 结算卡"),
                BankCardRoute.rows(cards));
    }

    @Test
    public void unbindingTheSettlementCardHandsTheRoleToTheOther() throws Exception {
        BankCardActivity cards = BankCardRoute.openBankCards();
        assertTrue(Launch.waitUntil(() -> BankCardRoute.rows(cards).size() == 2));
        // Position 0 is the current settlement card.
        BankCardDetailActivity detail = detail(cards, 0);
        // The settlement card already is the default one: nothing to set.
        assertEquals(View.GONE, detail.my_bank_detail_tv_set.getVisibility());
        // The navigation bar's right item starts unbinding and asks for confirmation first.
        detail.navigationbar.findViewById(R.id.navigation_bar_tv_right).performClick();
        Dialog confirm = MeRoute.prompt();
        assertEquals("是否解绑尾号为0004的银行卡?", MeRoute.text(confirm, R.id.dialog_content_tv));
        confirm.findViewById(R.id.dialog_right_tv).performClick();
        assertTrue(Launch.waitUntil(() -> "解绑成功".contentEquals(detail.loading.loadingText.getText())));
        // Only the other debit card is left in the server store.
        assertEquals(Arrays.asList(ccb), server.bankCards.cards(user.id, BankCardRoutes.DEBIT));
        // The remaining debit card takes over the default flag from the unbound one.
        assertEquals(1, ccb.isDefault);
        assertTrue(Launch.waitUntil(() -> BankCardRoute.rows(cards).size() == 1));
        assertEquals(Arrays.asList("建设银行 **** **** **** 0008 结算卡"), BankCardRoute.rows(cards));
    }

    @Test
    public void aCardGoneMeanwhileIsNotUnboundTwice() throws Exception {
        BankCardActivity cards = BankCardRoute.openBankCards();
        assertTrue(Launch.waitUntil(() -> BankCardRoute.rows(cards).size() == 2));
        BankCardDetailActivity detail = detail(cards, 1);
        // Unbound elsewhere (e.g. on another phone) while this detail shows.
        server.bankCards.unbind(ccb);
        detail.navigationbar.findViewById(R.id.navigation_bar_tv_right).performClick();
        MeRoute.prompt().findViewById(R.id.dialog_right_tv).performClick();
        // The server refuses the unbind, and its message is shown in the loading text.
        assertTrue(Launch.waitUntil(() -> "银行卡不存在".contentEquals(detail.loading.loadingText.getText())));
        // The failed request removed nothing else: the first debit card is still bound.
        assertEquals(Arrays.asList(icbc), server.bankCards.cards(user.id, BankCardRoutes.DEBIT));
    }

    @Test
    public void cardsNeedAPassedRealNameCheck() throws Exception {
        // Overrides the passed status set in setup; the expected prompt reports that no real-name
        // data was submitted.
        user.realAuth = -1;
        IndexActivity index = MeRoute.meTab(LocalServer.DEMO_PHONE, LocalServer.DEMO_PASSWORD);
        index.findViewById(R.id.tv_user_center_bank_card).performClick();
        Dialog prompt = MeRoute.prompt();
        assertEquals("未提交实名资料", MeRoute.text(prompt, R.id.dialog_content_tv));
        assertTrue(SecurityRoute.noneStarted());
    }

    /**
     * Looks for this exact receiver instance, compared by identity, in the application's
     * registered receivers; an empty list gives false.
     */
    private static boolean registered(BroadcastReceiver receiver) {
        for (ShadowApplication.Wrapper wrapper : shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers()) {
            if (wrapper.broadcastReceiver == receiver) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void theClosedListStopsListeningForRefreshes() throws Exception {
        // Unlike openBankCards, this test builds the activity itself from the started intent, so
        // it holds an ActivityController and can drive the activity through to destroy.
        MeRoute.meTab(LocalServer.DEMO_PHONE, LocalServer.DEMO_PASSWORD)
                .findViewById(R.id.tv_user_center_bank_card).performClick();
        Intent[] started = new Intent[1];
        // The one-element array lets the lambda keep the intent; getNextStartedActivity removes it
        // from the queue, so the test polls until it is non-null.
        assertTrue(Launch.waitUntil(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null));
        ActivityController<BankCardActivity> controller = Robolectric.buildActivity(BankCardActivity.class, started[0]).setup();
        BankCardActivity cards = controller.get();
        assertTrue(Launch.waitUntil(() -> BankCardRoute.rows(cards).size() == 2));
        // The receiver is read while the activity is alive so that it can be looked up by identity
        // after destroy.
        BroadcastReceiver receiver = cards.refreshBankCardReceiver;
        assertTrue(registered(receiver));
        // The list is settled first so that no refresh is still pending during teardown.
        BankCardRoute.settle(cards.ptr_list);
        // The lifecycle runs in Android's order; afterwards the receiver must no longer be
        // registered.
        controller.pause().stop().destroy();
        assertFalse(registered(receiver));
    }
}
