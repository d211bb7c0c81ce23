/*
 * Handles the withdrawal record detail response for WithdrawDetailPresenter. On success it
 * dismisses loading and passes the data to the view. On error it dismisses loading with the
 * message, and token expiry is handed to the loading view.
 */
package app.wallet.presenter;

import com.jallalix.me.model.common.ResponseObject;
import com.jallalix.me.model.entity.WithdrawRecordDetail;

import app.withdraw.view.WithdrawRecordDetailView;
import app.net.callback2.BaseCallback;

public class WithdrawDetailCallback extends BaseCallback<ResponseObject<WithdrawRecordDetail>> {

    public final WithdrawDetailPresenter presenter;

    public WithdrawDetailCallback(WithdrawDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(ResponseObject<WithdrawRecordDetail> object) {
        // Loading is dismissed before the data is delivered. The next line casts the presenter's
        // tag to WithdrawRecordDetailView, so the tag given to the presenter must implement it.
        WithdrawDetailPresenter.getLoadingView(presenter).dismissLoading(null);
        ((WithdrawRecordDetailView) WithdrawDetailPresenter.getContext(presenter)).resultWithdrawRecordDetail(object.getData());
    }

    @Override
    public void onError(String message, Integer code) {
        WithdrawDetailPresenter.getLoadingView(presenter).dismissLoading(message);
    }

    @Override
    public void onTokenInvalid() {
        WithdrawDetailPresenter.getLoadingView(presenter).tokenInvalid();
    }
}
