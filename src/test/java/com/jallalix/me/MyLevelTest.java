/*
 * Exercises the level and promotion centre under Robolectric with a fresh local server and no
 * cached login. openCentre reaches the centre from the me tab and waits for its four offers and
 * its data to load, and tap clicks one offer's row. The first test checks which offers are refused
 * and which open their pages; the second seeds a two-tier referral tree on the server and reads
 * both tiers of the promotion records.
 */
package com.jallalix.me;

import android.content.Intent;

import com.jallalix.anew.activity.MyGeneralize;
import com.jallalix.anew.activity.ShareBenefit;
import com.jallalix.anew.fragment.ShareFragment;
import com.jallalix.me.module.common.activity.WebActivity;
import com.jallalix.me.module.generalize.GeneralizeShareActivity;
import com.jallalix.me.module.product.activity.ProductDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import server.LocalServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** My level and the promotion centre (MyGeneralize) with its promotion records (ShareBenefit). */
@RunWith(RobolectricTestRunner.class)
public class MyLevelTest {
    /**
     * Started in startServer after nothing, stopped in stopServer; forgetLogin then makes each
     * test's login start from scratch.
     */
    private LocalServer server;

    @Rule
    public final TestRule clock = BankCardRoute.clock();

    @Before
    public void startServer() {
        server = LocalServer.start();
        MeRoute.forgetLogin();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Both the adapter count and dataBean are awaited, because the offers and the user's data load
     * separately and taps need both.
     */
    static MyGeneralize openCentre(String phone) throws Exception {
        PromoteRoute.meTab(phone).findViewById(R.id.tv_user_center_level).performClick();
        MyGeneralize centre = (MyGeneralize) MeRoute.next();
        assertTrue(IndexTabsTest.settle(() -> centre.shopMallListAdapter.getCount() == 4 && centre.dataBean != null));
        return centre;
    }

    /**
     * Builds the row view for a position and clicks it; the listener sits on the row view, so no
     * ListView item click is needed.
     */
    static void tap(MyGeneralize centre, int position) {
        centre.shopMallListAdapter.getView(position, null, centre.mlv_shop_mall).performClick();
    }

    @Test
    public void centreShowsLevelsAndOffersOnlyHigherOnes() throws Exception {
        MyGeneralize centre = openCentre(LocalServer.DEMO_PHONE);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < centre.shopMallListAdapter.getCount(); i++) {
            titles.add(centre.shopMallListAdapter.getItem(i).getTitle());
        }
        // Four offers in this fixed order; position 0 is the promoter level the demo user already
        // holds.
        assertEquals(Arrays.asList("推广商", "代理商", "合伙人", "降低费率"), titles);

        // The demo user is a promoter already (rank 4): buying it again is refused.
        tap(centre, 0);
        assertTrue(MeRoute.prompt() != null);
        assertTrue(SecurityRoute.latestDialogTexts(), SecurityRoute.latestDialogTexts().contains("您已经是推官了，如需升级，请联系客服"));
        // Refusal shows only a prompt; no screen is started.
        assertTrue(SecurityRoute.noneStarted());
        MeRoute.prompt().dismiss();

        // The agent level is above it: its product page opens.
        tap(centre, 1);
        Intent detail = SecurityRoute.nextIntent();
        assertEquals(ProductDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The agent offer opens the product page with type 5 in its extras.
        assertEquals(5, detail.getIntExtra("type", -1));

        // My QR code and the register-for-others page.
        centre.code.performClick();
        assertEquals(GeneralizeShareActivity.class.getName(), SecurityRoute.nextIntent().getComponent().getClassName());
        centre.register.performClick();
        Intent web = SecurityRoute.nextIntent();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        // The demo user's phone number is the invite code shown on the register-for-others page.
        assertTrue(PromoteRoute.page(web.getStringExtra("absoluteURL")).contains("邀请码: " + LocalServer.DEMO_PHONE));
    }

    @Test
    public void promotionRecordsListEachTierOfReferees() throws Exception {
        // Two users are invited directly by the demo user, and a third by the first, which makes
        // it a second-tier referee of the demo user.
        LocalServer.User a = PromoteRoute.invite(server, "13900000021", LocalServer.DEMO_PHONE);
        PromoteRoute.invite(server, "13900000022", LocalServer.DEMO_PHONE);
        LocalServer.User c = PromoteRoute.invite(server, "13900000023", a.phone);
        // Only this first-tier referee is verified and named, so only its row shows a full name.
        a.realAuth = 1;
        a.userName = "王五";
        // The paid order of the second-tier user is what its record row reports as earned.
        PromoteRoute.paidOrder(server, c, 401);

        MyGeneralize centre = openCentre(LocalServer.DEMO_PHONE);
        centre.navigationbar.getRightTextView().performClick();
        ShareBenefit records = (ShareBenefit) MeRoute.next();
        ShareFragment first = records.fragments.get(0);
        assertTrue(IndexTabsTest.settle(() -> first.adapter != null && first.adapter.getCount() == 2));
        assertEquals("已推荐2人", first.test.getText().toString());
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < first.adapter.getCount(); i++) {
            rows.add(String.join(" ", WalletRoute.texts(first.adapter.getView(i, null, null))));
        }
        // The second invitee is row 0 and the first is row 1, so rows do not follow invite order
        // here.
        assertTrue(rows.toString(), rows.get(0).contains("13900000022"));
        // The first tier shows a verified referee's full name.
        assertTrue(rows.toString(), rows.get(1).contains("王五") && rows.get(1).contains("13900000021"));

        // The second tier: the referee's referee, with what its order brought (5% of 199.00).
        records.tab.getTabAt(1).select();
        ShareFragment second = records.fragments.get(1);
        assertTrue(IndexTabsTest.settle(() -> second.adapter != null && second.adapter.getCount() == 1));
        String row = String.join(" ", WalletRoute.texts(second.adapter.getView(0, null, null)));
        // 5% of 199.00 is 9.95, the amount the second-tier row must show.
        assertTrue(row, row.contains("13900000023") && row.contains("9.95") && row.contains("推官"));
    }
}
