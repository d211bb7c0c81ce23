/*
 * Handles the reply to BankInfoPresenter.requestBankInfo, which showed loading before sending.
 * Success and error both close that loading, the error path passing its text to dismissLoading.
 * Token expiry calls tokenInvalid instead.
 */
package app.account;

import app.callback.BankInfoListener;
import app.net.callback2.BaseCallback;
import com.jallalix.me.model.common.ResponseObject;
import com.jallalix.me.model.entity.BankInfo;

/**
 * Success closes loading before the view gets the bank info.
 */
public class BankInfoCallback extends BaseCallback<ResponseObject<BankInfo>> {
    public final BankInfoPresenter presenter;

    public BankInfoCallback(BankInfoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(ResponseObject<BankInfo> baseEntity) {
        // Loading is closed before the view receives the data, so the view acts on a screen with
        // no spinner.
        BankInfoPresenter.getLoadingView(presenter).dismissLoading(null);
        ((BankInfoListener) BankInfoPresenter.getView(presenter)).resultBankInfo(baseEntity.getData());
    }

    @Override
    public void onTokenInvalid() {
        BankInfoPresenter.getTokenView(presenter).tokenInvalid();
    }

    @Override
    public void onError(String errorMsg, Integer errorCode) {
        // Passing errorMsg to dismissLoading closes the spinner and shows the error text in a
        // single call.
        BankInfoPresenter.getErrorView(presenter).dismissLoading(errorMsg);
    }
}
