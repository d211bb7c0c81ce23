/*
 * Exercises the share tab of the index screen against LocalServer. shareTab logs a user in, opens
 * the tab and waits until its list holds four entries; tap then clicks an entry by building its
 * row view from the adapter. The tests check the QR poster screen (its share link carrying the
 * user's invitation code, saving with and without storage permission, and the share dialog). They
 * also check the web entries, whose URLs are fetched from the server with PromoteRoute.page, and
 * the fund page code, which depends on the user's level.
 */
package com.jallalix.me;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.ListView;

import com.jallalix.anew.activity.IndexActivity;
import com.jallalix.me.module.common.activity.WebActivity;
import com.jallalix.me.module.generalize.GeneralizeShareActivity;
import com.jallalix.me.module.index.fragment.ShareFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.dialog.ShareDialog;

import server.LocalServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The share tab's entries, my QR poster saved and shared, the promotion fund page. */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {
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
     * The demo phone logs in with the demo password and any other phone with 654321. Afterwards
     * the application's queue of started activities is emptied, so the next started activity a
     * test reads comes from its own tap.
     */
    private ShareFragment shareTab(String phone) throws Exception {
        IndexActivity index = MeRoute.logIn(phone, LocalServer.DEMO_PHONE.equals(phone) ? LocalServer.DEMO_PASSWORD : "654321");
        index.findViewById(R.id.index_rb_share).performClick();
        // settle waits for the fragment, its adapter and all four entries; a tap made earlier
        // would find no row.
        assertTrue(IndexTabsTest.settle(() -> index.shareFragment != null && index.shareFragment.shareListAdapter != null
                && index.shareFragment.shareListAdapter.getCount() == 4));
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            Thread.yield();
        }
        return index.shareFragment;
    }

    /**
     * Builds the row view at position with no recycled view and clicks it, which reaches the row's
     * click handling without laying out the list.
     */
    private static void tap(ShareFragment share, int position) {
        ListView list = share.refresh_ptr_plvl.getListview();
        share.shareListAdapter.getView(position, null, list).performClick();
    }

    @Test
    public void myQrPosterIsLoadedSavedAndShared() throws Exception {
        // The permission is granted before the screen opens, so the save in this test goes
        // straight through.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShareFragment share = shareTab(LocalServer.DEMO_PHONE);
        // Entry 1 is confirmed as the QR poster entry by its title before it is tapped.
        assertEquals("我的专属二维码", share.shareListAdapter.getItem(1).getTitle());
        tap(share, 1);
        GeneralizeShareActivity poster = (GeneralizeShareActivity) MeRoute.next();
        // Expected share link: the server's register page with the demo phone as the reCode
        // parameter.
        String link = server.url + "share/register.htm?reCode=" + LocalServer.DEMO_PHONE;
        // Waits because the share URL arrives from the server after the screen opens.
        assertTrue(Launch.waitUntil(() -> link.equals(poster.DjShareUrl)));
        String tip = poster.generalize_share_tv_tip.getText().toString();
        assertTrue(tip, tip.contains(LocalServer.DEMO_NAME) && tip.contains(LocalServer.DEMO_PHONE));
        // The link the poster shares is the register page with the user's invitation code.
        assertTrue(PromoteRoute.page(link).contains("邀请码: " + LocalServer.DEMO_PHONE));

        // The navigation bar's right text saves the poster, and a toast confirms the save.
        poster.navigationbar.getRightTextView().performClick();
        assertEquals("图片已保存到相册", ShadowToast.getTextOfLatestToast());

        poster.generalize_share_tv_share.performClick();
        // The share dialog must carry the same link, and choosing WeChat closes it.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ShareDialog && dialog.isShowing());
        assertEquals(link, ((ShareDialog) dialog).targetUrl);
        ((ShareDialog) dialog).wechatView.performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void webEntriesOpenTheirPagesAndTheFundItsStatus() throws Exception {
        ShareFragment share = shareTab(LocalServer.DEMO_PHONE);
        // Opening an account for others: the register page with the user's invitation code.
        tap(share, 0);
        assertTrue(PromoteRoute.page(SecurityRoute.nextIntent().getStringExtra("absoluteURL")).contains("邀请码: " + LocalServer.DEMO_PHONE));
        // The page for entry 2 must contain the loancard share path with userId=1.
        tap(share, 2);
        assertTrue(PromoteRoute.page(SecurityRoute.nextIntent().getStringExtra("absoluteURL")).contains("loancard/share?userId=1"));

        // The demo user is a promoter (rank 4): the fund page opens with code 2.
        tap(share, 3);
        Intent page = SecurityRoute.nextIntent();
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        String url = page.getStringExtra("absoluteURL");
        // The fund entry opens WebActivity on share/fund.htm with the code as the last query
        // parameter, and the server's page text differs by code.
        assertTrue(url, url.endsWith("?code=2") && url.contains("share/fund.htm"));
        assertTrue(PromoteRoute.page(url).contains("推广基金已开通"));

        // A user without the level gets code 0.
        PromoteRoute.invite(server, "13900000011", LocalServer.DEMO_PHONE);
        MeRoute.forgetLogin();
        ShareFragment other = shareTab("13900000011");
        tap(other, 3);
        String otherUrl = SecurityRoute.nextIntent().getStringExtra("absoluteURL");
        assertTrue(otherUrl, otherUrl.endsWith("?code=0") && otherUrl.contains("share/fund.htm"));
        assertTrue(PromoteRoute.page(otherUrl).contains("您还未开通推广基金"));
    }

    @Test
    public void savingThePosterWithoutStoragePermissionSavesNothing() throws Exception {
        // With the permission denied, the test delivers the result itself by calling
        // onRequestPermissionsResult with code 13 and a denied grant, because Robolectric shows no
        // system prompt.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShareFragment share = shareTab(LocalServer.DEMO_PHONE);
        tap(share, 1);
        GeneralizeShareActivity poster = (GeneralizeShareActivity) MeRoute.next();
        poster.navigationbar.getRightTextView().performClick();
        poster.onRequestPermissionsResult(13, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_DENIED});
        // The latest dialog must carry the cannot-save message, and the latest toast must not be
        // the saved message.
        assertTrue(SecurityRoute.latestDialogTexts(), SecurityRoute.latestDialogTexts().contains("无法保存至相册"));
        assertTrue(!"图片已保存到相册".equals(ShadowToast.getTextOfLatestToast()));
    }
}
