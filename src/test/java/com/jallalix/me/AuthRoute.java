package com.jallalix.me;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import app.cache.AreaRepository;
import app.common.ui.OcrCameraPictureCallback;
import app.dialog.AreaPickerDialog;
import app.dialog.MenuDialog;

import com.alibaba.fastjson.JSON;
import com.jallalix.anew.activity.IndexActivity;
import com.jallalix.me.module.auth.AuthCenterActivity;
import com.jallalix.me.module.common.activity.OCRCameraActivity;
import com.jallalix.me.util.GreenDaoUtil;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import javax.imageio.ImageIO;

import server.LocalServer;

import static org.robolectric.Shadows.shadowOf;

/** Shared steps of the verification tests: the auth centre, photos through the OCR camera, pickers. */
final class AuthRoute {
    private AuthRoute() {
    }

    /** The database of an earlier test's application is gone; the app opens its own on first use. */
    static void forgetDatabase() throws Exception {
        Field instance = GreenDaoUtil.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /** Logs in, shows the "me" tab (which stores the areas and industries) and opens the auth centre. */
    static AuthCenterActivity authCenter(String phone, String password) throws Exception {
        IndexActivity index = MeRoute.meTab(phone, password);
        Launch.waitUntil(() -> new AreaRepository().getCount() > 0);
        index.findViewById(R.id.rzcenter).performClick();
        AuthCenterActivity center = (AuthCenterActivity) MeRoute.next();
        Launch.waitUntil(() -> center.authListAdapter.getCount() > 0);
        return center;
    }

    /** Taps the auth-centre item at position. */
    static void tapItem(AuthCenterActivity center, int position) {
        center.authListAdapter.getView(position, null, center.gv_auth_item).performClick();
    }

    /** The latest dialog, once one shows. */
    static Dialog dialog() throws InterruptedException {
        Launch.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    /** A real JPEG picture of one colour, as a camera hands it over. */
    static byte[] jpeg(Color color) throws Exception {
        BufferedImage image = new BufferedImage(320, 200, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(color);
        g.fillRect(0, 0, 320, 200);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "jpg", out);
        return out.toByteArray();
    }

    /** Writes a picture file, as an album holds it. */
    static File pictureFile(File file, Color color) throws Exception {
        file.getParentFile().mkdirs();
        java.nio.file.Files.write(file.toPath(), jpeg(color));
        return file;
    }

    /**
     * Follows the OCR camera that host started for a result: takes a picture (the camera is a
     * device: the test hands over its bytes), and returns the camera's answer to host.
     */
    static void ocrPhoto(Activity host, Color color) throws Exception {
        ShadowActivity shadow = shadowOf(host);
        ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
        // The same start is also queued as a plain start: taken off too, it is answered here.
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (started == null || !OCRCameraActivity.class.getName().equals(started.intent.getComponent().getClassName())) {
            throw new AssertionError("no OCR camera started: " + (started == null ? null : started.intent));
        }
        OCRCameraActivity camera = Robolectric.buildActivity(OCRCameraActivity.class, started.intent).setup().get();
        camera.iv_takephoto.performClick();
        new OcrCameraPictureCallback(camera).onPictureTaken(camera.camera_view_ocr, jpeg(color));
        if (!Launch.waitUntil(camera::isFinishing)) {
            throw new AssertionError("the OCR camera did not return a picture");
        }
        shadow.receiveResult(started.intent, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
    }

    /** Opens the area picker with the view and takes its first province, city and district. */
    static void pickFirstArea(View opener) throws InterruptedException {
        opener.performClick();
        AreaPickerDialog picker = (AreaPickerDialog) dialog();
        picker.submitButton.performClick();
    }

    /** Chooses the item at position of the menu dialog that the view opens. */
    static void pickMenu(View opener, int position) throws InterruptedException {
        opener.performClick();
        MenuDialog menu = (MenuDialog) dialog();
        ListView list = (ListView) menu.findViewById(R.id.menu_dialog_mlv);
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    /** Clicks the view of the latest dialog. */
    static void clickInDialog(int id) throws InterruptedException {
        dialog().findViewById(id).performClick();
    }

    /** Posts to the local server as the app does (JSON body); the reply's data, or fails on a refusal. */
    static Object post(LocalServer server, String path, Map<String, Object> params) throws Exception {
        HttpURLConnection http = (HttpURLConnection) new URL(server.url + path).openConnection();
        http.setRequestMethod("POST");
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", "application/json; charset=utf-8");
        try (OutputStream out = http.getOutputStream()) {
            out.write(JSON.toJSONString(params).getBytes(StandardCharsets.UTF_8));
        }
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (InputStream in = http.getInputStream()) {
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) > 0) {
                body.write(buffer, 0, n);
            }
        }
        Map<?, ?> reply = JSON.parseObject(new String(body.toByteArray(), StandardCharsets.UTF_8));
        if (!Integer.valueOf(200).equals(reply.get("code"))) {
            throw new AssertionError(path + " refused: " + reply.get("message"));
        }
        return reply.get("data");
    }

    /** Uploads a picture as the app does (multipart part "file"); its relativePath on the server. */
    static String upload(LocalServer server, Color color) throws Exception {
        String boundary = "----auth" + System.nanoTime();
        HttpURLConnection http = (HttpURLConnection) new URL(server.url + "uploadFile?bizType=0").openConnection();
        http.setRequestMethod("POST");
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
        try (OutputStream out = http.getOutputStream()) {
            out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"file\"; filename=\"photo.jpg\"\r\n"
                    + "Content-Type: image/png\r\n\r\n").getBytes(StandardCharsets.UTF_8));
            out.write(jpeg(color));
            out.write(("\r\n--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8));
        }
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (InputStream in = http.getInputStream()) {
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) > 0) {
                body.write(buffer, 0, n);
            }
        }
        return JSON.parseObject(new String(body.toByteArray(), StandardCharsets.UTF_8))
                .getJSONArray("data").getJSONObject(0).getString("relativePath");
    }

    /** A started activity's intent, if it is one of cls. */
    static boolean isStart(Intent intent, Class<?> cls) {
        return intent != null && intent.getComponent() != null && cls.getName().equals(intent.getComponent().getClassName());
    }
}
