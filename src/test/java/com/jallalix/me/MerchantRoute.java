package com.jallalix.me;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

import server.BankCardRoutes;
import server.BillRoutes;
import server.LocalServer;
import server.MerchantRoutes;

import static org.robolectric.Shadows.shadowOf;

/** Shared steps of the merchant-service tests: a merchant user, logging in, opening a screen. */
final class MerchantRoute {
    /** Credit cards of two banks (招商银行 622575..., 中国银行 625907...). */
    static final String CARD_1 = "6225751234560001";
    static final String CARD_2 = "6259071234560002";

    private MerchantRoute() {
    }

    /** The demo user with a passed real-name check (before logging in, as the app reads it then). */
    static LocalServer.User merchant(LocalServer server) {
        LocalServer.User user = server.store.userByPhone(LocalServer.DEMO_PHONE);
        BankCardRoute.realNamePassed(server, user);
        return user;
    }

    /** Binds a quick-pay credit card to the user, as the card screens leave it. */
    static BankCardRoutes.Card creditCard(LocalServer server, LocalServer.User user, String number) {
        return server.bankCards.bind(user, BankCardRoutes.CREDIT, server.bankCards.bankOf(number), number, user.phone);
    }

    /** A payer scanned the order's QR code and paid (the pay way that would confirm it is not rebuilt). */
    static void payerPays(MerchantRoutes.Order order) {
        order.bill.payStatusCode = MerchantRoutes.PAID;
    }

    /** A customer paid fen to the merchant through its table code, now, by a pay way (10, 20...). */
    static BillRoutes.Bill payByTableCode(LocalServer server, LocalServer.User user, long fen, String payModeCode) {
        BillRoutes.Bill bill = new BillRoutes.Bill();
        bill.payModeCode = payModeCode;
        bill.sceneCode = MerchantRoutes.SCENE_TABLE;
        bill.payStatusCode = MerchantRoutes.PAID;
        bill.arrivalType = "T1";
        bill.orderAmount = fen;
        bill.rate = 0.38;
        bill.channelName = "桌牌收款";
        bill.createTime = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
        return server.bills.addBill(user.id, bill);
    }

    /** Logs the demo user in; what the login opened is left behind. */
    static void logIn() throws Exception {
        SecurityRoute.logIn(LocalServer.DEMO_PHONE, LocalServer.DEMO_PASSWORD);
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            Thread.yield();
        }
    }

    /** Opens a screen by its intent, as its (old) starter would. */
    static <T extends Activity> T open(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    static <T extends Activity> T open(Class<T> cls) {
        return open(cls, new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    /** Clicks the list row at position (header rows count). */
    static void clickRow(ListView list, int position) {
        View row = list.getAdapter().getView(position, null, list);
        list.performItemClick(row, position, list.getAdapter().getItemId(position));
    }
}
