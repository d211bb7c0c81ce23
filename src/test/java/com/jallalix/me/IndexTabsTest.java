/*
 * Tests IndexActivity's home, life, share and mall tabs against data from a fresh LocalServer,
 * with the location fixed through the app.location system property. open logs a user in by putting
 * a LoginInfo on App directly and granting location and storage permissions before building the
 * activity. settle pumps the main looper and the shadow clock until a condition holds, so the
 * tests can wait for server data.
 */
package com.jallalix.me;

import android.Manifest;
import android.os.Looper;
import android.widget.GridView;

import com.jallalix.anew.activity.IndexActivity;
import com.jallalix.anew.fragment.ShopFragment;
import com.jallalix.anew.fragment.getHomeFragment;
import com.jallalix.me.application.App;
import com.jallalix.me.model.entity.LoginInfo;
import com.jallalix.me.module.index.fragment.DiscFragment;
import com.jallalix.me.module.index.fragment.ShareFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.rules.TestRule;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import server.LocalServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen (IndexActivity) and what each of its five tabs shows from the server. */
@RunWith(RobolectricTestRunner.class)
public class IndexTabsTest {
    private LocalServer server;

    @Rule
    public final TestRule clock = BankCardRoute.clock();

    @Before
    public void startServer() {
        server = LocalServer.start();
        // Given as latitude, longitude and city name; the home tab is expected to show that city.
        System.setProperty("app.location", "30.593,114.305,武汉市");
    }

    @After
    public void stopServer() {
        // Cleared so the fixed location does not carry over into other tests in the same JVM.
        System.clearProperty("app.location");
        server.stop();
    }

    @Test
    public void homeTabShowsTheServersServicesProductsBannersNoticesAndTheLocatedCity() throws Exception {
        getHomeFragment home = open(server.store.userByPhone(LocalServer.DEMO_PHONE)).gethomefragment;
        // One settle covers all the asynchronous parts: four products, the city, three banners,
        // three types and a marquee that has started with "1 . ".
        assertTrue(settle(() -> count(home.gridview) == 4 && "武汉市".equals(home.loction.getText().toString())
                && Launch.visibleTexts(home.gridview).size() > 0 && home.slideimgs.size() == 3
                && home.mTypeDatas.size() == 3 && home.tv_marquee_message.getText().toString().startsWith("1 . ")));

        List<String> entries = Launch.visibleTexts(home.mygridview);
        assertTrue(entries.containsAll(Arrays.asList("空调维修", "洗衣机维修", "管道疏通", "开锁换锁", "全部")));
        List<String> recommended = Launch.visibleTexts(home.hotgv);
        assertTrue(recommended.containsAll(Arrays.asList("空调维修", "洗衣机维修", "开锁换锁")));
        // 管道疏通 is among the entries but not among the recommended.
        assertTrue(!recommended.contains("管道疏通"));
        // The best-selling products, most sold first, priced for the user's rank.
        List<String> products = Launch.visibleTexts(home.gridview);
        // Most sold first, so the cleaner comes first.
        assertEquals("多功能清洁剂", products.get(0));
        assertTrue(products.containsAll(Arrays.asList("超细纤维抹布", "变频空调挂机", "滚筒洗衣机", "860人付款")));
        assertEquals(Arrays.asList("upload/banner/repair.png", "upload/banner/clean.png", "upload/banner/errand.png"),
                home.slideimgs);
        // Each notice is numbered as "n . text" and followed by two spaces.
        assertEquals("1 . 新用户首单维修立减20元  2 . 商城满99元包邮  ", home.tv_marquee_message.getText().toString());
        assertEquals("搜索维修服务或商品", home.editview.getHint().toString());
        assertEquals(3, home.mTypeDatas.size());
    }

    @Test
    public void lifeShareAndMallTabsShowTheServersData() throws Exception {
        IndexActivity index = open(server.store.userByPhone(LocalServer.DEMO_PHONE));

        // The condition checks the fragment for null too, since it is read as soon as its tab is
        // tapped.
        index.findViewById(R.id.index_rb_user_buy).performClick();
        assertTrue(settle(() -> index.userBuyFragment != null && index.userBuyFragment.news != null
                && "每日新闻".equals(index.userBuyFragment.news.getText().toString())));
        DiscFragment life = index.userBuyFragment;
        assertEquals(Arrays.asList("每日新闻", "每日一笑", "聊天贴图", "那年今日", "周公解梦", "彩票开奖", "星座运势", "资格证查询"),
                Arrays.asList(text(life.news), text(life.smile), text(life.chat), text(life.years), text(life.dream),
                        text(life.lott), text(life.stel), text(life.cert)));

        index.findViewById(R.id.index_rb_share).performClick();
        assertTrue(settle(() -> index.shareFragment != null && index.shareFragment.shareListAdapter != null));
        ShareFragment share = index.shareFragment;
        // Four share items, the third titled for credit card applications.
        assertTrue(settle(() -> share.shareListAdapter.getCount() == 4));
        assertTrue(settle(() -> Launch.visibleTexts(share.refresh_ptr_plvl).containsAll(
                Arrays.asList("为他人开户", "邀请好友注册，共享收益", "我的专属二维码"))));
        assertEquals("快速申请信用卡", share.shareListAdapter.getItem(2).getTitle());

        index.findViewById(R.id.index_rb_shop_mall).performClick();
        assertTrue(settle(() -> index.shopMallFragemt != null && index.shopMallFragemt.dipgird != null));
        ShopFragment mall = index.shopMallFragemt;
        // Three categories, three shops, one page per category, and the first page loaded far
        // enough to show 双门冰箱.
        assertTrue(settle(() -> mall.titles.size() == 3 && count(mall.dipgird) == 3 && mall.fragments.size() == 3
                && mall.imageList != null
                && mall.fragments.get(0).getView() != null
                && Launch.visibleTexts(mall.fragments.get(0).getView()).contains("双门冰箱")));
        assertEquals(Arrays.asList("家用电器", "清洁用品", "五金工具"), mall.titles);
        assertEquals(Arrays.asList("千联家电", "洁净生活", "五金工坊"), Launch.visibleTexts(mall.dipgird));
        // The first category's page lists that category's products only.
        List<String> page = Launch.visibleTexts(mall.fragments.get(0).getView());
        assertTrue(page.containsAll(Arrays.asList("变频空调挂机", "滚筒洗衣机", "双门冰箱")));
        // The cleaner belongs to another category, so it is missing from the first page.
        assertTrue(!page.contains("多功能清洁剂"));
        assertEquals(2, mall.imageList.size());
    }

    // ---- helpers (also used by UserCenterTest) ----

    /** Opens the main screen as the given user, who is logged in already (the stored login). */
    static IndexActivity open(LocalServer.User user) {
        // Builds the login from the server user; the token is "token-" plus the id, for example
        // "token-1" for id 1.
        LoginInfo info = new LoginInfo();
        info.setId(user.id);
        info.setAccount(user.phone);
        info.setPhone(user.phone);
        info.setToken("token-" + user.id);
        App.getInstance().setLoginInfo(info);
        // Granted so the activity's permission checks pass without a runtime request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return Robolectric.buildActivity(IndexActivity.class).setup().get();
    }

    /**
     * Runs the main looper one message at a time while the clock moves on (a millisecond per
     * round, in step with real time so that the server's answers arrive) until the condition
     * holds; false after thirty seconds. Unlike Launch.waitUntil, a view that posts itself again at
     * once until a scroll animation ends (the pull-to-refresh header) gets its time to end.
     */
    static boolean settle(BooleanSupplier condition) throws InterruptedException {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // Thirty seconds of wall time, measured on the real clock rather than the shadow one.
        long deadline = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                return false;
            }
            // Runs at most one due task per round, so the condition is checked again after every
            // message.
            if (!looper.isIdle()) {
                looper.runOneTask();
            }
            // The real one-millisecond sleep lets the server's answer arrive, and advancing the
            // shadow clock by the same amount makes delayed posts due; a 1000 ms countdown step
            // comes due after about a thousand rounds.
            Thread.sleep(1);
            ShadowSystemClock.advanceBy(Duration.ofMillis(1));
        }
        return true;
    }

    private static int count(GridView grid) {
        // Returns 0 until an adapter is set, so conditions can poll a grid before it is filled.
        return grid.getAdapter() == null ? 0 : grid.getAdapter().getCount();
    }

    private static String text(android.widget.TextView view) {
        // Shortens the view-text reads in the life tab's list of labels.
        return view.getText().toString();
    }
}
