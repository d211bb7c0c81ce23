/*
 * Receives progress of compressing several images for the POS screen. Only success does anything:
 * it logs how many compressed files came back. Start and error produce no output.
 */
package app.listener;

import android.util.Log;

import com.jallalix.anew.activity.POSActivity;

import java.io.File;
import java.util.List;

/**
 * 功能描述: 图片压缩回调
 */
public class CompressProgressCallback implements me.shaohui.advancedluban.OnMultiCompressListener {
    private final POSActivity activity;

    public CompressProgressCallback(POSActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onSuccess(List<File> fileList) {
        Log.i("huhuhuh", "jieguo:::压缩完成" + fileList.size());
    }

    @Override
    public void onError(Throwable e) {

    }
}
