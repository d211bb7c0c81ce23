/*
 * Compression listener for one file that appends the compressed file's absolute path to
 * AppointmentFix.filepath. Start and error do nothing, so a failed file simply adds no path.
 */
package app.listener;

import com.jallalix.anew.activity.AppointmentFix;

import java.io.File;

/**
 * Description: 上传文件压缩回调
 */

public class UploadedFileCallback implements me.shaohui.advancedluban.OnCompressListener {

    public final AppointmentFix fixActivity;

    public UploadedFileCallback(AppointmentFix fix) {
        fixActivity = fix;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onSuccess(File file) {
        fixActivity.filepath.add(file.getAbsolutePath());

    }

    @Override
    public void onError(Throwable e) {

    }

}
