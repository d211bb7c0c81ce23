/*
 * Robolectric tests that walk the merchant hub's grid into the advert screens, against a
 * LocalServer started before each test and stopped after it. Setup makes a merchant user and
 * forgets any stored login, so each test logs in through tapHubItem and then goes hub, advert
 * list, submit form, checking both the screens and what the server recorded. tapAdvert builds and
 * binds one RecyclerView row by hand so that a click can be sent without a layout pass. The first
 * test covers the card advert list, its share link, ID validation and the saved applicant. The
 * second shows the custom advert form refused at rank 3 and accepted at rank 4.
 */
package com.jallalix.me;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import app.adapter2.BusinessAdapter;

import com.jallalix.me.module.advert.AdvertActivity;
import com.jallalix.me.module.advert.CustomAdvertActivity;
import com.jallalix.me.module.common.activity.CustomSubmitInfoActivity;
import com.jallalix.me.module.common.activity.SubmitUserInfoActivity;
import com.jallalix.me.module.common.activity.WebActivity;
import com.jallalix.me.module.mallact.BusInfoActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.LocalServer;
import server.MerchantRoutes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Credit-card and loan adverts from the merchant hub, and the applicant's details sent from one. */
@RunWith(RobolectricTestRunner.class)
public class CardAdvertTest {
    /**
     * Shared by both tests: the share URL, the account rank and the recorded applicants are all
     * read back from it.
     */
    private LocalServer server;
    /**
     * The merchant's server record; its id goes into the expected share URL.
     */
    private LocalServer.User user;

    @Rule
    public final TestRule clock = BankCardRoute.clock();

    @Before
    public void startServer() throws Exception {
        server = LocalServer.start();
        user = MerchantRoute.merchant(server);
        // Called after the merchant is made so each test starts logged out; tapHubItem logs in
        // again.
        SecurityRoute.forgetLogin();
    }

    @After
    public void stopServer() {
        // Pairs with start() in startServer, so each test works on its own server.
        server.stop();
    }

    /** Logs in and taps the hub's grid item at position. */
    private BusInfoActivity tapHubItem(int position) throws Exception {
        MerchantRoute.logIn();
        BusInfoActivity hub = MerchantRoute.open(BusInfoActivity.class);
        // performItemClick needs a view, and the grid has had no layout pass, so the adapter is
        // asked for one directly; the position is passed as the id too.
        hub.gvinfo.performItemClick(hub.gvinfo.getAdapter().getView(position, null, hub.gvinfo), position, position);
        return hub;
    }

    /** Taps the advert at position of the list. */
    private static void tapAdvert(BusinessAdapter adverts, RecyclerView list, int position) {
        // Creating the holder for the view type of that very position, then binding it, gives a
        // row whose click acts on the item at that position.
        RecyclerView.ViewHolder row = adverts.createViewHolder(list, adverts.getItemViewType(position));
        // bindViewHolder takes the adapter's own holder type, hence the cast of the generic
        // holder.
        adverts.bindViewHolder((app.adapter3.RecyclerViewHolder) row, position);
        row.itemView.performClick();
    }

    @Test
    public void applicantIsSentFromACardAdvertAndItsPageOpens() throws Exception {
        // Grid item 0 leads to the card adverts, as the title check below shows.
        tapHubItem(0);
        AdvertActivity adverts = (AdvertActivity) MeRoute.next();
        assertEquals("我要办卡", adverts.navigationbar.getTitleTextView().getText().toString());
        // The list loads asynchronously, so the test polls until both adverts are in.
        assertTrue(Launch.waitUntil(() -> adverts.advertListAdapter.getItemCount() == 2));
        // The second advert's id, 102, is the one the tap at position 1 and the page URL further
        // down depend on.
        assertEquals(102L, (long) adverts.advertListAdapter.getItems().get(1).getId());

        adverts.navigationbar.getRightTextView().performClick();
        Intent share = SecurityRoute.nextIntent();
        assertEquals(WebActivity.class.getName(), share.getComponent().getClassName());
        // Built from the server base URL, the merchant's id and type=1.
        assertEquals(server.url + "loancard/share?userId=" + user.id + "&type=1", share.getStringExtra("absoluteURL"));

        tapAdvert(adverts.advertListAdapter, adverts.refresh_ptr_mpfl.recyclerView, 1);
        SubmitUserInfoActivity form = (SubmitUserInfoActivity) MeRoute.next();
        // The form comes prefilled with the account's name, ID number and phone.
        assertEquals(BankCardRoute.NAME, form.save_application_et_name.getText().toString());
        assertEquals(BankCardRoute.CERT_ID, form.save_application_et_identity.getText().toString());
        assertEquals(LocalServer.DEMO_PHONE, form.save_application_et_phone.getText().toString());

        // A too-short ID number: the error shows in the loading dialog, no screen opens and no
        // applicant is stored.
        form.save_application_et_identity.setText("1101011990");
        form.save_application_tv_next.performClick();
        assertTrue(Launch.waitUntil(() -> "请输入正确的身份证号".contentEquals(form.loading.loadingText.getText())));
        assertTrue(SecurityRoute.noneStarted());
        assertTrue(server.merchant.applicants().isEmpty());

        // The dialog is dismissed so the next click is handled by the form.
        form.loading.dialog.dismiss();
        form.save_application_et_identity.setText(BankCardRoute.CERT_ID);
        // A phone other than the prefilled one, so the saved applicant shows the edited value is
        // what gets sent.
        form.save_application_et_phone.setText("13912345678");
        form.save_application_tv_next.performClick();
        Intent page = SecurityRoute.nextIntent();
        assertEquals(server.url + "advert/page?id=102", page.getStringExtra("absoluteURL"));
        // A good submit closes the form as well as opening the advert's page.
        assertTrue(form.isFinishing());
        // Index 0 is the only applicant, made by this submit.
        MerchantRoutes.Applicant applicant = server.merchant.applicants().get(0);
        assertEquals(102L, applicant.advertId);
        assertEquals(BankCardRoute.NAME, applicant.name);
        assertEquals("13912345678", applicant.phone);
    }

    @Test
    public void customAdvertNeedsRankFour() throws Exception {
        // The rank is set on the server account before login; hub item 3 leads to the custom
        // adverts.
        server.index.account(user.id).rank = 3;
        tapHubItem(3);
        CustomAdvertActivity adverts = (CustomAdvertActivity) MeRoute.next();
        assertTrue(Launch.waitUntil(() -> adverts.advertListAdapter.getItemCount() == 2));
        tapAdvert(adverts.advertListAdapter, adverts.refresh_ptr_mpfl.recyclerView, 0);
        CustomSubmitInfoActivity form = (CustomSubmitInfoActivity) MeRoute.next();

        form.save_application_tv_next.performClick();
        // At rank 3 the openct message is shown, and nothing opens or is stored.
        assertTrue(Launch.waitUntil(() -> SecurityRoute.latestDialogTexts().contains(form.getString(R.string.openct))));
        assertTrue(SecurityRoute.noneStarted());
        assertTrue(server.merchant.applicants().isEmpty());

        // The same open form now succeeds once the server's rank is 4, so the rank counts at the
        // moment of submission, not when the form opened.
        server.index.account(user.id).rank = 4;
        form.save_application_tv_next.performClick();
        Intent page = SecurityRoute.nextIntent();
        assertEquals(server.url + "advert/page?id=301", page.getStringExtra("absoluteURL"));
        assertEquals(301L, server.merchant.applicants().get(0).advertId);
    }
}
