/*
 * Robolectric tests for adding a settlement (debit) card: the card list's add screen, the debit
 * form, the city picker, the branch search and the typed-branch screen, ending in the card the
 * server stores. Setup prepares the demo user on the server through BankCardRoute, clears the
 * login through MeRoute and resets the GreenDaoUtil database the area picker reads. Each screen a
 * click starts is picked up with MeRoute.next, and results go back by hand with returnResult,
 * innermost screen first. The helpers addCard, pickCity, branches and submit are shared by the
 * tests and assert along the way, so each step fails where it goes wrong.
 */
package com.jallalix.me;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import app.cache.AreaRepository;
import app.cache.UserSession;
import app.dialog.AreaPickerDialog;

import com.jallalix.me.model.entity.BankInfo;
import com.jallalix.me.module.auth.AddBankCardActivity;
import com.jallalix.me.module.auth.BankCardActivity;
import com.jallalix.me.module.auth.InputDebitCardActivity;
import com.jallalix.me.module.common.activity.ChildBankSearchActivity;
import com.jallalix.me.module.common.activity.InputChildBankActivity;
import com.jallalix.me.util.GreenDaoUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

import server.BankCardRoutes;
import server.LocalServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Add a settlement (debit) card: bank by card number, city, branch search, submit. */
@RunWith(RobolectricTestRunner.class)
public class DebitCardTest {
    /**
     * A fresh server per test; its bankCards part is read at the end to see what was bound.
     */
    private LocalServer server;
    /**
     * The demo user, whose id keys the cards the server stores.
     */
    private LocalServer.User user;

    @Rule
    public final TestRule clock = BankCardRoute.clock();

    @Before
    public void startServer() throws Exception {
        server = LocalServer.start();
        user = server.store.userByPhone(LocalServer.DEMO_PHONE);
        // Server-side user state is set before the login is cleared and before any screen opens,
        // so the screens read it on their first requests.
        BankCardRoute.realNamePassed(server, user);
        MeRoute.forgetLogin();
        // The area database of an earlier test's application is gone; the app opens its own.
        Field instance = GreenDaoUtil.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // Clearing the static instance makes the app open a new database, which the area picker
        // then fills from the server.
        instance.set(null, null);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Opens the add screen from the card list's "+" and types the card number. */
    private AddBankCardActivity addCard(BankCardActivity cards, String cardNo) throws Exception {
        // The navigation bar's right icon opens the add screen; MeRoute.next returns the screen
        // that click started.
        cards.navigationbar.findViewById(R.id.navigation_bar_iv_right).performClick();
        AddBankCardActivity add = (AddBankCardActivity) MeRoute.next();
        // The add screen arrives with card type 21 and the holder name already filled with
        // BankCardRoute.NAME; tests that need a blank name clear it themselves.
        assertEquals(21, add.bankCardType);
        assertEquals(BankCardRoute.NAME, add.et_username.getText().toString());
        add.et_cardno.setText(cardNo);
        return add;
    }

    /** Picks the first city the area picker offers (北京市 北京市 东城区, from the server's areas). */
    private static void pickCity(InputDebitCardActivity debit) throws Exception {
        // The picker reads stored areas, so it is opened only once the area table has rows.
        assertTrue(Launch.waitUntil(() -> new AreaRepository().getCount() > 0));
        debit.tv_city.performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        assertTrue(picker instanceof AreaPickerDialog);
        ((AreaPickerDialog) picker).submitButton.performClick();
        assertEquals("110000,110100,110101", debit.areaCodes);
        assertEquals("北京市北京市东城区", debit.tv_city.getText().toString());
    }

    /** The branch names the search screen lists, once it lists count of them. */
    private static List<String> branches(ChildBankSearchActivity search, int count) throws Exception {
        // Polls the adapter until it holds exactly count items, then reads their branch names in
        // list order.
        assertTrue(Launch.waitUntil(() -> search.childBankListAdapter.getItemCount() == count));
        String[] names = new String[count];
        for (int i = 0; i < count; i++) {
            names[i] = search.childBankListAdapter.getItems().get(i).getSubName();
        }
        return Arrays.asList(names);
    }

    /** Hands the result a finished screen set back to the screen that started it. */
    private static void returnResult(android.app.Activity from, android.app.Activity to) {
        // Only a finishing screen has its final result; Robolectric does not hand results between
        // these activities here, so receiveResult delivers the finished screen's code and data to
        // its starter.
        assertTrue(from.isFinishing());
        shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
    }

    /** Confirms the submission prompt and waits for the form to close. */
    private static void submit(InputDebitCardActivity debit) throws Exception {
        // The submit click shows a confirmation prompt; the right-hand button confirms, and the
        // form closes only once the server accepts the card.
        debit.tv_debit_card_submit.performClick();
        Dialog confirm = MeRoute.prompt();
        assertEquals("请认真填写结算卡资料，否则导致下单失败，失败请致电客服电话", MeRoute.text(confirm, R.id.dialog_content_tv));
        confirm.findViewById(R.id.dialog_right_tv).performClick();
        // On timeout the failure message carries the loading dialog's last text, which shows why
        // the submit stopped.
        assertTrue("last message: " + debit.loading.loadingText.getText(), Launch.waitUntil(debit::isFinishing));
    }

    @Test
    public void settlementCardIsFoundByItsNumberAndBoundWithASearchedBranch() throws Exception {
        BankCardActivity cards = BankCardRoute.openBankCards();
        // The bank is found from the card number alone: this number yields 工商银行 on the form.
        AddBankCardActivity add = addCard(cards, "6222021234000000004");
        add.tv_next.performClick();
        InputDebitCardActivity debit = (InputDebitCardActivity) MeRoute.next();
        // The add screen finishes once the form opens, so a back press would skip it.
        assertTrue(add.isFinishing());
        assertEquals("工商银行", debit.tv_debit_bankName.getText().toString());

        debit.tv_account_type.performClick();
        // Menu item 0 shows 个人账户 and is stored by the server as account type 2; in the third test
        // item 1 becomes type 1.
        BankCardRoute.pickFromMenu(0);
        assertEquals("个人账户", debit.tv_account_type.getText().toString());
        pickCity(debit);

        // The branches of the card's bank in the picked city, then narrowed by a keyword.
        debit.tv_child_bank.performClick();
        ChildBankSearchActivity search = (ChildBankSearchActivity) MeRoute.next();
        // With no keyword the search lists every branch of the card's bank in the picked city.
        assertEquals(Arrays.asList("中国工商银行北京东城支行", "中国工商银行北京西单支行", "中国工商银行北京海淀支行"),
                branches(search, 3));
        // The keyword search starts only after the first load has settled, by
        // BankCardRoute.settled.
        assertTrue(Launch.waitUntil(() -> BankCardRoute.settled(search.category_search_ptr_result)));
        search.category_search_et_keyword.setText("海淀");
        search.category_search_iv_search.performClick();
        assertEquals(Arrays.asList("中国工商银行北京海淀支行"), branches(search, 1));
        RecyclerView list = search.category_search_ptr_result.recyclerView;
        // The one row shown (the list's load-more footer follows it).
        assertTrue(Launch.waitUntil(() -> list.getChildCount() > 0 && "中国工商银行北京海淀支行".equals(
                ((TextView) list.getChildAt(0).findViewById(R.id.child_bank_tv_name)).getText().toString())));
        // Child 0 is the single branch row checked just above; clicking it sets the search
        // screen's result and finishes it.
        list.getChildAt(0).performClick();
        returnResult(search, debit);
        assertEquals("中国工商银行北京海淀支行", debit.tv_child_bank.getText().toString());

        debit.et_debit_card_phone.setText("13912345678");
        submit(debit);

        List<BankCardRoutes.Card> bound = server.bankCards.cards(user.id, BankCardRoutes.DEBIT);
        assertEquals(1, bound.size());
        BankCardRoutes.Card card = bound.get(0);
        assertEquals("工商银行", card.bank.shortName);
        assertEquals("6222021234000000004", card.acctNo);
        assertEquals("中国工商银行北京海淀支行", card.subBankName);
        // The server keeps the area names comma-joined, while the form showed them joined with no
        // separator.
        assertEquals("北京市,北京市,东城区", card.areaNames);
        assertEquals(Integer.valueOf(2), card.accountType);
        assertEquals("13912345678", card.phoneNo);
        // The only card the user has is bound as the default.
        assertEquals(1, card.isDefault);
        // The refreshed user info and the card list (told by broadcast) show the new card.
        assertEquals(1, UserSession.getInstance().getUserInfo().getAuthMap().getBundCardauth());
        assertEquals(1, UserSession.getInstance().getUserInfo().getBankCardCount());
        assertTrue(Launch.waitUntil(() -> BankCardRoute.rows(cards).size() == 1));
        // The list masks all but the last four digits: 6222021234000000004 shows as **** **** ****
        // 0004, followed by the card kind.
        assertEquals(Arrays.asList("工商银行 **** **** **** 0004 结算卡"), BankCardRoute.rows(cards));
    }

    @Test
    public void wrongOrUnsupportedNumbersGoNoFurther() throws Exception {
        BankCardActivity cards = BankCardRoute.openBankCards();
        // The add screen checks in order: an empty number, then a number that is too short, then
        // the holder name.
        AddBankCardActivity add = addCard(cards, "");
        add.tv_next.performClick();
        assertEquals("请输入卡号", ShadowToast.getTextOfLatestToast());
        // Twelve digits, under the fourteen the add screen requires.
        add.et_cardno.setText("622202123456");
        add.tv_next.performClick();
        assertEquals("卡号至少14位", ShadowToast.getTextOfLatestToast());
        // A name of only a space counts as missing.
        add.et_username.setText(" ");
        add.tv_next.performClick();
        assertEquals("请输入持卡人姓名", ShadowToast.getTextOfLatestToast());
        add.et_username.setText(BankCardRoute.NAME);

        // A mistyped digit fails the check digit: the server refuses the number.
        add.et_cardno.setText("6222021234000000005");
        add.tv_next.performClick();
        assertTrue(Launch.waitUntil(() -> "银行卡号有误，请核对后重新输入".contentEquals(add.loading.loadingText.getText())));
        // The loading dialog is dismissed so that the next attempt can show its own prompt.
        add.loading.dialog.dismiss();

        // A valid number of a bank the server does not support.
        add.et_cardno.setText("6299991234000005");
        add.tv_next.performClick();
        Dialog refusal = MeRoute.prompt();
        assertEquals("暂不支持该银行卡,请更换其它银行卡", MeRoute.text(refusal, R.id.dialog_content_tv));
        assertFalse(add.isFinishing());
        assertTrue(SecurityRoute.noneStarted());
        assertEquals(0, server.bankCards.count(user.id, 0));
    }

    @Test
    public void formRulesAndAHandTypedBranch() throws Exception {
        // The form opened by its intent, as the add screen opens it for a card of 招商银行.
        MeRoute.meTab(LocalServer.DEMO_PHONE, LocalServer.DEMO_PASSWORD);
        BankInfo bank = new BankInfo();
        bank.id = 5L;
        bank.shortName = "招商银行";
        Intent start = new Intent(RuntimeEnvironment.getApplication(), InputDebitCardActivity.class)
                .putExtra("userName", BankCardRoute.NAME).putExtra("cardno", "6214831234000005")
                .putExtra("currentBankInfo", bank);
        InputDebitCardActivity debit = Robolectric.buildActivity(InputDebitCardActivity.class, start).setup().get();

        // With nothing filled the branch is checked first, and the branch field will not open
        // before a city is picked.
        debit.tv_debit_card_submit.performClick();
        assertEquals("请输入或者选择开户支行", ShadowToast.getTextOfLatestToast());
        debit.tv_child_bank.performClick();
        assertEquals("请先选择开户城市", ShadowToast.getTextOfLatestToast());
        assertTrue(SecurityRoute.noneStarted());
        pickCity(debit);

        // No branch matches the keyword: the empty view offers typing the branch in.
        debit.tv_child_bank.performClick();
        ChildBankSearchActivity search = (ChildBankSearchActivity) MeRoute.next();
        // The listed branches follow the bank passed in the intent, not the card number.
        assertEquals(Arrays.asList("招商银行北京分行营业部", "招商银行北京海淀支行"), branches(search, 2));
        assertTrue(Launch.waitUntil(() -> BankCardRoute.settled(search.category_search_ptr_result)));
        search.category_search_et_keyword.setText("朝阳门");
        search.category_search_iv_search.performClick();
        // A keyword with no match shows the empty view, whose click target opens the typed-branch
        // screen.
        assertTrue(Launch.waitUntil(() -> search.rl_empty_content.getVisibility() == View.VISIBLE));
        search.rl_empty_content_click.performClick();
        InputChildBankActivity typed = (InputChildBankActivity) MeRoute.next();
        // Confirming an empty name only shows a toast; the screen stays open until a name is
        // typed.
        typed.tv_child_bank_confirm.performClick();
        assertEquals("请输入开户支行名称", ShadowToast.getTextOfLatestToast());
        typed.et_child_bank_name.setText("招商银行北京朝阳门支行");
        typed.tv_child_bank_confirm.performClick();
        // The results are handed back innermost first: the typed screen to the search, which
        // finishes on receiving it, then the search to the form.
        returnResult(typed, search);
        returnResult(search, debit);
        assertEquals("招商银行北京朝阳门支行", debit.tv_child_bank.getText().toString());

        debit.tv_debit_card_submit.performClick();
        // Once a branch is set, the missing account type is the next thing the form reports.
        assertEquals("请选择账户类型", ShadowToast.getTextOfLatestToast());
        debit.tv_account_type.performClick();
        // Menu item 1 is stored by the server as account type 1.
        BankCardRoute.pickFromMenu(1);
        submit(debit);
        BankCardRoutes.Card card = server.bankCards.cards(user.id, BankCardRoutes.DEBIT).get(0);
        assertEquals("招商银行北京朝阳门支行", card.subBankName);
        assertEquals(Integer.valueOf(1), card.accountType);
    }
}
