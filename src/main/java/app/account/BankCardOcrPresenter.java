/*
 * Sends a photographed bank card to the server for recognition. recognizeBankCard base64-encodes
 * the image and posts it to the bank-card OCR URL. BankCardOcrCallback then reads the loading view
 * and listener back through the two getters to close loading and deliver the OCRBankCardResponse.
 */
package app.account;

import com.jallalix.me.config.ApiUrl;
import com.jallalix.me.model.common.ResponseObject;
import com.jallalix.me.model.response.OCRBankCardResponse;
import com.jallalix.me.util.Base64Util;
import com.jallalix.net.common.ApiParams;

import java.io.File;

import app.net.callback2.LoadingView;
import app.ui.gallery.AbstractRequestBuilder;
import app.callback.OcrBankCardListener;

public class BankCardOcrPresenter extends AbstractRequestBuilder<OcrBankCardListener> {
    public BankCardOcrPresenter(Object tag, LoadingView loadingView, OcrBankCardListener view) {
        super(tag, loadingView, view);
    }

    public LoadingView getLoadingView() {
        return loadingView;
    }

    public OcrBankCardListener getView() {
        return view;
    }

    public void recognizeBankCard(File file) {
        loadingView.showLoading("正在识别");
        // Loading is already showing, so a null or non-regular file closes it with an error
        // message and sends nothing.
        if (file == null || !file.isFile()) {
            loadingView.dismissLoading("银行卡取像错误");
            return;
        }
        String base64ImageStr = Base64Util.getFileBase64Str(file);
        // This switches to the URL-safe base64 alphabet, so "ab+/" becomes "ab-_"; '=' padding is
        // left unchanged.
        base64ImageStr = base64ImageStr.replace('+', '-').replace('/', '_');
        ApiParams params = new ApiParams();
        params.put("base64ImageStr", base64ImageStr);
        createRequest()
                .url(ApiUrl.ocrBankCard())
                .params(params)
                .responseType(ResponseObject.class, OCRBankCardResponse.class)
                .build()
                .enqueue(new BankCardOcrCallback(this));
    }
}
