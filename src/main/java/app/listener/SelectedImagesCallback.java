/*
 * Receives the result of compressing the images chosen on the master screen. On success, it passes
 * the compressed files, together with the params map given at construction, to the activity's
 * getSelect. On error, it logs the exception and closes the loading view with a retry message.
 */
package app.listener;

import android.util.Log;

import com.jallalix.anew.activity.MasterActivity;

import java.io.File;
import java.util.HashMap;
import java.util.List;

/**
 * 功能描述: 选择的图片回调
 */
public class SelectedImagesCallback implements me.shaohui.advancedluban.OnMultiCompressListener {
    private final MasterActivity activity;
    private final HashMap params;

    public SelectedImagesCallback(MasterActivity activity, HashMap params) {
        this.activity = activity;
        this.params = params;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onSuccess(List<File> fileList) {
        Log.i("GHGHGH", "jieguo:::压缩完成" + fileList.size());
        activity.getSelect(fileList, params);
    }

    @Override
    public void onError(Throwable e) {
        Log.e("GHGHGH", "jieguo:::压缩失败", e);
        activity.dismissLoading("图片压缩失败，请重试");
    }
}
