package com.jallalix.me.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Writes images to files: camera bytes to a given file, and screenshots of a view (QR codes,
 * pages) into the public Pictures folder, where the gallery shows them.
 */
public class ImageUtil {

    /**
     * Writes the bytes to the file, replacing what it held.
     */
    public static void saveImage(File file, byte[] data) {
        OutputStream os = null;
        try {
            os = new FileOutputStream(file);
            os.write(data);
            os.flush();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (os != null) {
                try {
                    os.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * Draws the view as it is laid out into a JPEG in Pictures/&lt;package&gt;/, tells the media
     * scanner about it and shows the outcome as a toast.
     */
    public static void shoot(Context context, View view) {
        if (view == null || view.getWidth() <= 0 || view.getHeight() <= 0) {
            ToastUtils.showShortToast("保存失败");
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // JPEG has no alpha: transparent parts would turn black without a white ground.
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);

        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                context.getPackageName());
        if (!dir.exists() && !dir.mkdirs()) {
            bitmap.recycle();
            ToastUtils.showShortToast("保存失败");
            return;
        }
        File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        OutputStream os = null;
        boolean saved = false;
        try {
            os = new FileOutputStream(file);
            saved = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os);
            os.flush();
        } catch (IOException e) {
            e.printStackTrace();
            saved = false;
        } finally {
            if (os != null) {
                try {
                    os.close();
                } catch (IOException ignored) {
                }
            }
            bitmap.recycle();
        }
        if (saved) {
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
            ToastUtils.showShortToast("图片已保存到相册");
        } else {
            ToastUtils.showShortToast("保存失败");
        }
    }
}
