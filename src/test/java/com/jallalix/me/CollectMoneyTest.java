/*
 * Tests the merchant hub and the collect-money screen against a local server: the amount keypad,
 * the payment-method grid, and the channel screen the confirm key opens. openCollectMoney is
 * package-visible so that CodeCollectTest can reuse it. It logs in, checks the hub's ten entries
 * and waits for the four payment methods. pick finds a method by name on the first grid page and
 * clicks a row view built for it. The tests change server state, such as cards and account rank,
 * before or between taps to steer which dialog or page appears.
 */
package com.jallalix.me;

import android.content.Intent;
import android.widget.GridView;

import app.adapter2.PaymentMethodAdapter;

import com.jallalix.anew.activity.MyChannel;
import com.jallalix.me.model.entity.PaymentMethodInfo;
import com.jallalix.me.module.common.activity.WebActivity;
import com.jallalix.me.module.gathering.CollectMoneyActivity;
import com.jallalix.me.module.mallact.BusInfoActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.rules.TestRule;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.LocalServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The merchant hub and collecting money (amount keypad, payment method, its channels). */
@RunWith(RobolectricTestRunner.class)
public class CollectMoneyTest {
    private LocalServer server;
    private LocalServer.User user;

    @Rule
    public final TestRule clock = BankCardRoute.clock();

    @Before
    public void startServer() {
        server = LocalServer.start();
        user = MerchantRoute.merchant(server);
        SecurityRoute.forgetLogin();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Logs in, opens the hub and its collect-money screen, and waits for the payment methods. */
    static CollectMoneyActivity openCollectMoney() throws Exception {
        MerchantRoute.logIn();
        BusInfoActivity hub = MerchantRoute.open(BusInfoActivity.class);
        // The smart-repayment test below relies on this grid, using position 2.
        assertEquals(10, hub.gvinfo.getAdapter().getCount());
        hub.tv_index_collect_money.performClick();
        CollectMoneyActivity collect = (CollectMoneyActivity) MeRoute.next();
        // Payment methods come from the server; waiting for all four stops callers from acting on
        // an empty pager.
        assertTrue(Launch.waitUntil(() -> collect.pager_view_payment.getDatas().size() == 4));
        return collect;
    }

    /** Taps the payment method of that name. */
    private static void pick(CollectMoneyActivity collect, String name) {
        // Only the first grid page is searched, so a method on a later page ends in the
        // AssertionError below.
        GridView grid = (GridView) collect.pager_view_payment.gridViews.get(0);
        PaymentMethodAdapter adapter = (PaymentMethodAdapter) grid.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            if (name.equals(((PaymentMethodInfo) adapter.getItem(i)).getName())) {
                adapter.getView(i, null, grid).performClick();
                return;
            }
        }
        throw new AssertionError("no payment method " + name);
    }

    @Test
    public void typedAmountOpensTheChannelsOfTheChosenMethod() throws Exception {
        MerchantRoute.creditCard(server, user, MerchantRoute.CARD_1);
        MerchantRoute.creditCard(server, user, MerchantRoute.CARD_2);
        CollectMoneyActivity collect = openCollectMoney();
        // WeChat is the method checked before any tap.
        assertEquals("微信", collect.pager_view_payment.getCheckedItem().getName());

        // The keypad evaluates 12 + 3.5 to 15.5 and shows it with two decimals, as 15.50.
        SecurityRoute.press(collect.cmv_keyboard, "12+3.5=");
        assertEquals("15.50", collect.tv_collect_money_expression.getText().toString());
        pick(collect, "快捷支付");
        // Quick pay's pay type 40 is what the channel screen receives below as payway "40".
        assertEquals(40, collect.pager_view_payment.getCheckedItem().getPayType());
        collect.cmv_keyboard.confirmKey.performClick();

        MyChannel channel = (MyChannel) MeRoute.next();
        assertEquals("40", channel.payway);
        assertEquals("15.50", channel.moneyNum.getText().toString());
        assertTrue(Launch.waitUntil(() -> channel.data != null));
        // The two cards credited at the start of this test show up as the two entries of the
        // channel screen's data.
        assertEquals(2, channel.data.size());
        assertEquals("招商银行", channel.tvSelect.getText().toString());
        assertEquals(4, channel.channelsall.size());
    }

    @Test
    public void amountIsCheckedBeforeAnyChannelIsAsked() throws Exception {
        CollectMoneyActivity collect = openCollectMoney();
        // Confirming with nothing typed, and then with 0, each gives its own toast, and neither
        // starts a screen.
        collect.cmv_keyboard.confirmKey.performClick();
        assertEquals("请输入收款金额", ShadowToast.getTextOfLatestToast());
        SecurityRoute.press(collect.cmv_keyboard, "0");
        collect.cmv_keyboard.confirmKey.performClick();
        assertEquals("输入的金额不能为0元", ShadowToast.getTextOfLatestToast());
        assertTrue(SecurityRoute.noneStarted());
        // A sum in the millions keeps its cents.
        SecurityRoute.press(collect.cmv_keyboard, "+999999.99+15.5=");
        assertEquals("1000015.49", collect.tv_collect_money_expression.getText().toString());
    }

    @Test
    public void quickPayNeedsACreditCard() throws Exception {
        CollectMoneyActivity collect = openCollectMoney();
        SecurityRoute.press(collect.cmv_keyboard, "100");
        pick(collect, "快捷支付");
        collect.cmv_keyboard.confirmKey.performClick();
        // With no credit card on the server for this user, confirming quick pay ends in a dialog
        // instead of the channel screen.
        assertTrue(Launch.waitUntil(() -> SecurityRoute.latestDialogTexts().contains("未提交信用卡资料")));
        assertTrue(SecurityRoute.noneStarted());
    }

    @Test
    public void hubGatesTheTableCodeAndSmartRepayment() throws Exception {
        // The rank is set on the server before login, so the hub sees rank 1 from the start.
        server.index.account(user.id).rank = 1;
        MerchantRoute.logIn();
        BusInfoActivity hub = MerchantRoute.open(BusInfoActivity.class);
        hub.tv_index_table_code.performClick();
        // The dialog texts are passed as the failure message so that a failing check shows what
        // actually appeared.
        assertTrue(SecurityRoute.latestDialogTexts(), SecurityRoute.latestDialogTexts().contains("未提交结算卡资料"));

        // 智能还款 (grid position 2) asks the user's rank: below 3 it only explains.
        hub.gvinfo.performItemClick(hub.gvinfo.getAdapter().getView(2, null, hub.gvinfo), 2, 2);
        assertTrue(Launch.waitUntil(() -> SecurityRoute.latestDialogTexts().contains(hub.getString(R.string.openht))));
        assertTrue(SecurityRoute.noneStarted());

        // Only the server's rank changes here and the hub stays open. The next tap still opens the
        // web page, so the rank is read at the time of the tap.
        server.index.account(user.id).rank = 3;
        hub.gvinfo.performItemClick(hub.gvinfo.getAdapter().getView(2, null, hub.gvinfo), 2, 2);
        Intent page = SecurityRoute.nextIntent();
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        // The page address is the server's placecard path carrying the user's id.
        assertEquals(server.url + "placecard?userId=" + user.id, page.getStringExtra("absoluteURL"));
    }
}
