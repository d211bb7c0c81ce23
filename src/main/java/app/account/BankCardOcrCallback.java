package app.account;

import com.jallalix.me.model.common.ResponseObject;
import com.jallalix.me.model.response.OCRBankCardResponse;

import app.net.callback2.BaseCallback;
import app.callback.OcrBankCardListener;

public class BankCardOcrCallback extends BaseCallback<ResponseObject<OCRBankCardResponse>> {
    private final BankCardOcrPresenter presenter;

    public BankCardOcrCallback(BankCardOcrPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Closes the loading opened by recognizeBankCard before passing the recognition result to the
     * host. Errors close it with the server message.
     */
    @Override
    public void onSuccess(ResponseObject<OCRBankCardResponse> bean) {
        presenter.getView().dismissLoading(null);
        OcrBankCardListener listener = presenter.getHost();
        listener.resultOCRBankCard(bean.getData());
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
