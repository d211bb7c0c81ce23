/*
 * Robolectric tests of buying a higher level and of lowering a payment channel's rate with
 * invitations. Setup starts a LocalServer, forgets any login and keeps the demo user's server
 * record. The buying tests go from the level centre through ProductDetailActivity to
 * PayOrderActivity and check the orders in server.promote and where payment is handed on.
 * openChannels() logs in, builds ChannelBuyListActivity directly and waits for it to settle, and
 * row() joins a row's texts for matching. The invitation tests show two invitations lowering the
 * WeChat rate from 0.38% to 0.35%, and one invitation leaving it and opening the share screen
 * instead.
 */
package com.jallalix.me;

import android.content.Intent;

import com.jallalix.anew.activity.MyGeneralize;
import com.jallalix.me.module.generalize.GeneralizeShareActivity;
import com.jallalix.me.module.product.activity.ChannelBuyListActivity;
import com.jallalix.me.module.product.activity.PayOrderActivity;
import com.jallalix.me.module.product.activity.ProductDetailActivity;
import com.jallalix.me.module.repair.UnionsListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.dialog.PromptDialog;
import server.LocalServer;
import server.PayRoutes;
import server.PromoteRoutes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Buy a higher level, lower a channel's rate with invitations. */
@RunWith(RobolectricTestRunner.class)
public class ChannelBuyTest {
    private LocalServer server;
    /**
     * The demo user's server record; its id keys the product orders and channel rates.
     */
    private LocalServer.User demo;


    @Rule
    public final TestRule clock = BankCardRoute.clock();

    @Before
    public void startServer() {
        server = LocalServer.start();
        MeRoute.forgetLogin();
        demo = server.store.userByPhone(LocalServer.DEMO_PHONE);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void buyingTheAgentLevelCreatesTheOrderAndOpensItsPayment() throws Exception {
        MyGeneralize centre = MyLevelTest.openCentre(LocalServer.DEMO_PHONE);
        // Level 1 in the centre is the regional agent level.
        MyLevelTest.tap(centre, 1);
        ProductDetailActivity detail = (ProductDetailActivity) MeRoute.next();
        assertTrue(IndexTabsTest.settle(() -> detail.productSpecAdapter.getItems().size() == 1));
        assertEquals("支付金额: 1980.00元", detail.tv_product_detail_pay_price.getText().toString());
        assertEquals("区域代理", detail.tv_product_typeName.getText().toString());

        detail.tv_product_detail_pay.performClick();
        PayOrderActivity pay = (PayOrderActivity) MeRoute.next();
        assertEquals("￥1980.00", pay.tv_pay_order_tradeAmt.getText().toString());
        // No pay way chosen: nothing is ordered.
        pay.tv_confirm_pay.performClick();
        assertTrue(SecurityRoute.noneStarted());
        assertTrue(server.promote.productOrders(demo.id).isEmpty());

        // With the bank way chosen, confirm makes an order and opens the union list with its
        // number and amount.
        pay.findViewById(R.id.rb_pay_bank).performClick();
        pay.tv_confirm_pay.performClick();
        Intent union = SecurityRoute.nextIntent();
        assertEquals(UnionsListActivity.class.getName(), union.getComponent().getClassName());
        List<PromoteRoutes.ProductOrder> orders = server.promote.productOrders(demo.id);
        assertEquals(1, orders.size());
        PromoteRoutes.ProductOrder order = orders.get(0);
        assertEquals(5, order.type);
        assertEquals(1980, order.totalAmt);
        // The order is made unpaid; the bank step comes after.
        assertTrue(!order.paid);
        assertEquals(order.orderNo, union.getStringExtra("orderNo"));
        assertEquals("1980", union.getStringExtra("amount"));

        // Alipay: a second order, handed to Alipay for its amount (its stand-in never pays it).
        pay.findViewById(R.id.rb_pay_order_alipay).performClick();
        pay.tv_confirm_pay.performClick();
        // Polled, as the hand-off to Alipay happens asynchronously.
        assertTrue(Launch.waitUntil(() -> server.pay.pending().size() == 1));
        PayRoutes.Pending handed = server.pay.pending().get(0);
        // The second product order, made by this confirm, is the one handed on.
        assertEquals(server.promote.productOrders(demo.id).get(1).orderNo, handed.orderNo);
        assertEquals(PayRoutes.ALIPAY, handed.way);
        assertEquals(1980, handed.amount, 1e-9);
    }

    @Test
    public void payingTakesTheSpecTheUserChose() throws Exception {
        // The centre is opened as 13900000034, set up through PromoteRoute.invite with the demo
        // phone, so the demo user's own levels are not involved.
        PromoteRoute.invite(server, "13900000034", LocalServer.DEMO_PHONE);
        MyGeneralize centre = MyLevelTest.openCentre("13900000034");
        MyLevelTest.tap(centre, 0);
        ProductDetailActivity detail = (ProductDetailActivity) MeRoute.next();
        // The promoter level comes in two specs: a year (first, checked) and for good.
        assertTrue(IndexTabsTest.settle(() -> detail.productSpecAdapter.getItems().size() == 2));
        // Child 1 of the flow layout is the for-good spec.
        detail.product_detail_flow_layout.getChildAt(1).performClick();
        assertEquals("推广商(永久)", detail.tv_product_typeName.getText().toString());

        detail.tv_product_detail_pay.performClick();
        Intent pay = SecurityRoute.nextIntent();
        assertEquals(PayOrderActivity.class.getName(), pay.getComponent().getClassName());
        // The extra is a boxed Long, hence 402L.
        assertEquals(402L, pay.getSerializableExtra("productId"));
        assertEquals(49900, pay.getDoubleExtra("productPrice", -1), 1e-9);
        assertEquals("推广商", pay.getStringExtra("productName"));
        assertEquals("推广商永久", pay.getStringExtra("productDesc"));
    }

    /**
     * Logs in as the demo user, then builds the list directly with the isMyChannel flag.
     */
    private ChannelBuyListActivity openChannels(boolean mine) throws Exception {
        PromoteRoute.meTab(LocalServer.DEMO_PHONE);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChannelBuyListActivity.class).putExtra("isMyChannel", mine);
        ChannelBuyListActivity list = Robolectric.buildActivity(ChannelBuyListActivity.class, intent).setup().get();
        // At rest, so that the refresh the broadcast asks for later is not dropped.
        assertTrue(IndexTabsTest.settle(() -> list.channelListAdatper.getCount() > 0 && BankCardRoute.settled(list.ptr_channel_list)));
        return list;
    }

    private static String row(ChannelBuyListActivity list, int position) {
        // Joining a row's texts lets one contains() check look at the channel name and rate
        // together.
        return String.join(" ", WalletRoute.texts(list.channelListAdatper.getView(position, null, list.ptr_channel_list)));
    }

    @Test
    public void twoInvitationsLowerTheWeChatRate() throws Exception {
        PromoteRoute.invite(server, "13900000031", LocalServer.DEMO_PHONE);
        PromoteRoute.invite(server, "13900000032", LocalServer.DEMO_PHONE);
        ChannelBuyListActivity list = openChannels(false);
        // The list starts on trade way 10.
        assertEquals(10, list.currentPayTradeWay);
        assertTrue(row(list, 0), row(list, 0).contains("微信收款") && row(list, 0).contains("0.38%"));

        // Settled first, as a user waits: a refresh broadcast that comes while one runs is dropped.
        BankCardRoute.settle(list.ptr_channel_list);
        // Row 0, the WeChat channel, opens its product detail.
        list.channelListAdatper.getView(0, null, list.ptr_channel_list).performClick();
        ProductDetailActivity detail = (ProductDetailActivity) MeRoute.next();
        assertTrue(IndexTabsTest.settle(() -> "立即升级".equals(detail.tv_invitation_friend.getText().toString())));
        assertEquals("降低微信收款交易手续费降低至0.35%", detail.tv_invitation_rate.getText().toString());
        // Two invitations out of two needed: the button offers the upgrade.
        assertEquals("当前邀请人数: 2/2", detail.tv_invitation_current_needCount.getText().toString());

        detail.tv_invitation_friend.performClick();
        PromptDialog confirm = MeRoute.prompt();
        assertEquals("是否降低该支付方式费率?", MeRoute.text(confirm, R.id.dialog_content_tv));
        // The right button confirms; the rate falls and the button goes back to inviting.
        confirm.findViewById(R.id.dialog_right_tv).performClick();
        assertTrue(IndexTabsTest.settle(() -> "邀请好友".equals(detail.tv_invitation_friend.getText().toString())));
        // The rate is read back from the server for the demo user and pay way 11.
        assertEquals(0.35, server.promote.rate(demo.id, 11), 1e-9);
        // The invitations are used up: the next step asks for more.
        assertTrue(detail.tv_invitation_rate.getText().toString().contains("再邀请2位好友"));
        // The open list hears the refresh broadcast and shows the new rate.
        assertTrue(IndexTabsTest.settle(() -> row(list, 0).contains("0.35%")));

        // My channels list the lowered one.
        list.navigationbar.getRightTextView().performClick();
        // The navigation bar's right text opens the list of the user's own channels.
        ChannelBuyListActivity mine = (ChannelBuyListActivity) MeRoute.next();
        assertTrue(IndexTabsTest.settle(() -> mine.channelListAdatper.getCount() == 1 && row(mine, 0).contains("0.35%")));
    }

    @Test
    public void withoutEnoughInvitationsTheRateStaysAndInvitingOpens() throws Exception {
        // One invitation only, one short of the two needed.
        PromoteRoute.invite(server, "13900000033", LocalServer.DEMO_PHONE);
        ChannelBuyListActivity list = openChannels(false);
        list.channelListAdatper.getView(0, null, list.ptr_channel_list).performClick();
        ProductDetailActivity detail = (ProductDetailActivity) MeRoute.next();
        assertTrue(IndexTabsTest.settle(() -> "再邀请1位好友即可降低费率至0.35%".equals(detail.tv_invitation_rate.getText().toString())));
        assertEquals("邀请好友", detail.tv_invitation_friend.getText().toString());
        detail.tv_invitation_friend.performClick();
        // Inviting opens the share screen and the rate stays at 0.38.
        assertEquals(GeneralizeShareActivity.class.getName(), SecurityRoute.nextIntent().getComponent().getClassName());
        assertEquals(0.38, server.promote.rate(demo.id, 11), 1e-9);
    }
}
