/*
 * Handles the withdraw-balance response for WithdrawBalancePresenter. Success dismisses the
 * loading indicator without a message, then passes the unwrapped WithdrawBalanceInfo to
 * resultWithdrawBalanceInfo on the object from getContext, cast to WithdrawBalanceView. Errors
 * dismiss the indicator with the error text, and an invalid token calls tokenInvalid.
 */
package app.wallet.presenter;

import app.net.callback2.BaseCallback;
import app.withdraw.view.WithdrawBalanceView;

import com.jallalix.me.model.common.ResponseObject;
import com.jallalix.me.model.entity.WithdrawBalanceInfo;

public class WithdrawBalanceCallback extends BaseCallback<ResponseObject<WithdrawBalanceInfo>> {
    public final WithdrawBalancePresenter presenter;

    public WithdrawBalanceCallback(WithdrawBalancePresenter presenter) {
        this.presenter = presenter;
    }


    @Override
    public void onSuccess(ResponseObject<WithdrawBalanceInfo> data) {
        WithdrawBalancePresenter.getLoadingView(this.presenter).dismissLoading(null);
        ((WithdrawBalanceView) WithdrawBalancePresenter.getContext(this.presenter)).resultWithdrawBalanceInfo(data.getData());
    }

    @Override
    public void onError(String error, Integer code) {
        WithdrawBalancePresenter.getLoadingView(this.presenter).dismissLoading(error);
    }

    @Override
    public void onTokenInvalid() {
        WithdrawBalancePresenter.getLoadingView(this.presenter).tokenInvalid();
    }
}
