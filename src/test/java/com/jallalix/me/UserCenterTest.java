/*
 * Robolectric tests of the index screen's "me" tab, run against a local server that is started
 * before each test and stopped after it. Each test first seeds server-side data for a user, opens
 * the index screen as that user and clicks the tab. It then polls until the fragment's views show
 * what the server returned. The first test checks the figures and their reload when the user comes
 * back to the tab. The second checks that an account missing from the server's store ends in a
 * logout and a login screen.
 */
package com.jallalix.me;

import android.content.Intent;
import android.view.View;

import com.jallalix.anew.activity.IndexActivity;
import com.jallalix.anew.fragment.UserCenterFragment;
import com.jallalix.me.application.App;
import com.jallalix.me.module.user.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.rules.TestRule;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;

import server.IndexRoutes;
import server.LocalServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The me tab's earnings, deductible balance, level and points. */
@RunWith(RobolectricTestRunner.class)
public class UserCenterTest {
    private LocalServer server;

    /**
     * The clock rule is shared with the other route tests through BankCardRoute, and the
     * LocalDate.now() calls in the test body run inside it.
     */
    @Rule
    public final TestRule clock = BankCardRoute.clock();

    @Before
    public void startServer() {
        server = LocalServer.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void meTabShowsTheUsersEarningsBalanceLevelAndPoints() throws Exception {
        // The phone number given here is the one the tab later shows as the invite code.
        LocalServer.User user = server.store.addUser("13900000001", "654321", "李师傅");
        IndexRoutes.Account account = server.index.account(user.id);
        // Account fields are set on the server's object, so the next load serves them: rank 5
        // shows as "代理：" and makes ranktext visible, 37 deductions split into "3" and "7", and
        // 12.5 shows as "12.5元".
        account.rank = 5;
        account.deductionCount = 37;
        account.deductibleBalance = 12.5;
        LocalDate today = LocalDate.now();
        // Amounts are in hundredths. Today is 1250 + 250 = 1500, shown as "15.00"; yesterday's 800
        // shows as "8.00". The total adds the ten-day-old 3000: 1500 + 800 + 3000 = 5300, shown as
        // "53.00元".
        server.index.addEarning(user.id, today, 1250);
        server.index.addEarning(user.id, today, 250);
        server.index.addEarning(user.id, today.minusDays(1), 800);
        server.index.addEarning(user.id, today.minusDays(10), 3000);
        // One sign-in gives the "10积分" asserted below.
        server.sign.sign(user.id);

        IndexActivity index = IndexTabsTest.open(user);
        index.findViewById(R.id.index_rb_user_center).performClick();
        // The fragment is only created on the first tab click and its views are filled later, so
        // both must be non-null before any text is read.
        assertTrue(IndexTabsTest.settle(() -> index.userCenterFragment != null
                && index.userCenterFragment.money_amount != null));
        UserCenterFragment me = index.userCenterFragment;
        // All texts are polled in one condition because they come from separate asynchronous
        // responses.
        assertTrue(IndexTabsTest.settle(() -> "53.00元".equals(me.money_amount.getText().toString())
                && "10积分".equals(me.integral_amount.getText().toString())
                && "代理：".equals(me.mTVvip.getText().toString())
                && "12.5元".equals(me.decty_amount.getText().toString())
                && "李师傅".equals(me.tv_user_center_name.getText().toString())
                && "7".equals(me.goldcount.getText().toString())));
        // Once the poll has passed, the remaining fields are read directly.
        assertEquals("15.00", me.tv_user_center_today_earning.getText().toString());
        assertEquals("8.00", me.tv_user_center_yesterday_earning.getText().toString());
        // 37 deduction coupons: tens and units.
        assertEquals("3", me.count.getText().toString());
        assertEquals("7", me.goldcount.getText().toString());
        assertEquals("邀请码: 13900000001", me.tv_user_center_invited_code.getText().toString());
        // Ranks 4 to 6 (推官, 代理, 合伙人) see the ranking entry.
        assertEquals(View.VISIBLE, me.ranktext.getVisibility());

        // Coming back to the tab reloads the earnings.
        server.index.addEarning(user.id, today, 500);
        // Leaving the tab and clicking it again makes the tab reload. The extra 500 gives a total
        // of 5800 ("58.00元") and a today figure of 2000 ("20.00").
        index.findViewById(R.id.index_rb_index).performClick();
        index.findViewById(R.id.index_rb_user_center).performClick();
        assertTrue(IndexTabsTest.settle(() -> "58.00元".equals(me.money_amount.getText().toString())));
        assertEquals("20.00", me.tv_user_center_today_earning.getText().toString());
    }

    @Test
    public void anAccountTheServerNoLongerKnowsIsLoggedOut() throws Exception {
        // Id 999 is never added to server.store, so the server has no record of this user.
        LocalServer.User gone = new LocalServer.User(999, "13900000999", "654321", "已注销");
        IndexActivity index = IndexTabsTest.open(gone);
        index.findViewById(R.id.index_rb_user_center).performClick();
        assertTrue(IndexTabsTest.settle(() -> App.getInstance().peekLoginInfo() == null));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Other activities may be queued before the login screen, so intents are drained until the
        // first one whose target is LoginActivity.
        while (next != null && !LoginActivity.class.getName().equals(next.getComponent().getClassName())) {
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertNull(App.getInstance().peekLoginInfo());

        // Back from the login screen, the user switches tabs and returns to the me tab.
        index.findViewById(R.id.index_rb_index).performClick();
        // Tab switches hide the fragment and keep the same instance, which is why isHidden is read
        // on index.userCenterFragment.
        assertTrue(IndexTabsTest.settle(() -> index.userCenterFragment.isHidden()));
        index.findViewById(R.id.index_rb_user_center).performClick();
        assertTrue(IndexTabsTest.settle(() -> !index.userCenterFragment.isHidden()));
        // Returning to the tab does not bring back the cleared login.
        assertNull(App.getInstance().peekLoginInfo());
    }
}
