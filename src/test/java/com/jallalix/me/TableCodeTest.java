/*
 * Checks the merchant table code screen and its bill list against LocalServer. Setup creates a
 * merchant user, posts a shop verification named 老王面馆 for it, and logs in as that merchant. The
 * test pays two table-code bills, opens the code screen, follows the navigation bar's right text
 * to the bill list, checks its totals and rows, and then opens one bill's detail.
 */
package com.jallalix.me;

import com.jallalix.anew.activity.TableBillActivity;
import com.jallalix.anew.bean.TableBillBean;
import com.jallalix.me.module.bill.BillDetailActivity;
import com.jallalix.me.module.common.activity.TableCodeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.LinkedHashMap;
import java.util.Map;

import server.BillRoutes;
import server.LocalServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The merchant's table code and the bills paid through it. */
@RunWith(RobolectricTestRunner.class)
public class TableCodeTest {
    private LocalServer server;
    private LocalServer.User user;

    @Rule
    public final TestRule clock = BankCardRoute.clock();

    @Before
    public void startServer() throws Exception {
        server = LocalServer.start();
        user = MerchantRoute.merchant(server);
        // Form fields for the shopAuth route; the area codes and names each list three levels,
        // province to district.
        Map<String, Object> shop = new LinkedHashMap<>();
        shop.put("userId", user.id);
        shop.put("authType", 1);
        shop.put("shopName", "老王面馆");
        shop.put("areaCodes", "110000,110100,110101");
        shop.put("areaNames", "北京市 北京市 东城区");
        shop.put("address", "东直门内大街1号");
        AuthRoute.post(server, "shopAuth", shop);
        SecurityRoute.forgetLogin();
        MerchantRoute.logIn();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void tableCodeShowsTheShopAndItsBills() throws Exception {
        // Amounts are in cents: 2580 shows as 25.80 in the detail screen and 1200 as 12.00.
        BillRoutes.Bill noodles = MerchantRoute.payByTableCode(server, user, 2580, "10");
        MerchantRoute.payByTableCode(server, user, 1200, "20");
        TableCodeActivity code = MerchantRoute.open(TableCodeActivity.class);
        assertEquals("老王面馆", code.table_code_tv_merchant_name.getText().toString());
        assertTrue(Launch.waitUntil(() -> code.table_code_qr_code.getDrawable() != null));

        code.navigationbar.getRightTextView().performClick();
        TableBillActivity bills = (TableBillActivity) MeRoute.next();
        // 37.80 is 25.80 plus 12.00, both paid today, and the previous total reads 0.00.
        assertTrue(Launch.waitUntil(() -> "37.80".contentEquals(bills.money.getText())));
        assertEquals("37.80", bills.todayMoney.getText().toString());
        assertEquals("0.00", bills.lastmoney.getText().toString());
        // Today's two payments and the one in process two days ago, newest first under date headers.
        assertTrue(Launch.waitUntil(() -> bills.billRecordPinnedListAdapter.rawBills.size() == 3));
        // Row 0 is a date header (section type 1), so the search for the noodle bill starts at row
        // 1; the bill must sit in row 1 or 2, ahead of the older bill.
        assertEquals(1, bills.billRecordPinnedListAdapter.getItem(0).getSectionType());
        int row = 1;
        while (!String.valueOf(noodles.id).equals(bills.billRecordPinnedListAdapter.getItem(row).getId())) {
            row++;
        }
        assertTrue(row <= 2);
        TableBillBean.DataBean shown = bills.billRecordPinnedListAdapter.getItem(row);
        assertEquals("付款成功", shown.getPayStatusName());
        // Clicking the row's view opens BillDetailActivity with the bill's id as orderId, and its
        // amount is loaded afterwards.
        bills.billRecordPinnedListAdapter.getView(row, null, bills.refresh_list_pinned_ptr).performClick();
        BillDetailActivity detail = (BillDetailActivity) MeRoute.next();
        assertEquals(String.valueOf(noodles.id), detail.orderId);
        assertTrue(Launch.waitUntil(() -> "25.80".contentEquals(detail.bill_detail_tv_order_amount.getText())));
    }
}
