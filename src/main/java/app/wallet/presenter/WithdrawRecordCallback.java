/*
 * Handles withdrawal record list responses for WithdrawRecordPresenter. On success it hands the
 * list to the presenter's tag, cast to WithdrawRecordsView. Errors are shown as a message, and
 * token expiry goes to the loading view. No loading is dismissed here; the presenter never shows
 * any.
 */
package app.wallet.presenter;

import com.jallalix.me.model.common.ResponseArray;
import com.jallalix.me.model.entity.WithdrawRecord;

import app.withdraw.view.WithdrawRecordsView;
import app.net.callback2.BaseCallback;

public class WithdrawRecordCallback extends BaseCallback<ResponseArray<WithdrawRecord>> {

    public final WithdrawRecordPresenter presenter;

    public WithdrawRecordCallback(WithdrawRecordPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(ResponseArray<WithdrawRecord> object) {
        ((WithdrawRecordsView) WithdrawRecordPresenter.getContext(presenter)).showRecords(object.getData());
    }

    @Override
    public void onError(String message, Integer code) {
        // Uses showMessage rather than dismissLoading, since this request starts no loading
        // indicator.
        WithdrawRecordPresenter.getLoadingView(presenter).showMessage(message);
    }

    @Override
    public void onTokenInvalid() {
        WithdrawRecordPresenter.getLoadingView(presenter).tokenInvalid();
    }
}
