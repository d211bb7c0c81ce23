package app.account;

import com.jallalix.me.model.common.ResponseArray;
import com.jallalix.me.model.entity.FileUploadInfo;

import app.net.callback2.BaseCallback;
import app.callback.FileUploadListener;

public class FileUploadCallback extends BaseCallback<ResponseArray<FileUploadInfo>> {
    private final FileUploadPresenter presenter;

    public FileUploadCallback(FileUploadPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Closes the loading opened by uploadFiles, then hands the uploaded file list to the view. On
     * error the loading closes with the server message shown.
     */
    @Override
    public void onSuccess(ResponseArray<FileUploadInfo> bean) {
        presenter.getLoadingView().dismissLoading(null);
        FileUploadListener listener = presenter.getView();
        listener.onFileUploadSuccess(bean.getData());
    }

    @Override
    public void onError(String msg, Integer num) {
        presenter.getLoadingView().dismissLoading(msg);
    }

    @Override
    public void onTokenInvalid() {
        presenter.getLoadingView().tokenInvalid();
    }
}
