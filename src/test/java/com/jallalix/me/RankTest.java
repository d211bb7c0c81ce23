/*
 * Checks the ranking screens and the referral list search against a local server with a two-level
 * invitation tree. Setup registers a and b under the demo user and three users under a, and marks
 * only a as verified with a name. The first test opens the ranking from the "me" tab and compares
 * the rows of its total and verified tabs. The second opens the promotion centre, goes to the
 * referral records and filters them by part of a phone number. Both wait for adapters with
 * IndexTabsTest.settle before reading row texts.
 */
package com.jallalix.me;

import android.view.View;

import com.jallalix.anew.activity.IndexActivity;
import com.jallalix.anew.activity.MyGeneralize;
import com.jallalix.anew.activity.RankLayPage;
import com.jallalix.anew.activity.ShareBenefit;
import com.jallalix.anew.fragment.ShareFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import server.LocalServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The ranking list (RankLayPage, RankFragment) and searching the referral list. */
@RunWith(RobolectricTestRunner.class)
public class RankTest {
    private LocalServer server;

    @Rule
    public final TestRule clock = BankCardRoute.clock();

    @Before
    public void startServer() throws Exception {
        server = LocalServer.start();
        MeRoute.forgetLogin();
        // The demo user invited a (verified) and b; a invited c, d and e (none verified).
        LocalServer.User a = PromoteRoute.invite(server, "13900000051", LocalServer.DEMO_PHONE);
        PromoteRoute.invite(server, "13900000052", LocalServer.DEMO_PHONE);
        // Only a is verified, which decides the verified-referee counts below.
        a.realAuth = 1;
        a.userName = "王五";
        // a invites three users, more than the demo user's two, which sets the ranking order.
        for (String phone : new String[]{"13900000053", "13900000054", "13900000055"}) {
            PromoteRoute.invite(server, phone, a.phone);
        }
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void rankingOrdersByInvitedAndByVerifiedUsers() throws Exception {
        IndexActivity index = PromoteRoute.meTab(LocalServer.DEMO_PHONE);
        // The ranking entry on the "me" tab is waited for until it shows, since it may appear only
        // after the tab has loaded.
        assertTrue(IndexTabsTest.settle(() -> index.userCenterFragment.ranktext.getVisibility() == View.VISIBLE));
        index.userCenterFragment.ranktext.performClick();
        RankLayPage rank = (RankLayPage) MeRoute.next();
        assertTrue(IndexTabsTest.settle(() -> rank.totalFragment.billRecordPinnedListAdapter.getItemCount() == 2));
        List<String> rows = PromoteRoute.recyclerRows(rank.totalFragment.billRecordPinnedListAdapter,
                rank.totalFragment.refresh_ptr_mpfl.recyclerView);
        // a ranks first with 3 invited and none of them verified.
        assertTrue(rows.toString(), rows.get(0).contains("王五") && rows.get(0).contains("3人") && rows.get(0).contains("0人"));
        // The demo user follows with 2 invited (a and b), of whom 1, a, is verified.
        assertTrue(rows.toString(), rows.get(1).contains(LocalServer.DEMO_NAME) && rows.get(1).contains("2人") && rows.get(1).contains("1人"));

        // By verified referees only the demo user counts.
        rank.rbAuth.performClick();
        // The verified tab's fragment and adapter may not exist until the tab is chosen, hence the
        // null checks in the wait.
        assertTrue(IndexTabsTest.settle(() -> rank.authFragment != null && rank.authFragment.billRecordPinnedListAdapter != null
                && rank.authFragment.billRecordPinnedListAdapter.getItemCount() == 1));
        // Only the demo user has a verified referee, so its row is the only one.
        assertTrue(PromoteRoute.recyclerRows(rank.authFragment.billRecordPinnedListAdapter,
                rank.authFragment.refresh_ptr_mpfl.recyclerView).get(0).contains(LocalServer.DEMO_NAME));
    }

    @Test
    public void referralListSearchesByPhone() throws Exception {
        MyGeneralize centre = MyLevelTest.openCentre(LocalServer.DEMO_PHONE);
        centre.navigationbar.getRightTextView().performClick();
        ShareBenefit records = (ShareBenefit) MeRoute.next();
        ShareFragment first = records.fragments.get(0);
        // The first page lists the demo user's two direct referees, a and b.
        assertTrue(IndexTabsTest.settle(() -> first.adapter != null && first.adapter.getCount() == 2));
        records.editView.setText("0052");
        // "0052" occurs only in b's phone number, 13900000052.
        records.search.performClick();
        assertTrue(IndexTabsTest.settle(() -> first.adapter.getCount() == 1));
        assertTrue(String.join(" ", WalletRoute.texts(first.adapter.getView(0, null, null))).contains("13900000052"));
        // The header count follows the filtered list, not the two referees before the search.
        assertEquals("已推荐1人", first.test.getText().toString());
    }
}
