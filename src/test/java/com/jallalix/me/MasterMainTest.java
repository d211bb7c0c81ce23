/*
 * Covers the master side after login. A user with masterStatus 2 chooses the master screen and
 * sees its home, message and "me" tabs filled from a local server. The choice is kept, so a later
 * app start lands on the master screen directly. A second test shows that a user with masterStatus
 * 1 is refused the master screen and goes on to the ordinary index. Each test clears the app's
 * static login by reflection, starts a new server and adds the master user, then stops the server
 * afterwards.
 */
package com.jallalix.me;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.jallalix.anew.activity.IndexActivity;
import com.jallalix.anew.activity.MasterMainActivity;
import com.jallalix.anew.activity.MasterSelectActivity;
import com.jallalix.anew.fragment.MasterHomeFragment;
import com.jallalix.anew.fragment.MasterMessageFragment;
import com.jallalix.anew.fragment.MasterMyFragment;
import com.jallalix.me.application.App;
import com.jallalix.me.model.entity.LoginInfo;
import com.jallalix.me.module.user.LoginActivity;
import com.jallalix.me.util.SPUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.rules.TestRule;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import server.LocalServer;
import server.MasterRoutes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MasterMainTest {
    /**
     * Phone and password of the master added in startServer; they differ from the demo user's.
     */
    private static final String PHONE = "13900000001";
    private static final String PASSWORD = "654321";

    private LocalServer server;
    private LocalServer.User master;

    @Rule
    public final TestRule clock = BankCardRoute.clock();

    @Before
    public void startServer() throws Exception {
        // No log-in is left over from an earlier test.
        Field loginInfo = App.class.getDeclaredField("loginInfo");
        loginInfo.setAccessible(true);
        loginInfo.set(null, null);
        server = LocalServer.start();
        master = server.store.addUser(PHONE, PASSWORD, "王师傅");
        // Status 2 lets the user pick the master screen; level 4 and amount 320 feed the stars and
        // money on the "me" tab below.
        master.masterStatus = 2;
        master.masterLevel = 4;
        master.masterAmount = 320;
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Follows the launcher to the login screen, logs in with the given phone and password, and
     * returns whichever activity the app opens next.
     */
    private static Activity logIn(String phone, String password) throws Exception {
        LoginActivity login = (LoginActivity) Launch.follow(Launch.startLauncher());
        login.login_et_phone.setText(phone);
        login.login_et_password.setText(password);
        login.login_tv_login.performClick();
        return Launch.follow(login);
    }

    /** The titles of a message list's rows as the list shows them. */
    private static List<String> rowTitles(ListAdapter adapter, android.view.ViewGroup list) {
        // Each row is built with a null convert view and its R.id.message text is read, so the
        // order is the adapter's own.
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            View row = adapter.getView(i, null, list);
            titles.add(((TextView) row.findViewById(R.id.message)).getText().toString());
        }
        return titles;
    }

    @Test
    public void aMasterChoosesTheMasterScreenSeesItsThreeTabsAndStartsThereNextTime() throws Exception {
        server.store.addAd("http://127.0.0.1/ad1.png");
        // Two waiting orders and one done order: the home count below shows 2, and the service
        // figure on the "me" tab shows 1.
        server.master.assignOrder(master.id, MasterRoutes.ORDER_WAITING);
        server.master.assignOrder(master.id, MasterRoutes.ORDER_WAITING);
        server.master.assignOrder(master.id, MasterRoutes.ORDER_DONE);
        server.master.profile(master.id).honorPoint = 12;
        server.master.addMessage(master.id, "新订单", "您有一个新的维修订单，请及时处理。", null);
        server.master.addMessage(master.id, "工资到账", "您的服务工资320元已到账。", null);
        // A message for the demo user, which must not appear in the master's own list.
        server.master.addMessage(server.store.userByPhone(LocalServer.DEMO_PHONE).id, "他人消息", "不属于师傅", null);

        // Log-in of a master asks which screen to use.
        Activity landed = logIn(PHONE, PASSWORD);
        assertTrue(String.valueOf(landed), landed instanceof MasterSelectActivity);
        MasterSelectActivity select = (MasterSelectActivity) landed;
        // The choice is tapped only after istrue is set.
        assertTrue(Launch.waitUntil(() -> select.istrue));
        select.masterTv.performClick();
        select.next.performClick();
        landed = Launch.follow(select);
        assertTrue(String.valueOf(landed), landed instanceof MasterMainActivity);
        // Choosing the master screen stores the string "true" under isselectmaster.
        assertEquals("true", SPUtil.getString(false, "isselectmaster", null));
        MasterMainActivity main = (MasterMainActivity) landed;

        // Home: the notices run in the marquee, the waiting orders are counted.
        MasterHomeFragment home = main.homeFragment;
        assertTrue(Launch.waitUntil(() -> "2".equals(home.num.getText().toString())));
        String marquee = home.tvMarqueeMessage.getText().toString();
        // The notices are numbered and joined into one marquee text.
        assertTrue(marquee, marquee.startsWith("1 . 新接单规则") && marquee.contains("2 . 本月服务好评率"));

        // Messages: the system list, then the user's own list, newest first.
        main.indexRbMessage.performClick();
        MasterMessageFragment messages = main.mastermessagefragment;
        assertTrue(Launch.waitUntil(() -> messages.systemMessageFragment != null && messages.systemMessageFragment.mAdapter != null));
        // These system titles are served by the local server; none are added in this test.
        assertEquals(Arrays.asList("服务规范更新", "平台公告"),
                rowTitles(messages.systemMessageFragment.mAdapter, messages.systemMessageFragment.refreshPtrPlvl));
        messages.userMessage.performClick();
        assertTrue(Launch.waitUntil(() -> messages.userMessageFragment != null && messages.userMessageFragment.mAdapter != null));
        // Newest first: the salary message was added after the new-order message, so it is listed
        // first, and the demo user's message is left out.
        assertEquals(Arrays.asList("工资到账", "新订单"),
                rowTitles(messages.userMessageFragment.mAdapter, messages.userMessageFragment.refreshPtrPlvl));

        // Me: the master's profile and figures.
        main.indexRbMy.performClick();
        MasterMyFragment me = main.mastermyfragment;
        assertTrue(Launch.waitUntil(() -> me.masterMoneyCount != null && "320元".equals(me.masterMoneyCount.getText().toString())));
        assertEquals("1", me.fuwu.getText().toString());
        assertEquals("12", me.xinyon.getText().toString());
        // Level 4 shows the fourth star and hides the fifth.
        assertEquals(View.VISIBLE, me.start4.getVisibility());
        assertEquals(View.GONE, me.start5.getVisibility());
        // myRegular is the rules page address, built on the server's base URL.
        assertEquals(server.url + "master/regular.htm", me.myRegular);
        assertTrue(Launch.waitUntil(() -> "王师傅".equals(me.username.getText().toString())));
        assertEquals(PHONE, me.phoneNum.getText().toString());

        // The next start of the app, still logged in, goes straight to the master screen.
        assertTrue(Launch.follow(Launch.startLauncher()) instanceof MasterMainActivity);
    }

    @Test
    public void someoneNotYetAMasterCannotChooseTheMasterScreen() throws Exception {
        // Status 1 is refused; the login is set directly rather than through the login screen.
        master.masterStatus = 1;
        LoginInfo info = new LoginInfo();
        info.setId(master.id);
        info.setPhone(master.phone);
        App.getInstance().setLoginInfo(info);
        MasterSelectActivity select = Robolectric.buildActivity(MasterSelectActivity.class, new Intent()).setup().get();
        assertTrue(Launch.waitUntil(() -> select.intent != null));
        select.masterTv.performClick();
        assertEquals("你还不是师傅哦", ShadowToast.getTextOfLatestToast());
        select.next.performClick();
        // The next button still leads on, to the ordinary index, and the stored choice reads
        // "false".
        assertTrue(Launch.follow(select) instanceof IndexActivity);
        assertEquals("false", SPUtil.getString(false, "isselectmaster", null));
    }
}
