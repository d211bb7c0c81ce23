/*
 * Sends an identity-card photo to the server for recognition. recognizeIdentity base64-encodes the
 * file and posts it with the side value to the identity OCR URL, asking for an untyped Object
 * result. IdentityOcrCallback receives the same side value, so the view can tell results apart.
 */
package app.account;

import com.jallalix.me.config.ApiUrl;
import com.jallalix.me.model.common.ResponseObject;
import com.jallalix.me.util.Base64Util;
import com.jallalix.net.common.ApiParams;

import java.io.File;

import app.net.callback2.LoadingView;
import app.ui.gallery.AbstractRequestBuilder;
import app.callback.OcrIdentityListener;

public class IdentityOcrPresenter extends AbstractRequestBuilder<OcrIdentityListener> {
    public IdentityOcrPresenter(Object tag, LoadingView loadingView, OcrIdentityListener view) {
        super(tag, loadingView, view);
    }

    public LoadingView getLoadingView() {
        return loadingView;
    }

    public OcrIdentityListener getView() {
        return view;
    }

    public void recognizeIdentity(File file, String side) {
        loadingView.showLoading("正在识别");
        // Loading was opened just above, so a missing or non-regular file closes it with an error
        // message and sends nothing.
        if (file == null || !file.isFile()) {
            loadingView.dismissLoading("身份证取像错误");
            return;
        }
        String base64ImageStr = Base64Util.getFileBase64Str(file);
        //+换成-,正斜杠换成_
        base64ImageStr = base64ImageStr.replace('+', '-').replace('/', '_');

        ApiParams params = new ApiParams();
        params.put("base64ImageStr", base64ImageStr);
        // side is sent as given and is also stored in the callback.
        params.put("side", side);
        createRequest()
                .url(ApiUrl.ocrIdentity())
                .params(params)
                .responseType(ResponseObject.class, Object.class)
                .build()
                .enqueue(new IdentityOcrCallback(this, side));
    }
}
