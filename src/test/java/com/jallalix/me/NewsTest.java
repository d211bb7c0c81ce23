/*
 * Opens each life-tab feature of the app under Robolectric against a fresh local server: news
 * channels, jokes, selected articles, dream lookup, horoscopes and the identity-card lookup. Setup
 * clears any cached login, starts the server and brings up the life tab for the demo user, from
 * which every test taps one tile. Results that load from the server are polled with
 * Launch.waitUntil, while checks done on the device alone are asserted at once. The private tap
 * helper idles the main looper before each button click.
 */
package com.jallalix.me;

import android.webkit.WebSettings;
import android.widget.TextView;

import com.jallalix.me.application.App;
import com.jallalix.me.model.news.ChatsBean;
import com.jallalix.me.model.news.JokeBean;
import com.jallalix.me.module.common.activity.WebActivity;
import com.jallalix.me.module.index.fragment.DiscFragment;
import com.jallalix.me.module.news.activity.ChatsActivity;
import com.jallalix.me.module.news.activity.NewJokeActivity;
import com.jallalix.me.module.news.activity.NewsActivity;
import com.jallalix.me.module.news.activity.NewsCardActivity;
import com.jallalix.me.module.news.activity.NewsConsteActivity;
import com.jallalix.me.module.news.activity.NewsDreamActivity;
import com.jallalix.me.module.news.activity.TabAct;
import com.jallalix.me.module.news.fragment.NewsFragment;
import com.jallalix.me.module.news.fragment.TodaysFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import server.LocalServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** News by channel, jokes, selected articles, dream interpretation, horoscopes and the identity-card lookup. */
@RunWith(RobolectricTestRunner.class)
public class NewsTest {
    /**
     * Recreated by each startServer; life depends on it, so it is built after the server is up.
     */
    private LocalServer server;
    private DiscFragment life;

    @Rule
    public final TestRule clock = BankCardRoute.clock();

    @Before
    public void startServer() throws Exception {
        MeRoute.forgetLogin();
        server = LocalServer.start();
        life = LifeRoute.lifeTab(server.store.userByPhone(LocalServer.DEMO_PHONE));
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Taps the screen's button once the tap before it has been let through (the button drops taps that come too soon). */
    private static void tap(android.app.Activity screen, int button) {
        // Idling runs every task the previous tap posted on the main looper before the next click.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        screen.findViewById(button).performClick();
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    @Test
    public void newsByChannel() throws Exception {
        NewsActivity news = (NewsActivity) LifeRoute.tap(life.news_layout);
        // Three channel tabs; the fragment list index matches the tab index.
        assertTrue(Launch.waitUntil(() -> news.mRadioGroup_content.getChildCount() == 3));
        assertEquals(Arrays.asList("头条", "社会", "科技"), news.titles);
        NewsFragment top = (NewsFragment) news.fragments.get(0);
        assertTrue(Launch.waitUntil(() -> top.listview != null && Launch.visibleTexts(top.listview)
                .containsAll(Arrays.asList("全国多地迎来今冬首场降雪", "年末消费市场持续回暖", "新华网"))));

        // Clicking tab child 2 moves the pager to page 2, and its list lacks the headline story,
        // so each channel loads its own items.
        news.mRadioGroup_content.getChildAt(2).performClick();
        assertEquals(2, news.mViewPager.getCurrentItem());
        NewsFragment tech = (NewsFragment) news.fragments.get(2);
        assertTrue(Launch.waitUntil(() -> tech.listview != null && Launch.visibleTexts(tech.listview).contains("国产大飞机完成新一轮试飞")));
        assertFalse(Launch.visibleTexts(tech.listview).contains("全国多地迎来今冬首场降雪"));

        // An article opens in the web screen.
        tech.listview.performItemClick(null, 0, 0);
        WebActivity page = (WebActivity) MeRoute.next();
        assertEquals(server.url + "news/keji-1.htm", page.absoluteURL);
        assertTrue(LifeRoute.get(page.absoluteURL).contains("国产大飞机完成新一轮试飞"));
    }

    @Test
    public void jokesEndAfterTheLastPage() throws Exception {
        NewJokeActivity jokes = (NewJokeActivity) LifeRoute.tap(life.smile_layout);
        // The first load brings six jokes.
        assertTrue(Launch.waitUntil(() -> jokes.mdata.size() == 6));
        assertTrue(Launch.visibleTexts(jokes.listview).contains("医生：少熬夜。我：好的，明晚开始。"));
        // The next page is past the last: no more pages are asked for.
        jokes.onBGARefreshLayoutBeginLoadingMore(jokes.lv);
        // The load-more call runs a request; once isPull drops, a second call returns false and
        // the list keeps its six jokes.
        assertTrue(Launch.waitUntil(() -> !jokes.isPull));
        assertFalse(jokes.onBGARefreshLayoutBeginLoadingMore(jokes.lv));
        assertEquals(6, jokes.mdata.size());
    }

    @Test
    public void aSelectedArticleOpensInTheWebScreen() throws Exception {
        ChatsActivity chats = (ChatsActivity) LifeRoute.tap(life.chat_layout);
        assertTrue(Launch.waitUntil(() -> chats.mdata.size() == 3));
        // The article is found by title, since its index in the list is not assumed.
        int at = -1;
        for (int i = 0; i < chats.mdata.size(); i++) {
            if (chats.mdata.get(i).getTitle().equals("年底理财，这几点要注意")) {
                at = i;
            }
        }
        chats.listview.performItemClick(null, at, at);
        WebActivity page = (WebActivity) MeRoute.next();
        assertEquals(server.url + "chats/2.htm", page.absoluteURL);
        // The share content is the article's source name.
        assertEquals("理财周刊", page.shareInfo.getContent());
        assertTrue(LifeRoute.get(page.absoluteURL).contains("年底理财，这几点要注意"));
        // The page, which can reach the payment bridge, loads no plain-http content into it.
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW,
                page.mAgentWeb.getWebCreator().get().getSettings().getMixedContentMode());
    }

    @Test
    public void dreamsAreLookedUpByWord() throws Exception {
        NewsDreamActivity dreams = (NewsDreamActivity) LifeRoute.tap(life.dream_layout);
        // An empty keyword is rejected at once with a toast, without a request.
        tap(dreams, R.id.dream_search);
        assertEquals("请输入梦见的内容", ShadowToast.getTextOfLatestToast());

        dreams.dream_et.setText("雨");
        tap(dreams, R.id.dream_search);
        // Here the keyword matches two entries.
        assertTrue(Launch.waitUntil(() -> dreams.mList.size() == 2));
        assertTrue(Launch.visibleTexts(dreams.list_view).containsAll(Arrays.asList("梦见下雨", "梦见大雨")));

        dreams.dream_et.setText("飞机");
        tap(dreams, R.id.dream_search);
        // A keyword with no match shows a toast and leaves the list empty.
        assertTrue(Launch.waitUntil(() -> "没有找到相关的解梦".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(dreams.mList.isEmpty());
    }

    @Test
    public void aConstellationsFortune() throws Exception {
        NewsConsteActivity signs = (NewsConsteActivity) LifeRoute.tap(life.stel_layout);
        // Twelve signs, each with a date range shown in the grid.
        assertTrue(Launch.waitUntil(() -> signs.mdata.size() == 12));
        assertTrue(Launch.visibleTexts(signs.gvinfo).containsAll(Arrays.asList("白羊座", "射手座", "11.23-12.21")));

        // Grid position 8 is the ninth sign, shown on the tab screen with its range in
        // parentheses.
        signs.gvinfo.performItemClick(null, 8, 8);
        TabAct tabs = (TabAct) MeRoute.next();
        assertEquals(9, App.getInstance().launchCount);
        assertEquals("射手座", text(tabs.name));
        assertEquals("(11.23-12.21)", text(tabs.time));
        TodaysFragment today = (TodaysFragment) tabs.mFragList.get(0);
        // The today fragment fills its text after a load, so the wait comes before reading the
        // index line.
        assertTrue(Launch.waitUntil(() -> today.dest != null && text(today.dest).startsWith("射手座：")));
        assertTrue(text(today.textall).startsWith("综合指数 ： "));
    }

    @Test
    public void anIdentityCardIsLookedUp() throws Exception {
        NewsCardActivity card = (NewsCardActivity) LifeRoute.tap(life.cert_layout);
        // Fourteen digits, shorter than the 18-digit numbers below, is rejected at once with no
        // wait.
        card.card_number.setText("42011119900307");
        tap(card, R.id.card_query);
        assertEquals("请输入正确的身份证号码", ShadowToast.getTextOfLatestToast());

        // A wrong check digit.
        card.card_number.setText("420111199003071230");
        tap(card, R.id.card_query);
        assertTrue(Launch.waitUntil(() -> "身份证号码校验失败".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("", text(card.birth));

        // A municipality is named once above its district.
        card.card_number.setText("110105197506300065");
        tap(card, R.id.card_query);
        assertTrue(Launch.waitUntil(() -> "1975年06月30日".equals(text(card.birth))));
        assertEquals("女", text(card.sex));
        assertEquals("北京市朝阳区", text(card.dist));
    }
}
