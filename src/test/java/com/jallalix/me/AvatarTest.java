/*
 * Robolectric test of changing the avatar on SettingHeadActivity against a fresh LocalServer, with
 * the camera and storage permissions granted up front. The test stands in for the camera and the
 * album: it writes PNG files where the started intents point, then answers the screen with
 * receiveResult. Progress is measured on three sides at once: the server's stored head path and
 * upload, the activity's result code, and the session's head URL. A cancelled shot comes first,
 * then a camera photo, then an album pick that has to replace it.
 */
package com.jallalix.me;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;

import app.cache.UserSession;

import com.jallalix.me.module.user.SettingHeadActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.rules.TestRule;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import server.LocalServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Change the avatar with a photo from the camera or the album. */
@RunWith(RobolectricTestRunner.class)
public class AvatarTest {
    /**
     * A new server per test; its user record and uploads show what the screen sent.
     */
    private LocalServer server;
    private LocalServer.User user;

    @Rule
    public final TestRule clock = BankCardRoute.clock();

    @Before
    public void startServer() {
        server = LocalServer.start();
        user = server.store.userByPhone(LocalServer.DEMO_PHONE);
        SecurityRoute.forgetLogin();
        // Both permissions are granted on the application before the screen is built.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** A real PNG picture, as the camera or the album would hand it over. */
    private static void writeImage(File file, java.awt.Color color) throws Exception {
        // A 300x200 image filled with one colour, so the camera picture and the album picture
        // differ.
        BufferedImage image = new BufferedImage(300, 200, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(color);
        g.fillRect(0, 0, 300, 200);
        g.dispose();
        file.getParentFile().mkdirs();
        ImageIO.write(image, "png", file);
    }

    /** Waits for the head the server keeps to change from before, and for the screen to accept it. */
    private String waitForNewHead(SettingHeadActivity head, String before) throws Exception {
        // All three must hold together: the server path changed from before, the activity set
        // result code 200, and the session head equals the server url plus that path.
        assertTrue(Launch.waitUntil(() -> user.head != null && !user.head.equals(before)
                && shadowOf((Activity) head).getResultCode() == 200
                && (server.url + user.head).equals(UserSession.getInstance().getUserInfo().getHead())));
        // The uploaded file must exist on the server under the head path.
        assertNotNull(server.uploads.file(user.head));
        return user.head;
    }

    @Test
    public void photoFromTheCameraThenFromTheAlbumBecomesTheHead() throws Exception {
        SecurityRoute.logIn(LocalServer.DEMO_PHONE, LocalServer.DEMO_PASSWORD);
        SettingHeadActivity head = Robolectric.buildActivity(SettingHeadActivity.class).setup().get();
        ShadowActivity shadow = shadowOf((Activity) head);

        // A photo the user does not take uploads nothing.
        head.setting_head_take_photo_upload.performClick();
        // Answering RESULT_CANCELED with no data must leave the loading dialog closed, which shows
        // no upload started.
        ShadowActivity.IntentForResult cancelled = shadow.getNextStartedActivityForResult();
        shadow.receiveResult(cancelled.intent, Activity.RESULT_CANCELED, null);
        assertFalse(head.loading.dialog.isShowing());

        head.setting_head_take_photo_upload.performClick();
        ShadowActivity.IntentForResult camera = shadow.getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // The photo is written to the file named by the capture intent's EXTRA_OUTPUT, where the
        // screen expects the camera to put it.
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        writeImage(new File(output.getPath()), java.awt.Color.RED);
        // The result intent is empty because the picture is already in the output file.
        shadow.receiveResult(camera.intent, Activity.RESULT_OK, new Intent());
        // With before set to null, any head that appears counts.
        String first = waitForNewHead(head, null);
        // The uploaded picture is loaded from the server into the head view.
        assertTrue(Launch.waitUntil(() -> head.setting_head_civ.getDrawable() != null));
        // The first drawable is kept so the album step can prove the view changed.
        Drawable firstShown = head.setting_head_civ.getDrawable();

        head.setting_head_local_upload.performClick();
        ShadowActivity.IntentForResult album = shadow.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, album.intent.getAction());
        // The album picture lives in the app's cache directory and is handed back as a file Uri in
        // the result data.
        File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), "album/blue.png");
        writeImage(picked, java.awt.Color.BLUE);
        shadow.receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        // The new head has to differ from the camera one.
        waitForNewHead(head, first);
        // A new drawable object must replace the one loaded for the first head.
        assertTrue(Launch.waitUntil(() -> head.setting_head_civ.getDrawable() != null
                && head.setting_head_civ.getDrawable() != firstShown));
    }
}
