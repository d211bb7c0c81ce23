/*
 * Drives the two ways a merchant collects a fixed amount through a local server. In the first, the
 * app shows a QR code and polls the order until the server marks it paid. In the second, the app
 * scans the payer's code, and the server stores it but leaves the order unpaid. open reaches the
 * collect screen through the real keypad and channel screens. lastOrder reads the newest order the
 * server holds for the merchant. scan skips the camera by calling the scanner's delegate directly.
 */
package com.jallalix.me;

import com.jallalix.anew.activity.MyChannel;
import com.jallalix.me.module.bill.BillDetailActivity;
import com.jallalix.me.module.gathering.CollectMoneyActivity;
import com.jallalix.me.module.gathering.ScanCodeCollectMoneyActivity;
import com.jallalix.me.module.gathering.fragment.ScanCodeFragment;

import cn.bingoogolapple.qrcode.core.QRCodeView;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.rules.TestRule;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.List;

import server.LocalServer;
import server.MerchantRoutes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Collect by showing a QR code (the order is polled until paid) or by scanning the payer's code (never confirmed). */
@RunWith(RobolectricTestRunner.class)
public class CodeCollectTest {
    /**
     * Recreated in startServer for every test, so orders and cards never carry over from one test
     * to the next.
     */
    private LocalServer server;
    private LocalServer.User user;

    @Rule
    public final TestRule clock = BankCardRoute.clock();

    @Before
    public void startServer() throws Exception {
        server = LocalServer.start();
        user = MerchantRoute.merchant(server);
        SecurityRoute.forgetLogin();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * The collect screen as a user reaches it: the amount typed on the collect-money screen with
     * WeChat (its first method), then WeChat's scan channel chosen and tapped on the channel screen.
     */
    private ScanCodeCollectMoneyActivity open(String money) throws Exception {
        // The card is put on the server before any screen opens, so the channel list the app
        // fetches later already includes it.
        MerchantRoute.creditCard(server, user, MerchantRoute.CARD_1);
        CollectMoneyActivity collect = CollectMoneyTest.openCollectMoney();
        SecurityRoute.press(collect.cmv_keyboard, money);
        collect.cmv_keyboard.confirmKey.performClick();
        MyChannel channel = (MyChannel) MeRoute.next();
        // The channel list fills asynchronously, so the test waits for all four channels before
        // reading row 0 or clicking rows.
        assertTrue(Launch.waitUntil(() -> channel.channelsall.size() == 4));
        assertEquals("微信收款", channel.channelsall.get(0).getChannelName());
        // Row 1 is clicked twice: once to choose WeChat's scan channel and once to tap it, as
        // described above.
        MerchantRoute.clickRow(channel.listview, 1);
        MerchantRoute.clickRow(channel.listview, 1);
        return (ScanCodeCollectMoneyActivity) MeRoute.next();
    }

    /**
     * Returns null rather than throwing while the server has no order yet, so it can be polled
     * inside waitUntil.
     */
    private MerchantRoutes.Order lastOrder() {
        List<MerchantRoutes.Order> orders = server.merchant.orders(user.id);
        return orders.isEmpty() ? null : orders.get(orders.size() - 1);
    }

    /** The payer's code the scanner reads: handed to the delegate the screen set on it. */
    private static void scan(ScanCodeFragment fragment, String code) throws Exception {
        // mDelegate is QRCodeView's private callback field. Reading it by reflection lets the test
        // hand over a decoded code exactly as a camera read would.
        Field delegate = QRCodeView.class.getDeclaredField("mDelegate");
        delegate.setAccessible(true);
        ((QRCodeView.Delegate) delegate.get(fragment.scan_code_zbar_view)).onScanQRCodeSuccess(code);
    }

    @Test
    public void qrCodeOrderIsPolledUntilThePayerPays() throws Exception {
        ScanCodeCollectMoneyActivity collect = open("88.00");
        assertEquals("微信收款", collect.navigationbar.getTitleTextView().getText().toString());
        assertTrue(Launch.waitUntil(() -> lastOrder() != null));
        MerchantRoutes.Order order = lastOrder();
        // The typed "88.00" reaches the server in cents, as 8800.
        assertEquals(8800, order.bill.orderAmount);
        assertEquals("01", order.scene);
        assertEquals("￥88.00", collect.collectMoneyCodeFragment.collect_money_code_tv_amount.getText().toString());
        // A non-null schedule shows that polling has started, so the payment made next is what a
        // later poll picks up.
        assertTrue(Launch.waitUntil(() -> collect.collectMoneyCodeFragment.schedule != null));

        MerchantRoute.payerPays(order);
        // The poll that sees the paid order opens that order's bill detail and finishes the
        // collect screen. The status text is filled in afterwards, which is why it is waited for.
        BillDetailActivity bill = (BillDetailActivity) MeRoute.next();
        assertEquals(order.id(), bill.orderId);
        assertTrue(collect.isFinishing());
        assertTrue(Launch.waitUntil(() -> "付款成功".contentEquals(bill.bill_detail_tv_pay_status.getText())));
    }

    @Test
    public void scannedPayerCodeIsLeftUnconfirmedByThePayersPayWay() throws Exception {
        ScanCodeCollectMoneyActivity collect = open("25.60");
        // Checking the scan button swaps in the scanner fragment. Its amount view exists only once
        // the fragment is shown, hence the wait.
        collect.scan_code_collect_money_rg.check(R.id.scan_code_collect_money_rb_scan);
        ScanCodeFragment scanner = collect.scanCodeFragment;
        assertTrue(Launch.waitUntil(() -> scanner.isVisible() && scanner.scan_code_tv_amount != null));
        assertEquals("￥25.60", scanner.scan_code_tv_amount.getText().toString());

        // The three-digit code ends in the invalid-code message and starts no screen. The
        // eighteen-digit code below gets past that check and is stored on an order.
        scan(scanner, "123");
        assertTrue(Launch.waitUntil(() -> "付款码无效".contentEquals(scanner.loading.loadingText.getText())));
        assertTrue(SecurityRoute.noneStarted());

        scan(scanner, "134567890123456789");
        assertTrue(Launch.waitUntil(() -> "付款方未确认支付，订单未支付".contentEquals(scanner.loading.loadingText.getText())));
        assertTrue(SecurityRoute.noneStarted());
        MerchantRoutes.Order order = lastOrder();
        assertEquals("134567890123456789", order.payerCode);
        // The order keeps the scanned code and 2560 cents (25.60), but its status stays UNPAID.
        assertEquals(MerchantRoutes.UNPAID, order.status());
        assertEquals(2560, order.bill.orderAmount);
    }
}
