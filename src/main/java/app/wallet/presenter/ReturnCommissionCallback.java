/*
 * Handles the paged commission response from ReturnCommissionPresenter. On success the list
 * unwrapped from the ResponseArray goes to ReturnCommissionView.showReturnCommissions. An error
 * shows its message through the loading view without dismissing it, and an invalid token goes to
 * tokenInvalid.
 */
package app.wallet.presenter;

import app.net.callback2.BaseCallback;
import app.withdraw.view.ReturnCommissionView;

import com.jallalix.me.model.common.ResponseArray;
import com.jallalix.me.model.entity.ReturnCommissionInfo;

public class ReturnCommissionCallback extends BaseCallback<ResponseArray<ReturnCommissionInfo>> {
    public final ReturnCommissionPresenter presenter;

    public ReturnCommissionCallback(ReturnCommissionPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(ResponseArray<ReturnCommissionInfo> data) {
        ((ReturnCommissionView) ReturnCommissionPresenter.getView(this.presenter)).showReturnCommissions(data.getData());
    }

    @Override
    public void onError(String error, Integer code) {
        ReturnCommissionPresenter.getLoadingView(this.presenter).showMessage(error);
    }

    @Override
    public void onTokenInvalid() {
        ReturnCommissionPresenter.getLoadingView(this.presenter).tokenInvalid();
    }
}
