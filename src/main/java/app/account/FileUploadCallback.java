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
     * Closes the loading opened by uploadFiles, then hands the uploaded file list to the host. On
     * error the loading closes with the server message shown.
     */
    @Override
    public void onSuccess(ResponseArray<FileUploadInfo> bean) {
        presenter.getView().dismissLoading(null);
        FileUploadListener listener = presenter.getHost();
        listener.onFileUploadSuccess(bean.getData());
    }

    @Override
    public void onError(String msg, Integer num) {
        presenter.getView().dismissLoading(msg);
    }

    @Override
    public void onTokenInvalid() {
        presenter.getView().tokenInvalid();
    }
}
