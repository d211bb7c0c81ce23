/*
 * Robolectric tests for the ShopDetail screen of products opened through MallRoute, with the demo
 * user logged in against a fresh LocalServer for each test. The first test walks the screen's
 * parts in turn: prices, description page, reviews tab, spec popup and favourite toggle. It checks
 * each against the UI and, where it can, against the server. The other two cover a sold-out
 * product and opening a banner picture.
 */
package com.jallalix.me;

import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import app.dialog.PromptDialog;

import com.jallalix.anew.activity.ProjectImageDescActivity;
import com.jallalix.anew.activity.ShopDetail;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.rules.TestRule;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import server.LocalServer;
import server.MallRoutes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** A product's detail with its price for the user's rank, pictures, description page, reviews, specs and favourite. */
@RunWith(RobolectricTestRunner.class)
public class ProductDetailTest {
    private LocalServer server;
    private LocalServer.User user;

    @Rule
    public final TestRule clock = BankCardRoute.clock();

    @Before
    public void startServer() {
        // The login is forgotten before the server starts, so MallRoute.logIn starts from a
        // logged-out state.
        MeRoute.forgetLogin();
        server = LocalServer.start();
        user = MallRoute.logIn(server);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void detailShowsPriceReviewsSpecsAndTogglesFavourite() throws Exception {
        ShopDetail detail = MallRoute.openProduct(4);
        assertEquals("多功能清洁剂", detail.typename.getText().toString());
        // The demo user ranks as 推广商 (rank 4): the promoter's price, the list price struck through.
        assertEquals("推广商: ¥36.90", detail.nowprice.getText().toString());
        assertEquals("¥39.90", detail.price.getText().toString());
        assertEquals("可使用5.0元现金券", detail.ondist.getText().toString());
        assertEquals("洁净生活", detail.shopname.getText().toString());
        assertEquals("返4积分", detail.integral.getText().toString());

        // The description tab loads the server's page of the product.
        assertTrue(detail.webdetailfragment.url, detail.webdetailfragment.url.endsWith("prodrtailproid=4"));
        try (Response page = new OkHttpClient().newCall(new Request.Builder().url(detail.webdetailfragment.url).build()).execute()) {
            assertTrue(page.body().string().contains("厨房卫浴通用，去污不伤手。"));
        }

        // The reviews tab: newest first, with the store's reply.
        detail.desLl.performClick();
        // Reviews load after the tab tap, so the count of 2 is awaited before the rows are read.
        assertTrue(Launch.waitUntil(() -> detail.estimateFragment.Alldata.size() == 2));
        List<String> reviews = MallRoute.rows(detail.estimateFragment.listview);
        assertTrue(reviews.toString(), reviews.get(0).contains("李**") && reviews.get(0).contains("味道有点大，效果不错。"));
        assertTrue(reviews.toString(), reviews.get(1).contains("王**") && reviews.get(1).contains("客服回复：感谢您的支持！"));

        // The spec popup: choosing the second spec shows its price and stock.
        detail.nowbuy.performClick();
        assertTrue(detail.popWindow.isShowing());
        View pop = detail.popWindow.getContentView();
        // Tapping the grid item at index 1 refreshes the popup's cost, stock and spec name from
        // that spec.
        MallRoute.tapItem((GridView) pop.findViewById(R.id.pop_gird), 1);
        assertEquals("￥62.9", text(pop, R.id.cost));
        assertEquals("库存200件", text(pop, R.id.store));
        assertEquals("1L家庭装", text(pop, R.id.sizecolor));
        // SpefList holds both specs of the product.
        assertEquals(2, detail.SpefList.size());

        // The heart shows, adds the product to the favourites and turns to the other icon; a second tap takes it out.
        assertTrue(Launch.waitUntil(() -> detail.favorite.getDrawable() != null));
        // The drawable object is kept so a later different, non-null drawable proves the icon was
        // replaced, not just redrawn.
        Drawable empty = detail.favorite.getDrawable();
        detail.favorite.performClick();
        assertTrue(Launch.waitUntil(() -> "收藏成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast()))));
        assertTrue(Launch.waitUntil(() -> detail.favorite.getDrawable() != null && detail.favorite.getDrawable() != empty));
        // The server's favourite record is checked after each toast, so the toggle is proven to
        // reach it both ways.
        assertTrue(server.mallUser.isFavourite(user.id, 4));
        detail.favorite.performClick();
        assertTrue(Launch.waitUntil(() -> "取消收藏成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast()))));
        assertFalse(server.mallUser.isFavourite(user.id, 4));
    }

    @Test
    public void aSoldOutProductOffersNoSpecsButTheServersNotice() throws Exception {
        // Stock for item 71 is set to 0 before product 7 opens; tapping buy then brings the
        // SOLD_OUT prompt, and the spec popup is never created.
        server.mall.setStock(71, 0);
        ShopDetail detail = MallRoute.openProduct(7);
        detail.nowbuy.performClick();
        PromptDialog notice = MeRoute.prompt();
        assertTrue(notice != null && Launch.visibleTexts(notice.getWindow().getDecorView()).contains(MallRoutes.SOLD_OUT));
        assertNull(detail.popWindow);
    }

    @Test
    public void tappingTheBannerShowsThatPictureLarge() throws Exception {
        ShopDetail detail = MallRoute.openProduct(1);
        // The banner's ViewPager is found among its children, and the last match is kept; if there
        // is none, the click below fails on null.
        ViewPager pager = null;
        for (int i = 0; i < detail.banner.getChildCount(); i++) {
            if (detail.banner.getChildAt(i) instanceof ViewPager) {
                pager = (ViewPager) detail.banner.getChildAt(i);
            }
        }
        // The pager's page 2 is the product's second picture.
        ((View) pager.getAdapter().instantiateItem(pager, 2)).performClick();
        ProjectImageDescActivity viewer = MallRoute.next();
        assertEquals("2/2", viewer.indicator.getText().toString());
        // The viewer's pager is zero-based, so the second picture is item 1 while the indicator
        // reads 2/2.
        assertEquals(1, viewer.viewPager.getCurrentItem());
        assertTrue(viewer.imageUrl(1).endsWith("upload/product/1b.png"));
    }

    /**
     * Reads a TextView's text under root as a String.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
