/*
 * Routes the result of the withdrawal request sent by ApplyWithdrawPresenter. Success notifies the
 * ApplyWithdrawView through onApplyWithdrawSuccess, and an error dismisses the loading indicator
 * with the error text. An invalid token is forwarded to the loading view's tokenInvalid.
 */
package app.wallet.presenter;

import app.net.callback2.BaseCallback;
import app.withdraw.view.ApplyWithdrawView;

import com.jallalix.me.model.common.BaseData;

public class ApplyWithdrawCallback extends BaseCallback<BaseData> {
    public final ApplyWithdrawPresenter presenter;

    public ApplyWithdrawCallback(ApplyWithdrawPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseData data) {
        ((ApplyWithdrawView) ApplyWithdrawPresenter.getView(this.presenter)).onApplyWithdrawSuccess();
    }

    @Override
    public void onError(String error, Integer code) {
        ApplyWithdrawPresenter.getLoadingView(this.presenter).dismissLoading(error);
    }

    @Override
    public void onTokenInvalid() {
        ApplyWithdrawPresenter.getLoadingView(this.presenter).tokenInvalid();
    }
}
