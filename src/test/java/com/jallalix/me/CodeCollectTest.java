package com.jallalix.me;

import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jallalix.me.model.entity.ChannelInfo;
import com.jallalix.me.model.entity.PaymentMethodInfo;
import com.jallalix.me.module.bill.BillDetailActivity;
import com.jallalix.me.module.gathering.ScanCodeCollectMoneyActivity;
import com.jallalix.me.module.gathering.fragment.ScanCodeFragment;

import cn.bingoogolapple.qrcode.core.QRCodeView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import server.LocalServer;
import server.MerchantRoutes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 31: collect by showing a QR code (the order is polled until paid) or by scanning the payer's code. */
@RunWith(RobolectricTestRunner.class)
public class CodeCollectTest {
    private LocalServer server;
    private LocalServer.User user;

    @Before
    public void startServer() throws Exception {
        server = LocalServer.start();
        user = MerchantRoute.merchant(server);
        SecurityRoute.forgetLogin();
        MerchantRoute.logIn();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * The collect screen as the collect-money screen opens it for WeChat: the method and its
     * channel as the server lists them, and the amount.
     */
    private ScanCodeCollectMoneyActivity open(String money) throws Exception {
        Map<String, Object> ask = new LinkedHashMap<>();
        ask.put("method", "channel.query.mercha.all");
        ask.put("userId", user.id);
        ask.put("payType", 10);
        JSONObject channels = (JSONObject) AuthRoute.post(server, "app/gateway.htm", ask);
        ChannelInfo channel = JSON.parseObject(channels.getJSONArray("channels").getString(0), ChannelInfo.class);
        ask.put("method", "channel.query");
        List<PaymentMethodInfo> methods = JSON.parseArray(JSON.toJSONString(AuthRoute.post(server, "gateway", ask)), PaymentMethodInfo.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScanCodeCollectMoneyActivity.class)
                .putExtra("money", money).putExtra("paymentMethodInfo", methods.get(0)).putExtra("channelInfo", channel);
        return MerchantRoute.open(ScanCodeCollectMoneyActivity.class, intent);
    }

    private MerchantRoutes.Order lastOrder() {
        List<MerchantRoutes.Order> orders = server.merchant.orders(user.id);
        return orders.isEmpty() ? null : orders.get(orders.size() - 1);
    }

    /** The payer's code the scanner reads: handed to the delegate the screen set on it. */
    private static void scan(ScanCodeFragment fragment, String code) throws Exception {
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
        assertEquals(8800, order.bill.orderAmount);
        assertEquals("01", order.scene);
        assertEquals("￥88.00", collect.collectMoneyCodeFragment.collect_money_code_tv_amount.getText().toString());
        assertTrue(Launch.waitUntil(() -> collect.collectMoneyCodeFragment.schedule != null));

        server.merchant.payerPays(order.id());
        BillDetailActivity bill = (BillDetailActivity) MeRoute.next();
        assertEquals(order.id(), bill.orderId);
        assertTrue(collect.isFinishing());
        assertTrue(Launch.waitUntil(() -> "付款成功".contentEquals(bill.bill_detail_tv_pay_status.getText())));
    }

    @Test
    public void scannedPayerCodeIsCollectedAtOnce() throws Exception {
        ScanCodeCollectMoneyActivity collect = open("25.60");
        collect.scan_code_collect_money_rg.check(R.id.scan_code_collect_money_rb_scan);
        ScanCodeFragment scanner = collect.scanCodeFragment;
        assertTrue(Launch.waitUntil(() -> scanner.isVisible() && scanner.scan_code_tv_amount != null));
        assertEquals("￥25.60", scanner.scan_code_tv_amount.getText().toString());

        scan(scanner, "123");
        assertTrue(Launch.waitUntil(() -> "付款码无效".contentEquals(scanner.loading.loadingText.getText())));
        assertTrue(SecurityRoute.noneStarted());

        scan(scanner, "134567890123456789");
        BillDetailActivity bill = (BillDetailActivity) MeRoute.next();
        MerchantRoutes.Order order = lastOrder();
        assertEquals("134567890123456789", order.payerCode);
        assertEquals(MerchantRoutes.PAID, order.status());
        assertEquals(order.id(), bill.orderId);
        assertTrue(Launch.waitUntil(() -> "25.60".contentEquals(bill.bill_detail_tv_order_amount.getText())));
    }
}
