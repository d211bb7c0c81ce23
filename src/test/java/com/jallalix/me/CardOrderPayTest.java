/*
 * Robolectric tests of paying an order in two screens: NewGoMess takes the SMS code that binds the
 * card, then MessPayActivity takes the pay code. Setup makes a merchant with credit card CARD_2,
 * places a card order of 5000 for it, forgets the login and logs in again, so each test starts
 * logged in with one unpaid order. open() launches NewGoMess with the order number, the amount
 * text and the card number as extras. wrong() gives a code that cannot match the real one. Each
 * test checks the card binding, the loading-dialog text, that no screen was started and that the
 * order stays UNPAID.
 */
package com.jallalix.me;

import android.content.Intent;

import com.jallalix.anew.activity.NewGoMess;
import com.jallalix.me.module.repair.MessPayActivity;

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
import static org.junit.Assert.assertTrue;

/** Pay an order with a bound card: the card's SMS code, then the pay code (the bank never confirms it). */
@RunWith(RobolectricTestRunner.class)
public class CardOrderPayTest {
    /**
     * Created fresh for each test in startServer.
     */
    private LocalServer server;
    /**
     * The one order both tests try to pay; its bill's order number keys the SMS codes and its
     * status is checked at the end.
     */
    private MerchantRoutes.Order order;
    /**
     * The bound-card check in the first test reads this field; the tests' local variable named
     * card shadows it, hence this.card there.
     */
    private BankCardRoutes.Card card;

    @Rule
    public final TestRule clock = BankCardRoute.clock();

    @Before
    public void startServer() throws Exception {
        server = LocalServer.start();
        LocalServer.User user = MerchantRoute.merchant(server);
        card = MerchantRoute.creditCard(server, user, MerchantRoute.CARD_2);
        order = server.merchant.placeCardOrder(user, card, 5000);
        SecurityRoute.forgetLogin();
        MerchantRoute.logIn();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private NewGoMess open() {
        // NewGoMess reads these three extras; the amount text is shown as given.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewGoMess.class)
                .putExtra("orderNo", order.bill.orderNo).putExtra("TotalAmt", "50.00").putExtra("cardNo", card.acctNo);
        return MerchantRoute.open(NewGoMess.class, intent);
    }

    private static String wrong(String code) {
        // Example: a real code of "000000" gives "111111", any other gives "000000", so the result
        // never equals the real code.
        return "000000".equals(code) ? "111111" : "000000";
    }

    @Test
    public void theCardCodeBindsAndThePayCodeIsLeftUnconfirmedByTheBank() throws Exception {
        NewGoMess card = open();
        assertEquals("50.00", card.order_tv_money.getText().toString());
        // Both steps use the SMS code the server holds for this order number.
        card.validate_code.setText(server.merchant.smsCode(order.bill.orderNo));
        card.confirm_pay.performClick();
        MessPayActivity pay = (MessPayActivity) MeRoute.next();
        assertTrue(card.isFinishing());
        // A right card code binds the card on channel "KJ01", closes NewGoMess and opens the pay
        // screen.
        assertTrue(server.merchant.isBound(this.card, "KJ01"));

        pay.validate_code.setText(server.merchant.smsCode(order.bill.orderNo));
        pay.confirm_pay.performClick();
        // A right pay code still ends in this message and the order stays unpaid.
        assertTrue(Launch.waitUntil(() -> "银行未确认支付，订单未支付".contentEquals(pay.loading.loadingText.getText())));
        assertTrue(SecurityRoute.noneStarted());
        assertEquals(MerchantRoutes.UNPAID, order.status());
    }

    @Test
    public void missingOrWrongCodesPayNothing() throws Exception {
        NewGoMess card = open();
        // An empty code is refused at once with a toast, before any request.
        card.confirm_pay.performClick();
        assertEquals(card.getString(R.string.putcode), ShadowToast.getTextOfLatestToast());
        card.validate_code.setText(wrong(server.merchant.smsCode(order.bill.orderNo)));
        card.confirm_pay.performClick();
        // A wrong card code is refused by the server, shown in the loading dialog.
        assertTrue(Launch.waitUntil(() -> "验证码错误".contentEquals(card.loading.loadingText.getText())));
        assertTrue(SecurityRoute.noneStarted());

        // Dismissed so the corrected code can be submitted on the same screen.
        card.loading.dialog.dismiss();
        card.validate_code.setText(server.merchant.smsCode(order.bill.orderNo));
        card.confirm_pay.performClick();
        MessPayActivity pay = (MessPayActivity) MeRoute.next();
        // Past the card step, a wrong pay code is refused the same way, and nothing is paid.
        pay.validate_code.setText(wrong(server.merchant.smsCode(order.bill.orderNo)));
        pay.confirm_pay.performClick();
        assertTrue(Launch.waitUntil(() -> "验证码错误".contentEquals(pay.loading.loadingText.getText())));
        assertTrue(SecurityRoute.noneStarted());
        assertEquals(MerchantRoutes.UNPAID, order.status());
    }
}
