/*
 * Robolectric tests for applying for a POS terminal, from the merchant hub BusInfoActivity to
 * POSActivity, against an in-process LocalServer with a merchant user. tapPos logs in, opens the
 * hub and taps its grid item. pickPhoto plays the album's part by answering the pick intent with a
 * local file. The first test walks the form's checks in order (photos, then address), compares the
 * uploaded bytes, and reopens the form to see it read-only. The second shows that the hub refuses
 * the form without a settlement card.
 */
package com.jallalix.me;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.jallalix.anew.activity.POSActivity;
import com.jallalix.me.module.mallact.BusInfoActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.rules.TestRule;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.awt.Color;
import java.io.File;

import server.BankCardRoutes;
import server.LocalServer;
import server.MerchantRoutes;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Apply for a POS terminal from the merchant hub with the settlement card's photos and an address. */
@RunWith(RobolectricTestRunner.class)
public class PosApplyTest {
    private LocalServer server;
    private LocalServer.User user;

    @Rule
    public final TestRule clock = BankCardRoute.clock();

    @Before
    public void startServer() {
        server = LocalServer.start();
        user = MerchantRoute.merchant(server);
        SecurityRoute.forgetLogin();
        // The storage permission is granted on the application for the whole test, before any
        // screen opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Logs in, opens the hub and taps its POS item (the last of the grid). */
    private BusInfoActivity tapPos() throws Exception {
        MerchantRoute.logIn();
        BusInfoActivity hub = MerchantRoute.open(BusInfoActivity.class);
        // Item 9 is tapped with a row view built by getView; position and id are both 9.
        hub.gvinfo.performItemClick(hub.gvinfo.getAdapter().getView(9, null, hub.gvinfo), 9, 9);
        return hub;
    }

    /** Picks a photo of the card side from the album, as the album answers the screen. */
    private static void pickPhoto(POSActivity pos, View side, File picture) throws Exception {
        // Tapping a card side opens a chooser dialog whose gallery button starts an ACTION_PICK
        // for a result.
        side.performClick();
        assertTrue(pos.dialog.isShowing());
        pos.dialog.findViewById(R.id.btn_gallery).performClick();
        ShadowActivity.IntentForResult album = shadowOf(pos).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, album.intent.getAction());
        // The result is delivered directly with RESULT_OK and the file's URI as the data.
        shadowOf(pos).receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
    }

    @Test
    public void applicationSendsBothCardPhotosAndTheAddress() throws Exception {
        String cardNo = WalletRoute.CARD_NO;
        // A debit card bound with the user's phone becomes the settlement card the form reads;
        // without it the hub shows the refusal tested below.
        server.bankCards.bind(user, BankCardRoutes.DEBIT, server.bankCards.bankOf(cardNo), cardNo, user.phone);
        tapPos();
        POSActivity pos = (POSActivity) MeRoute.next();
        // The fallback of true makes the check fail if the extra is missing, not only if it is
        // true.
        assertFalse(pos.getIntent().getBooleanExtra("isbusiness", true));
        // The card details arrive from the server, so the test waits until the card number is
        // filled in.
        assertTrue(Launch.waitUntil(() -> cardNo.contentEquals(pos.banknum.getText())));
        assertEquals(BankCardRoute.NAME, pos.name.getText().toString());
        assertEquals(LocalServer.DEMO_PHONE, pos.phonenum.getText().toString());
        assertEquals("招商银行", pos.bank.getText().toString());

        pos.tvNext.performClick();
        // With no photos, the toast asks for them before the address is checked.
        assertEquals("请选择上传照片", ShadowToast.getTextOfLatestToast());
        File dir = RuntimeEnvironment.getApplication().getCacheDir();
        // The two pictures have different colours, so a swap of face and back would change the
        // bytes compared below.
        pickPhoto(pos, pos.bankSelect1, AuthRoute.pictureFile(new File(dir, "face.jpg"), Color.RED));
        pickPhoto(pos, pos.bankSelect2, AuthRoute.pictureFile(new File(dir, "back.jpg"), Color.BLUE));
        pos.tvNext.performClick();
        assertEquals("请输入地址", ShadowToast.getTextOfLatestToast());

        pos.address.setText("北京市东城区东直门内大街1号");
        pos.tvNext.performClick();
        assertTrue(Launch.waitUntil(pos::isFinishing));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        MerchantRoutes.PosApplication application = server.merchant.posApplication(user);
        assertEquals("北京市东城区东直门内大街1号", application.address);
        // Each local file must match, byte for byte, the upload the server stored under the
        // application's matching field.
        assertArrayEquals(java.nio.file.Files.readAllBytes(new File(dir, "face.jpg").toPath()), server.uploads.file(application.cardFace));
        assertArrayEquals(java.nio.file.Files.readAllBytes(new File(dir, "back.jpg").toPath()), server.uploads.file(application.cardBack));

        // Once applied, the form shows the application and cannot be sent again.
        POSActivity again = MerchantRoute.open(POSActivity.class);
        // On reopening, the next button is hidden and the stored address shows in a field that
        // cannot take focus.
        assertTrue(Launch.waitUntil(() -> again.tvNext.getVisibility() == View.GONE));
        assertEquals("北京市东城区东直门内大街1号", again.address.getText().toString());
        assertFalse(again.address.isFocusable());
    }

    @Test
    public void posNeedsASettlementCard() throws Exception {
        BusInfoActivity hub = tapPos();
        // The dialog texts double as the assertion message; no screen starts, nothing is stored
        // and the hub stays open.
        assertTrue(SecurityRoute.latestDialogTexts(), SecurityRoute.latestDialogTexts().contains("未提交结算卡资料"));
        assertTrue(SecurityRoute.noneStarted());
        assertNull(server.merchant.posApplication(user));
        assertFalse(hub.isFinishing());
    }
}
