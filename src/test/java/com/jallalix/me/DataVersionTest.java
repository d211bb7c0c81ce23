/*
 * Robolectric tests that check how versioned area and industry data reach the app from a
 * LocalServer, and how the app offers a newer release when IndexActivity starts. Each test gets a
 * fresh server and a reset GreenDaoUtil database, then signs the demo user in on the server and
 * installs a LoginInfo before any activity starts. The tests launch the home screen, poll the
 * repositories and stored version numbers with Launch.waitUntil, and read the data back through
 * the area picker and the industry search screen. Between launches the second test changes the
 * server's rows and versions, so only a raised version should cause a refetch.
 */
package com.jallalix.me;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.jallalix.anew.activity.IndexActivity;
import com.jallalix.me.application.App;
import com.jallalix.me.config.AppConfig;
import com.jallalix.me.model.entity.AreaInfo;
import com.jallalix.me.model.entity.LoginInfo;
import com.jallalix.me.module.common.activity.IndustryCategorySearchActivity;
import com.jallalix.me.util.GreenDaoUtil;
import com.jallalix.me.util.SPUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.rules.TestRule;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.cache.AreaRepository;
import app.cache.IndustryRepository;
import app.dialog.AreaPickerDialog;
import server.LocalServer;
import server.SettingsRoutes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DataVersionTest {
    private LocalServer server;

    /**
     * The same clock rule from BankCardRoute that the other tests in this package use.
     */
    @Rule
    public final TestRule clock = BankCardRoute.clock();

    @Before
    public void startServer() throws Exception {
        server = LocalServer.start();
        // The database of an earlier test's application is gone; the app opens its own on first use.
        Field instance = GreenDaoUtil.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // The field is static, so the receiver is null; clearing it makes the next GreenDaoUtil
        // use build a new instance.
        instance.set(null, null);
        LocalServer.User user = server.store.userByPhone(LocalServer.DEMO_PHONE);
        // Signed in today, so the home tab does not ask to (SignInTest): the only prompt is the update's.
        server.sign.sign(user.id);
        LoginInfo info = new LoginInfo();
        info.setId(user.id);
        info.setPhone(user.phone);
        // The app sees the demo user as logged in; only the id and phone from the server's user
        // are carried over.
        App.getInstance().setLoginInfo(info);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private static Activity startIndex() {
        // setup() takes the activity through create, start and resume, so whatever it requests on
        // start is in flight when this returns.
        return Robolectric.buildActivity(IndexActivity.class, new Intent()).setup().get();
    }

    /** Runs the main looper along with the clock for a while (answers arrive on it). */
    private static void idle(long millis) throws InterruptedException {
        // Works in 10 ms slices, advancing the main looper and sleeping the same real time so
        // replies from other threads can be posted; idle(2000) makes 200 passes.
        for (long waited = 0; waited < millis; waited += 10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
    }

    /**
     * Keeps the repository's order, so the result can be compared with assertEquals against a
     * fixed list.
     */
    private static List<String> names(List<AreaInfo> areas) {
        List<String> names = new ArrayList<>();
        for (AreaInfo area : areas) {
            names.add(area.getName());
        }
        return names;
    }

    @Test
    public void newerDataIsFetchedStoredAndReadBackByThePickers() throws Exception {
        int areas = server.data.areas().size();
        int industries = server.data.industries().size();
        Activity index = startIndex();
        // Waits until both tables hold exactly as many rows as the server serves and the industry
        // version is stored as 1; the area version is then checked directly.
        assertTrue(Launch.waitUntil(() -> new AreaRepository().getCount() == areas
                && new IndustryRepository().getCount() == industries
                && SPUtil.getInt(true, AppConfig.spIndustryVersionNoKey(), -1) == 1));
        assertEquals(1, SPUtil.getInt(true, AppConfig.spAreaVersionNoKey(), -1));

        // The area picker offers the stored provinces, the first one's cities and their districts.
        AreaPickerDialog picker = new AreaPickerDialog(index);
        assertEquals(Arrays.asList("北京市", "上海市", "湖北省", "广东省"), picker.provinceNames);
        assertEquals(Arrays.asList("东城区", "西城区", "朝阳区", "海淀区"), picker.districtCountyNames);
        // Read straight from the repository, not through the picker, to check the children stored
        // under parent code 420000.
        assertEquals(Arrays.asList("武汉市", "十堰市"), names(new AreaRepository().findByParentCode("420000")));

        // The industry picker lists the stored categories and finds one by its pinyin.
        IndustryCategorySearchActivity search = Robolectric.buildActivity(IndustryCategorySearchActivity.class).setup().get();
        List<String> listed = new ArrayList<>();
        for (int i = 0; i < search.industryCategoryAdapter.getCount(); i++) {
            listed.add(search.industryCategoryAdapter.getItem(i).getName());
        }
        assertTrue(listed.toString(), listed.containsAll(Arrays.asList("餐饮美食", "维修服务", "旅游出行")));
        // Typing the pinyin keyword alone must reveal the result list, with no search button
        // pressed.
        search.category_search_et_keyword.setText("canyin");
        assertEquals(View.VISIBLE, search.category_search_lv_result.getVisibility());
        View row = search.categoryResultAdapter.getView(0, null, search.category_search_lv_result);
        assertEquals("餐饮美食", ((TextView) row.findViewById(R.id.industry_category_tv_name)).getText().toString());
        // Clicking the matched row sets result code 203 and puts the category's code "5812" in the
        // result intent.
        row.performClick();
        assertEquals(203, shadowOf(search).getResultCode());
        assertEquals("5812", shadowOf(search).getResultIntent().getStringExtra("code"));
    }

    @Test
    public void theSameVersionFetchesNothingAndANewerOneReplacesTheStoredRows() throws Exception {
        int industries = server.data.industries().size();
        startIndex();
        // Waits for the first launch to store the industries and area version 1 before the
        // server's data is changed.
        assertTrue(Launch.waitUntil(() -> new IndustryRepository().getCount() == industries
                && SPUtil.getInt(true, AppConfig.spAreaVersionNoKey(), -1) == 1));

        // The server's rows change, only the industry version moves: the areas stay as stored.
        List<Map<String, Object>> areas = server.data.areas();
        Map<String, Object> hainan = new LinkedHashMap<>();
        hainan.put("code", "460000");
        hainan.put("level", "1");
        hainan.put("name", "海南省");
        hainan.put("parentCode", "0");
        areas.add(hainan);
        // The area list gains a row but keeps version 1, so the app must not fetch it again.
        server.data.setAreas(1, areas);
        List<Map<String, Object>> categories = server.data.industries();
        categories.remove(0);
        // One category fewer at version 2: after the relaunch the stored count must be one lower,
        // which shows that stored rows are replaced rather than merged.
        server.data.setIndustries(2, categories);
        startIndex();
        assertTrue(Launch.waitUntil(() -> new IndustryRepository().getCount() == industries - 1));
        // Gives any area fetch time to land, so its absence is not asserted too early.
        idle(2000);
        assertFalse(names(new AreaRepository().findByLevel("1")).contains("海南省"));
        assertEquals(2, SPUtil.getInt(true, AppConfig.spIndustryVersionNoKey(), -1));

        // A newer area version brings the new province.
        server.data.setAreas(2, areas);
        startIndex();
        assertTrue(Launch.waitUntil(() -> names(new AreaRepository().findByLevel("1")).contains("海南省")));
        assertTrue(Launch.waitUntil(() -> SPUtil.getInt(true, AppConfig.spAreaVersionNoKey(), -1) == 2));
    }

    @Test
    public void aNewerReleaseIsOfferedOnStart() throws Exception {
        startIndex();
        idle(2000);
        assertNull("no release published: no prompt", ShadowDialog.getLatestDialog());

        // Publishes an Android release named 1.1.0 with a download address on the local server and
        // a note; the prompt must show the name and the note.
        server.settings.publish(new SettingsRoutes.Release(SettingsRoutes.PLATFORM_ANDROID, 2, "1.1.0",
                server.url + "download/app.apk", "修复已知问题", false));
        startIndex();
        assertTrue(Launch.waitUntil(() -> ShadowDialog.getLatestDialog() != null));
        Dialog prompt = ShadowDialog.getLatestDialog();
        // The prompt's texts are gathered from its window's decor view, so only what it shows on
        // screen is checked.
        List<String> texts = Launch.visibleTexts(prompt.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("发现新版本 1.1.0"));
        assertTrue(texts.toString(), texts.contains("修复已知问题"));
    }
}
