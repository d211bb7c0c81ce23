/*
 * Uploads a batch of files in one request. uploadFiles shows loading and sends the files and a
 * bizType param to the upload URL. FileUploadCallback then closes the loading through the getters
 * and passes the returned FileUploadInfo list to the view, or shows the error message.
 */
package app.account;

import android.util.Log;

import com.jallalix.me.config.ApiUrl;
import com.jallalix.me.model.common.ResponseArray;
import com.jallalix.me.model.entity.FileUploadInfo;
import com.jallalix.net.common.ApiParams;

import java.io.File;
import java.util.List;

import app.net.callback2.LoadingView;
import app.ui.gallery.AbstractRequestBuilder;
import app.callback.FileUploadListener;

public class FileUploadPresenter extends AbstractRequestBuilder<FileUploadListener> {
    public FileUploadPresenter(Object tag, LoadingView loadingView, FileUploadListener view) {
        super(tag, loadingView, view);
    }

    public LoadingView getLoadingView() {
        return loadingView;
    }

    public FileUploadListener getView() {
        return view;
    }

    public void uploadFiles(Integer bizType, List<File> files) {
        loadingView.showLoading("上传中");
        // files must not be null, because its size is read here before the request is built.
        Log.i("hghhwwg",files.size()+"哥哥哥");
        ApiParams params = new ApiParams();
        // bizType defaults to 5 when none is given
        params.put("bizType", bizType == null ? 5 : bizType);
        createRequest()
                .url(ApiUrl.uploadFile())
                .params(params)
                .files(files)
                .responseType(ResponseArray.class, FileUploadInfo.class)
                .build()
                .enqueue(new FileUploadCallback(this));
    }
}
