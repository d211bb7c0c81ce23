/*
 * Receives the result of compressing several images for a repair submission. On success it logs
 * the file count and passes the compressed files, with the request parameters, to the activity's
 * submit method. On error it ends the loading state with a compression-failure message; start is
 * ignored.
 */
package app.listener;

import android.util.Log;

import com.jallalix.anew.activity.FixSubmitActivity;

import java.io.File;
import java.util.HashMap;
import java.util.List;

public class CompressResultListener implements me.shaohui.advancedluban.OnMultiCompressListener {

    public final FixSubmitActivity activity;
    public final HashMap params;

    public CompressResultListener(FixSubmitActivity activity, HashMap params) {
        this.activity = activity;
        this.params = params;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(List<File> fileList) {
        Log.i("huhuhuh", "jieguo:::" + "压缩完成" + fileList.size());
        activity.submit(fileList, params);
    }

    @Override
    public void onError(Throwable e) {
        activity.dismissLoading("图片压缩失败，请重试");
    }
}
