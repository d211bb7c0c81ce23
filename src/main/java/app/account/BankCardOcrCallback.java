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
     * view. Errors close it with the server message.
     */
    @Override
    public void onSuccess(ResponseObject<OCRBankCardResponse> bean) {
        presenter.getLoadingView().dismissLoading(null);
        OcrBankCardListener listener = presenter.getView();
        listener.resultOCRBankCard(bean.getData());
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
