/*
 * Handles a photo taken by CameraView. It shows a loading message, writes the image bytes to
 * photo.jpg in the cache directory, then hands the file to the activity for compression.
 */
package app.common.ui;

import android.util.Log;

import com.google.android.cameraview.CameraView;
import com.jallalix.me.module.common.activity.OCRCameraActivity;
import com.jallalix.me.util.ImageUtil;

import app.net.AppUtils;

import java.io.File;

public class OcrCameraPictureCallback extends CameraView.Callback {
    public final OCRCameraActivity activity;

    public OcrCameraPictureCallback(OCRCameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPictureTaken(CameraView cameraView, final byte[] data) {
        activity.showLoading("正在处理");

        // The file name is fixed, so each capture overwrites the previous one.
        File file = new File(activity.getCacheDir(), "photo.jpg");
        Log.i("ghhhg", AppUtils.getFileSizeMb(file) + "");

        ImageUtil.saveImage(file, data);
        activity.compressImage(file);
    }
}
