/*
 * Robolectric tests that pay a mall order from OrderDetailActivity against an in-process
 * LocalServer. Setup gives the demo user a pay password and a balance, then logs in. placeOrder
 * posts straight to the server's order endpoint and returns the live server-side order, so later
 * assertions see status and balance changes as they happen. The helpers build a chain: detail
 * opens the screen, payWays opens the PayWindow, payBy picks a way by its label, and type presses
 * digit keys on the PayPasswordPopup.
 */
package com.jallalix.me;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.jallalix.me.module.mallact.OrderDetailActivity;
import com.jallalix.me.module.repair.MessPayActivity;
import com.jallalix.me.module.repair.UnionsListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.listener.PayPasswordPopup;
import app.listener.PayWindow;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import server.BankCardRoutes;
import server.LocalServer;
import server.MallRoutes;
import server.MallUserRoutes;
import server.PayRoutes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Pay a mall order from its detail: balance with the pay password, WeChat, Alipay, UnionPay. */
@RunWith(RobolectricTestRunner.class)
public class PayTest {
    private LocalServer server;
    private LocalServer.User user;

    @Rule
    public final TestRule clock = BankCardRoute.clock();

    @Before
    public void startServer() throws Exception {
        server = LocalServer.start();
        user = server.store.userByPhone(LocalServer.DEMO_PHONE);
        user.payPassword = "123456";
        // The balance is held in fen: 100000 is 1000.00 yuan, which is why it is compared with
        // amountFen below.
        user.balance = 100000;
        MeRoute.forgetLogin();
        SecurityRoute.logIn(LocalServer.DEMO_PHONE, LocalServer.DEMO_PASSWORD);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** An unpaid order of two cleaners bought at once (the checkout places it). */
    private MallRoutes.Order placeOrder() throws Exception {
        // The order request needs an address id, so one is created for the user first.
        MallUserRoutes.Address address = server.mallUser.addAddress(user.id, "张三", "13812345678", "110000", "110100", "110101", "长安街1号", true);
        // One line item: product 4, spec 41, count 2, with no deduction and an empty remark.
        FormBody body = new FormBody.Builder().add("userid", String.valueOf(user.id)).add("addressid", String.valueOf(address.id))
                .add("order", "[{\"ProductId\":4,\"SpecificationsId\":41,\"count\":2}]").add("remark", "").add("IsDeduction", "false").build();
        // try-with-resources closes the reply; only Data.OrderNo is read, and the server's own
        // Order object is returned so its fields stay current.
        try (Response reply = new OkHttpClient().newCall(new Request.Builder().url(server.url + "getOrderId").post(body).build()).execute()) {
            String orderNo = JSON.parseObject(reply.body().string()).getJSONObject("Data").getString("OrderNo");
            return server.mall.order(orderNo);
        }
    }

    /** The order's detail screen, once it shows the pay button. */
    private static OrderDetailActivity detail(MallRoutes.Order order) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class).putExtra("OrderId", order.orderNo);
        OrderDetailActivity detail = MallUserRoute.started(OrderDetailActivity.class, intent).get();
        // Waiting for both visibility and the payfor label makes sure the detail has loaded and
        // shows the order as unpaid before anything is tapped.
        assertTrue(Launch.waitUntil(() -> detail.sure_receive.getVisibility() == View.VISIBLE
                && detail.getString(R.string.payfor).equals(detail.sure_receive.getText().toString())));
        return detail;
    }

    /** Taps pay and waits for the pay-way popup with the server's ways. */
    private static PayWindow payWays(OrderDetailActivity detail) throws Exception {
        // The tap waits until detail.isShow is false; afterwards the window is polled until it
        // exists and shows, since it appears only after the server's pay ways arrive.
        assertTrue(Launch.waitUntil(() -> !detail.isShow));
        detail.sure_receive.performClick();
        assertTrue(Launch.waitUntil(() -> detail.window != null && detail.window.isShowing()));
        return detail.window;
    }

    private static List<String> wayNames(PayWindow window) {
        List<String> names = new ArrayList<>();
        // Names come in row order, so an index in this list is the child position payBy clicks.
        for (int i = 0; i < window.listLayout.getChildCount(); i++) {
            names.add(((TextView) window.listLayout.getChildAt(i).findViewById(R.id.name)).getText().toString());
        }
        return names;
    }

    /** Picks the pay way of that name and submits. */
    private static void payBy(PayWindow window, String name) {
        // A name not in the list gives indexOf -1, getChildAt returns null, and the click throws.
        window.listLayout.getChildAt(wayNames(window).indexOf(name)).performClick();
        window.getContentView().findViewById(R.id.submit).performClick();
    }

    private static void type(PayPasswordPopup popup, String digits) {
        // Indexed by digit value: c - '0' maps '7' to keys[7], R.id.seven; any non-digit character
        // would fall outside the array.
        int[] keys = {R.id.zero, R.id.one, R.id.two, R.id.three, R.id.four, R.id.five, R.id.six, R.id.seven, R.id.eight, R.id.nine};
        for (char c : digits.toCharArray()) {
            popup.contentView.findViewById(keys[c - '0']).performClick();
        }
    }

    @Test
    public void balancePayTakesTheAmountWithTheRightPayPassword() throws Exception {
        MallRoutes.Order order = placeOrder();
        // Yuan to fen with rounding, so a price such as 36.9 whose double times 100 is not exact
        // still gives 3690.
        long amountFen = Math.round(order.amount * 100);
        OrderDetailActivity detail = detail(order);
        PayWindow window = payWays(detail);
        assertEquals(Arrays.asList("余额支付", "微信支付", "支付宝支付", "银联支付"), wayNames(window));
        // The window shows the amount as String.valueOf of the double, for example 73.8 rather
        // than 73.80.
        assertEquals(String.valueOf(order.amount), window.priceView.getText().toString());

        payBy(window, "余额支付");
        // The password entry is a PopupWindow, not a Dialog, so it is found through the
        // application shadow's latest popup.
        PopupWindow latest = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(latest instanceof PayPasswordPopup && latest.isShowing());
        PayPasswordPopup password = (PayPasswordPopup) latest;

        // A wrong password: refused, the forgotten-password prompt shows, nothing is taken.
        type(password, "111111");
        // The prompt is recognised by its bt_confirm button; closing it leaves the popup open with
        // its digits cleared, ready for a retry.
        assertTrue(Launch.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.bt_confirm) != null));
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_confirm).performClick();
        assertEquals(MallRoutes.TO_PAY, order.status);
        assertEquals(100000, user.balance);
        assertTrue(password.isShowing());
        assertEquals(0, password.enteredDigits.size());

        // The right one: paid from the balance, and the detail reloads as waiting to be shipped.
        type(password, "123456");
        assertTrue(MallUserRoute.toast("支付成功"));
        assertFalse(password.isShowing());
        assertEquals(MallRoutes.TO_SHIP, order.status);
        // Exactly the order's amount is taken, converted to fen as above.
        assertEquals(100000 - amountFen, user.balance);
        // After payment the detail reloads and the pay button is hidden.
        assertTrue(Launch.waitUntil(() -> detail.sure_receive.getVisibility() == View.GONE));
    }

    @Test
    public void weChatAlipayAndUnionPayLeaveTheOrderUnpaid() throws Exception {
        MallRoutes.Order order = placeOrder();
        OrderDetailActivity detail = detail(order);

        // WeChat: the server hands out the pay request; WeChat never reports it paid.
        PayWindow window = payWays(detail);
        payBy(window, "微信支付");
        assertTrue(Launch.waitUntil(() -> !window.isShowing()));
        // The window closes once the server has recorded the request; nothing ever reports it
        // paid, so the order stays unpaid.
        assertEquals(PayRoutes.WECHAT, server.pay.pending().get(0).way);

        // Alipay: the SDK answers cancelled.
        PayWindow again = payWays(detail);
        payBy(again, "支付宝支付");
        // The count of 2 is awaited because the request reaches the server after the tap returns.
        assertTrue(Launch.waitUntil(() -> server.pay.pending().size() == 2 && !again.isShowing()));
        assertEquals(PayRoutes.ALIPAY, server.pay.pending().get(1).way);

        // UnionPay: the card list screen for this order, with the user's quick-pay card chosen.
        server.bankCards.bind(user, BankCardRoutes.CREDIT, server.bankCards.bank("招商银行"), "6225751234000002", "13912345678");
        PayWindow third = payWays(detail);
        payBy(third, "银联支付");
        UnionsListActivity unions = MallUserRoute.started(UnionsListActivity.class).get();
        assertEquals(order.orderNo, unions.orderNo);
        assertTrue(Launch.waitUntil(() -> unions.listData.size() == 1));
        assertEquals("6225751234000002", unions.acctNo);
        unions.nextButton.performClick();
        MessPayActivity code = MallUserRoute.started(MessPayActivity.class).get();
        // Tapping next leaves a pending UnionPay record on the server for this user and order.
        assertTrue(server.pay.pendingUnionPay(user.id, order.orderNo) != null);
        // The bank (not rebuilt) never confirms the code: the screen shows the payment failed.
        code.validate_code.setText("123456");
        code.confirm_pay.performClick();
        // The failure shows in the loading dialog's text, and the code screen stays open.
        assertTrue(Launch.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && "银行未确认支付，订单未支付".equals(MeRoute.text(ShadowDialog.getLatestDialog(), R.id.loading_text))));
        assertFalse(code.isFinishing());

        // After all three ways the order is still unpaid, the balance untouched and the button
        // still offers to pay.
        assertEquals(MallRoutes.TO_PAY, order.status);
        assertEquals(100000, user.balance);
        assertEquals(detail.getString(R.string.payfor), detail.sure_receive.getText().toString());
    }

    @Test
    public void aShortBalanceOrNoPayPasswordIsRefused() throws Exception {
        MallRoutes.Order order = placeOrder();
        // The balance drops below the order amount after ordering but before the detail opens, so
        // the window is built with balance pay already disabled.
        user.balance = 100;
        OrderDetailActivity detail = detail(order);
        PayWindow window = payWays(detail);
        // Balance is listed but disabled, with the reason.
        View balance = window.listLayout.getChildAt(0);
        // Row 0 is balance pay: its ll_false part shows the reason text.
        assertEquals(View.VISIBLE, balance.findViewById(R.id.ll_false).getVisibility());
        assertEquals("余额不足", ((TextView) balance.findViewById(R.id.remark)).getText().toString());
        // Submitting without picking another way still opens the password popup; the server then
        // refuses with 余额不足 and changes nothing.
        window.getContentView().findViewById(R.id.submit).performClick();
        PayPasswordPopup password = (PayPasswordPopup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        type(password, "123456");
        assertTrue(MallUserRoute.toast("余额不足"));
        assertEquals(MallRoutes.TO_PAY, order.status);
        assertEquals(100, user.balance);

        // The server-side password is cleared while the popup is open; the popup is closed and the
        // window reopened.
        user.payPassword = null;
        password.contentView.findViewById(R.id.close).performClick();
        PayWindow next = payWays(detail);
        next.getContentView().findViewById(R.id.submit).performClick();
        PayPasswordPopup second = (PayPasswordPopup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(second);
        type(second, "123456");
        // The popup still appears, and the missing password is only reported after six digits are
        // typed.
        assertTrue(MallUserRoute.toast("未设置密码"));
        assertEquals(MallRoutes.TO_PAY, order.status);
    }
}
