/*
 * Rates a finished repair order: it plants a status-5 order with one material, opens it from the
 * order list and reaches the rating screen through the row's cellorder view. Submitting is checked
 * to require stars first and then text, with the order unchanged while either is missing. A photo
 * is then picked from the album by feeding back a generated PNG file. After submitting, the
 * server's order holds status 9, the stars, the text and one uploaded image, and a refreshed list
 * shows the new status.
 */
package com.jallalix.me;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.jallalix.anew.activity.Evaluate;
import com.jallalix.anew.activity.IndexActivity;
import com.jallalix.anew.activity.MayunOrder;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import server.LocalServer;
import server.RepairRoutes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Rate a finished repair order with stars, text and a photo (Evaluate). */
@RunWith(RobolectricTestRunner.class)
public class RepairRatingTest {
    private LocalServer server;
    private LocalServer.User user;

    @Rule
    public final TestRule clock = BankCardRoute.clock();

    @Before
    public void startServer() {
        // A new server before every test, so the planted order is the only one in the list.
        server = LocalServer.start();
        user = server.store.userByPhone(LocalServer.DEMO_PHONE);
        MeRoute.forgetLogin();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private static boolean toast(String text) throws InterruptedException {
        // Polls until the newest toast shows exactly this text; the callers assert the result.
        return Launch.waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aRatingNeedsStarsAndTextAndFinishesTheOrderWithItsPhoto() throws Exception {
        RepairRoutes.RepairOrder done = RepairRoute.order(server, user, 1011, 5);
        // The material map uses the keys the server sends for a material. The rating screen turns
        // name, price and count into the line "电容 35.0元  X 1" checked below.
        done.materials.add(new java.util.LinkedHashMap<String, Object>() {{
            put("materialId", 2);
            put("materialName", "电容");
            put("materialNum", 1);
            put("materialPrice", 35.0);
        }});
        IndexActivity index = MeRoute.meTab(LocalServer.DEMO_PHONE, LocalServer.DEMO_PASSWORD);
        index.findViewById(R.id.mayun_order).performClick();
        MayunOrder list = RepairRoute.next(MayunOrder.class);
        assertTrue(Launch.waitUntil(() -> list.mlistdata.size() == 1));
        View row = list.mAdapter.getView(0, null, list.listview);
        row.findViewById(R.id.cellorder).performClick();
        Evaluate rate = RepairRoute.next(Evaluate.class);
        assertTrue(Launch.waitUntil(() -> "电容 35.0元  X 1".equals(rate.projectDetail.getText().toString())));

        // The first check is the star rating; only once a star is chosen does the missing text get
        // reported.
        rate.btnSubmit.performClick();
        assertTrue(toast("请选择评价星级"));
        rate.four.performClick();
        rate.btnSubmit.performClick();
        assertTrue(toast("请输入评论内容"));
        // Both failed submits leave the order at status 5, so neither one reached the server.
        assertEquals(5, done.status);

        // A photo from the album.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The last cell of the photo grid, at addMaps.size() - 1, is the add cell that opens the
        // photo source dialog.
        RepairRoute.tapRow(rate.addgridview, rate.addMaps.size() - 1);
        assertTrue(rate.dialog.isShowing());
        rate.dialog.findViewById(R.id.btn_gallery).performClick();
        // Choosing the gallery starts an ACTION_PICK request for a result, which is answered below
        // by hand.
        ShadowActivity.IntentForResult album = shadowOf((Activity) rate).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, album.intent.getAction());
        // Writes a 200x150 green PNG into an album folder of the cache directory to stand as the
        // picked photo. mkdirs runs first because ImageIO.write does not create missing folders.
        File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), "album/fixed.png");
        BufferedImage image = new BufferedImage(200, 150, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.GREEN);
        g.fillRect(0, 0, 200, 150);
        g.dispose();
        picked.getParentFile().mkdirs();
        ImageIO.write(image, "png", picked);
        // Returns the file's URI as the pick result; the screen then holds one file path to
        // upload.
        shadowOf((Activity) rate).receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        assertEquals(1, rate.filepath.size());

        rate.editView.setText("师傅很专业，准时上门");
        rate.btnSubmit.performClick();
        assertTrue(toast("评价成功"));
        assertTrue(Launch.waitUntil(rate::isFinishing));
        // Status 9 marks the order finished. Four stars come from the fourth star tapped earlier.
        assertEquals(9, done.status);
        assertEquals(4, done.commentStars);
        assertEquals("师傅很专业，准时上门", done.commentText);
        // commentImages is a comma-separated list with one entry, and the server can find the
        // uploaded photo under that name.
        assertEquals(1, done.commentImages.split(",").length);
        assertNotNull(server.repair.photo(done.commentImages));

        // The list, told to refresh, shows the order finished.
        list.onBGARefreshLayoutBeginRefreshing(list.lv);
        assertTrue(Launch.waitUntil(() -> list.mlistdata.size() == 1 && list.mlistdata.get(0).getOrderStatus() == 9));
    }
}
