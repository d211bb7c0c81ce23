/*
 * Drives the collect-money flow through the quick-pay channel screen against a local server
 * holding one merchant and one bound credit card. channels() opens MyChannel as the collect screen
 * does and waits for its four channels; payThrough taps a row twice to choose and then pay through
 * it. The first payment with a card opens the bind screen; once the bind code is accepted, the
 * pay-code screen follows, and later payments go straight to the pay code. lastOrder reads the
 * server's newest order for the merchant, so assertions follow the order each step creates. The
 * server's bank side never confirms a payment, so orders stay unpaid.
 */
package com.jallalix.me;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.jallalix.anew.activity.MyChannel;
import com.jallalix.anew.activity.PayBindCodeActivity;
import com.jallalix.me.module.gathering.UnionPayActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.rules.TestRule;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.BankCardRoutes;
import server.LocalServer;
import server.MerchantRoutes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Collect by quick pay: bind the payer's card to the channel with an SMS code, then the pay code (the bank never confirms it). */
@RunWith(RobolectricTestRunner.class)
public class QuickPayTest {
    private LocalServer server;
    private LocalServer.User user;
    private BankCardRoutes.Card card;

    @Rule
    public final TestRule clock = BankCardRoute.clock();

    @Before
    public void startServer() throws Exception {
        // setUp makes the merchant and its card before logging in, so the login sees them.
        server = LocalServer.start();
        user = MerchantRoute.merchant(server);
        card = MerchantRoute.creditCard(server, user, MerchantRoute.CARD_1);
        SecurityRoute.forgetLogin();
        MerchantRoute.logIn();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** The quick-pay channels screen as the collect-money screen opens it (quick pay, an amount). */
    private MyChannel channels(String money) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyChannel.class)
                .putExtra("payway", "40").putExtra("money", money);
        MyChannel channel = MerchantRoute.open(MyChannel.class, intent);
        // The wait is over once the channel list holds its four entries; tapping rows earlier
        // would find none.
        assertTrue(Launch.waitUntil(() -> channel.channelsall.size() == 4));
        return channel;
    }

    /** Taps a channel twice: the first tap chooses it, the second pays through it (rows 1, 2 WeChat and Alipay scan, 3 quick pay, 4 UnionPay control). */
    private static void payThrough(MyChannel channel, int row) {
        MerchantRoute.clickRow(channel.listview, row);
        MerchantRoute.clickRow(channel.listview, row);
    }

    private MerchantRoutes.Order lastOrder() {
        java.util.List<MerchantRoutes.Order> orders = server.merchant.orders(user.id);
        // The newest order is the last in the list; this throws if no order exists, so callers use
        // it only after a payment was started.
        return orders.get(orders.size() - 1);
    }

    @Test
    public void cardIsBoundWithItsCodeOnceAndThePayCodeIsLeftUnconfirmedByTheBank() throws Exception {
        MyChannel channel = channels("128");
        payThrough(channel, 3);
        // The card is not bound to this channel yet, so the bind screen comes first.
        PayBindCodeActivity bind = (PayBindCodeActivity) MeRoute.next();
        assertEquals("成功发送绑卡短信验证码到银行预留手机", ShadowToast.getTextOfLatestToast());
        assertEquals("6225****0001", bind.cardnum.getText().toString());
        MerchantRoutes.Order order = lastOrder();
        // The server keeps amounts in hundredths: "128" becomes 12800.
        assertEquals(12800, order.bill.orderAmount);
        assertEquals("03", order.bill.sceneCode);

        // The bind code is the one the server sent for this order, read back from it.
        bind.create_order_et_validate_code.setText(server.merchant.smsCode(order.bill.orderNo));
        bind.create_order_tv_confirm_pay.performClick();
        UnionPayActivity pay = (UnionPayActivity) MeRoute.next();
        assertTrue(server.merchant.isBound(card, "KJ01"));
        // The amount is shown as typed in the intent, not in hundredths.
        assertEquals("128", pay.create_order_tv_money.getText().toString());

        // The pay code is also the SMS code the server holds for the same order.
        pay.create_order_et_validate_code.setText(server.merchant.smsCode(order.bill.orderNo));
        pay.create_order_tv_confirm_pay.performClick();
        assertTrue(Launch.waitUntil(() -> "银行未确认支付，订单未支付".contentEquals(pay.loading.loadingText.getText())));
        // The failure keeps the user on the pay screen, which starts nothing.
        assertTrue(SecurityRoute.noneStarted());
        assertEquals(MerchantRoutes.UNPAID, order.status());

        // The card is bound now: the next payment asks for the pay code only.
        MyChannel again = channels("66");
        // The card was bound above, so this payment skips the bind screen and goes straight to the
        // pay code, as the toast text differs.
        payThrough(again, 3);
        assertTrue(MeRoute.next() instanceof UnionPayActivity);
        assertEquals("成功发送短信验证码到银行预留手机", ShadowToast.getTextOfLatestToast());
        // 66 is stored as 6600 hundredths on a new order.
        assertEquals(6600, lastOrder().bill.orderAmount);
    }

    @Test
    public void wrongOrMissingBindCodeBindsNothing() throws Exception {
        MyChannel channel = channels("128");
        payThrough(channel, 3);
        PayBindCodeActivity bind = (PayBindCodeActivity) MeRoute.next();
        // An empty code is refused locally with a toast before any request.
        bind.create_order_tv_confirm_pay.performClick();
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());

        String code = server.merchant.smsCode(lastOrder().bill.orderNo);
        // The chosen code always differs from the real one: "111111" if the real one is "000000",
        // else "000000".
        bind.create_order_et_validate_code.setText(code.equals("000000") ? "111111" : "000000");
        bind.create_order_tv_confirm_pay.performClick();
        assertTrue(Launch.waitUntil(() -> "验证码错误".contentEquals(bind.loading.loadingText.getText())));
        assertTrue(SecurityRoute.noneStarted());
        // A wrong code leaves the card unbound.
        assertFalse(server.merchant.isBound(card, "KJ01"));
    }

    @Test
    public void amountOutsideTheChannelLimitIsNotOrdered() throws Exception {
        // An amount of 6000 makes the screen show its error view, start nothing and leave the
        // server with no orders at all.
        MyChannel channel = channels("6000");
        payThrough(channel, 3);
        assertTrue(Launch.waitUntil(() -> channel.error.getVisibility() == View.VISIBLE));
        assertTrue(SecurityRoute.noneStarted());
        assertTrue(server.merchant.orders(user.id).isEmpty());
    }

    @Test
    public void unionPayControlLeavesTheOrderUnpaid() throws Exception {
        MyChannel channel = channels("200");
        // Row 4 creates an order whose id the screen keeps in orderId.
        payThrough(channel, 4);
        assertTrue(Launch.waitUntil(() -> channel.orderId != null));
        MerchantRoutes.Order order = lastOrder();
        assertEquals(channel.orderId, order.id());
        // Idling the main looper runs any queued callbacks, so the order is still unpaid after
        // them and the screen stays open.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MerchantRoutes.UNPAID, order.status());
        assertTrue(SecurityRoute.noneStarted());
        assertFalse(channel.isFinishing());
    }
}
