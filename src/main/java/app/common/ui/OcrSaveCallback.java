/*
 * Receives the compression result for the OCR photo and closes OCRCameraActivity either way. On
 * success it returns the compressed file's absolute path under the key filePath with result code
 * 204. On error it finishes without setting a result here.
 */
package app.common.ui;

import android.content.Intent;

import com.jallalix.me.module.common.activity.OCRCameraActivity;

import java.io.File;

import me.shaohui.advancedluban.OnCompressListener;

public class OcrSaveCallback implements OnCompressListener {
    public final OCRCameraActivity activity;

    public OcrSaveCallback(OCRCameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onSuccess(File file) {

        Intent data = new Intent();
        data.putExtra("filePath", file.getAbsolutePath());
        activity.setResult(204, data);
        activity.dismissLoading(null);
        activity.finish();
    }

    @Override
    public void onError(Throwable e) {
        activity.dismissLoading(null);
        activity.finish();
    }
}
