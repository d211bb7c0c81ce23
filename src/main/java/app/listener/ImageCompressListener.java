/*
 * Connects multi-image compression back to the Evaluate screen. On success, the compressed files
 * and the form map given at construction are passed to activity.submit. On error, the loading
 * indicator is dismissed with a failure message.
 */
package app.listener;

import android.util.Log;

import com.jallalix.anew.activity.Evaluate;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import me.shaohui.advancedluban.OnMultiCompressListener;

public class ImageCompressListener implements OnMultiCompressListener {
    public final Evaluate activity;
    public final HashMap map;

    public ImageCompressListener(Evaluate activity, HashMap map) {
        this.activity = activity;
        this.map = map;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(List<File> fileList) {
        // Logs how many files came back from compression.
        Log.i("huhuhuh", "jieguo:::压缩完成" + fileList.size());
        activity.submit(fileList, map);
    }

    @Override
    public void onError(Throwable e) {
        activity.dismissLoading("图片压缩失败，请重试");
    }
}
