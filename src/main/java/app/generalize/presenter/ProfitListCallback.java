/*
 * Delivers the profit list requested by ProfitListPresenter.loadProfitList. Success passes the
 * response's list to the view's resultProfitList. An error message or an invalid token is reported
 * through the loading view, which has no indicator open to close.
 */
package app.generalize.presenter;

import com.jallalix.me.model.common.ResponseArray;
import com.jallalix.me.model.entity.ProfitInfo;

import app.net.callback2.BaseCallback;

public class ProfitListCallback extends BaseCallback<ResponseArray<ProfitInfo>> {
    public final ProfitListPresenter presenter;

    public ProfitListCallback(ProfitListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(ResponseArray<ProfitInfo> baseData) {
        ProfitListPresenter.getView(presenter).resultProfitList(baseData.getData());
    }

    @Override
    public void onError(String message, Integer code) {
        ProfitListPresenter.getLoadingView(presenter).showMessage(message);
    }

    @Override
    public void onTokenInvalid() {
        ProfitListPresenter.getLoadingView(presenter).tokenInvalid();
    }
}
