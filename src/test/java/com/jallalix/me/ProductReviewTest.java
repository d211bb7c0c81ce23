/*
 * A Robolectric test that reviews a product of a received order and then finds the review on the
 * product's detail. Setup builds the order on an in-process LocalServer: it logs in, adds an
 * address, places two of item 61, pays and ships them, and marks the order received. The test
 * opens the to-review tab and the review screen. It checks the screen's input rules in order,
 * submits, then checks the server's review and the product's reviews tab.
 */
package com.jallalix.me;

import android.view.View;
import android.widget.ListView;

import com.jallalix.anew.activity.ShopDetail;
import com.jallalix.me.module.mallact.JudgeActivity;
import com.jallalix.me.module.mallact.order.fragment.DemandComtFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import server.LocalServer;
import server.MallRoutes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Reviewing a product of a received order; the review shows on the product's detail. */
@RunWith(RobolectricTestRunner.class)
public class ProductReviewTest {
    private LocalServer server;
    private LocalServer.User user;
    /**
     * The order built in setup; the test reads its first item's commented flag to see whether a
     * review was sent.
     */
    private MallRoutes.Order received;

    @Rule
    public final TestRule clock = BankCardRoute.clock();

    @Before
    public void startServer() {
        MeRoute.forgetLogin();
        server = LocalServer.start();
        user = MallRoute.logIn(server);
        int address = server.mallUser.addAddress(user.id, "张三", "13900000001", "110000", "110100", "110105", "示例路1号", true).id;
        received = server.mall.placeOrder(user.id, address, 61, 2);
        server.mall.paid(received.orderNo);
        server.mall.ship(received.orderNo);
        // Received is set on the server's order object directly after shipping.
        received.status = MallRoutes.RECEIVED;
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void reviewAReceivedProduct() throws Exception {
        DemandComtFragment toReview = MallRoute.tab(MallRoute.orders(user), R.id.evaluate_Btn, DemandComtFragment.class);
        // The single order appears as three list rows; row 2 holds the cell that opens the review
        // screen.
        assertTrue(Launch.waitUntil(() -> toReview.orders != null && toReview.orders.size() == 1 && toReview.adapter.getCount() == 3));
        row(toReview.listView, 2).findViewById(R.id.cell_order).performClick();
        JudgeActivity judge = MallRoute.next();
        assertEquals("家用工具箱", judge.name.getText().toString());
        assertEquals("x2", judge.juamout.getText().toString());

        // No stars, no text, or more than 40 characters: refused on the screen, nothing sent.
        judge.input.setText("好用");
        judge.jufinish.performClick();
        assertEquals(string(R.string.pfhint), ShadowToast.getTextOfLatestToast());
        judge.getscore.setRating(4);
        // Whitespace-only text counts as empty and gets inputjd.
        judge.input.setText("  ");
        judge.jufinish.performClick();
        assertEquals(string(R.string.inputjd), ShadowToast.getTextOfLatestToast());
        // 41 copies of 好, one over the 40-character limit, are refused with nopass.
        judge.input.setText(new String(new char[41]).replace('\0', '好'));
        judge.jufinish.performClick();
        assertEquals(string(R.string.nopass), ShadowToast.getTextOfLatestToast());
        // The wait gives any request time to reach the server before the test checks that nothing
        // was recorded.
        MallRoute.idle(500);
        assertFalse(received.items.get(0).commented);

        judge.input.setText("工具齐全，做工扎实。");
        judge.jufinish.performClick();
        assertTrue(Launch.waitUntil(judge::isFinishing));
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());
        assertTrue(received.items.get(0).commented);
        // The stored review holds the text and the four stars set on the rating bar.
        MallRoutes.Review review = server.mall.reviews(6).get(0);
        assertEquals("工具齐全，做工扎实。", review.comment);
        assertEquals(4.0, review.stars, 0.001);

        // The product's reviews tab shows it.
        ShopDetail detail = MallRoute.openProduct(6);
        detail.desLl.performClick();
        // Product 6's reviews tab loads asynchronously, so the single entry is awaited.
        assertTrue(Launch.waitUntil(() -> detail.estimateFragment.Alldata.size() == 1));
        List<String> reviews = MallRoute.rows(detail.estimateFragment.listview);
        assertTrue(reviews.toString(), reviews.get(0).contains("工具齐全，做工扎实。"));
    }

    private static View row(ListView list, int position) {
        // Builds a fresh row view through the adapter with no convert view, rather than taking the
        // one on screen.
        return list.getAdapter().getView(position, null, list);
    }

    private static String string(int id) {
        // Resolves a string resource through the application, to compare with toast texts.
        return RuntimeEnvironment.getApplication().getString(id);
    }
}
