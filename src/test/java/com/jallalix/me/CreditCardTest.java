/*
 * Tests binding a credit card for quick pay through the credit tab of the card list, against a
 * local server where the demo user's real name has been passed. creditForm goes from
 * BankCardActivity's "+" to AddBankCardActivity for the number and then on to
 * InputCreditCardActivity. fill sets the phone, expiry and cvn2 fields, and submit accepts the
 * warning dialog. The first test checks what the server stored and the session's quick-card flag.
 * The second checks each form message in turn and an expired card the server rejects.
 */
package com.jallalix.me;

import android.app.Dialog;

import app.cache.UserSession;

import com.jallalix.me.module.auth.AddBankCardActivity;
import com.jallalix.me.module.auth.BankCardActivity;
import com.jallalix.me.module.auth.InputCreditCardActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import server.BankCardRoutes;
import server.LocalServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Add a credit card for quick pay from the credit tab of the card list. */
@RunWith(RobolectricTestRunner.class)
public class CreditCardTest {
    private LocalServer server;
    private LocalServer.User user;

    @Rule
    public final TestRule clock = BankCardRoute.clock();

    @Before
    public void startServer() {
        server = LocalServer.start();
        user = server.store.userByPhone(LocalServer.DEMO_PHONE);
        // The real-name state is set on the server before any screen opens.
        BankCardRoute.realNamePassed(server, user);
        MeRoute.forgetLogin();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Opens the credit tab, its "+" and the credit form for the card number. */
    private static InputCreditCardActivity creditForm(BankCardActivity cards, String cardNo) throws Exception {
        // As a user does, each tap waits until the list has settled: a refresh asked for meanwhile is dropped.
        BankCardRoute.settle(cards.ptr_list);
        cards.findViewById(R.id.rb_bank_card_credit).performClick();
        BankCardRoute.settle(cards.ptr_list);
        cards.navigationbar.findViewById(R.id.navigation_bar_iv_right).performClick();
        AddBankCardActivity add = (AddBankCardActivity) MeRoute.next();
        // The credit tab opens the number screen with card type 22 and the credit-card hint.
        assertEquals(22, add.bankCardType);
        assertEquals("请输入信用卡卡号", add.et_cardno.getHint().toString());
        add.et_cardno.setText(cardNo);
        add.tv_next.performClick();
        InputCreditCardActivity credit = (InputCreditCardActivity) MeRoute.next();
        // The number screen closes itself once the form has opened.
        assertTrue(add.isFinishing());
        return credit;
    }

    private static void fill(InputCreditCardActivity credit, String phone, String validDate, String cvn2) {
        credit.et_credit_phone.setText(phone);
        credit.et_credit_valid_date.setText(validDate);
        credit.et_credit_cnv2.setText(cvn2);
    }

    /** Submits the form and confirms the prompt. */
    private static void submit(InputCreditCardActivity credit) throws Exception {
        credit.tv_credit_submit.performClick();
        Dialog confirm = MeRoute.prompt();
        assertEquals("请认真填写信用卡资料，否则导致下单失败，失败请致电客服电话", MeRoute.text(confirm, R.id.dialog_content_tv));
        confirm.findViewById(R.id.dialog_right_tv).performClick();
    }

    @Test
    public void creditCardIsBoundForQuickPay() throws Exception {
        BankCardActivity cards = BankCardRoute.openBankCards();
        InputCreditCardActivity credit = creditForm(cards, "6225751234000002");
        assertEquals("招商银行", credit.tv_credit_bankName.getText().toString());

        // The expiry is typed as on the card, month then year (12/30), and sent as year then month.
        fill(credit, "13912345678", "1230", "123");
        submit(credit);
        // The last loading text is put in the failure message so that a failed wait shows what the
        // server answered.
        assertTrue("last message: " + credit.loading.loadingText.getText(), Launch.waitUntil(credit::isFinishing));

        List<BankCardRoutes.Card> bound = server.bankCards.cards(user.id, BankCardRoutes.CREDIT);
        assertEquals(1, bound.size());
        assertEquals("招商银行", bound.get(0).bank.shortName);
        assertEquals("6225751234000002", bound.get(0).acctNo);
        // "1230" typed on the form is stored as "3012".
        assertEquals("3012", bound.get(0).expDate);
        assertEquals("13912345678", bound.get(0).phoneNo);
        assertEquals(0, server.bankCards.count(user.id, BankCardRoutes.DEBIT));
        // The session's quick-card flag is 1 after binding, without a new login.
        assertEquals(1, UserSession.getInstance().getUserInfo().getAuthMap().getQuickCardauth());
        assertTrue(Launch.waitUntil(() -> BankCardRoute.rows(cards).size() == 1));
        // The list row masks all but the last four digits, 0002.
        assertEquals(Arrays.asList("招商银行 **** **** **** 0002 信用卡"), BankCardRoute.rows(cards));
    }

    @Test
    public void formRulesAndAnExpiredCard() throws Exception {
        InputCreditCardActivity credit = creditForm(BankCardRoute.openBankCards(), "4392251234000005");
        // Each case refills all three fields and expects one toast, in this order: phone missing,
        // expiry missing, expiry with a slash rejected, cvn2 missing, and a cvn2 shorter than
        // three digits.
        String[][] cases = {
                {"", "", "", "请输入银行预留手机号"},
                {"13912345678", "", "", "请输入有效期"},
                {"13912345678", "12/30", "", "有效期格式错误"},
                {"13912345678", "1230", "", "请输入cvn2安全码"},
                {"13912345678", "1230", "12", "请认真输入信用卡背后尾3位cvn2安全码"},
        };
        for (String[] c : cases) {
            fill(credit, c[0], c[1], c[2]);
            credit.tv_credit_submit.performClick();
            assertEquals(c[3], ShadowToast.getTextOfLatestToast());
        }

        // The form is complete, but the card ran out in May 2020: the server refuses it.
        fill(credit, "13912345678", "0520", "123");
        submit(credit);
        // The server's refusal appears as the loading text, and the form stays open.
        assertTrue(Launch.waitUntil(() -> "信用卡已过期".contentEquals(credit.loading.loadingText.getText())));
        assertFalse(credit.isFinishing());
        // The refused card is not stored for the user.
        assertEquals(0, server.bankCards.count(user.id, 0));
    }
}
