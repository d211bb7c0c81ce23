/*
 * Passes the bank list from BankListPresenter.loadBankList to the view. Error text and token
 * expiry go to the presenter's loading view.
 */
package app.account;

import app.callback.BankInfoListListener;
import app.net.callback2.BaseCallback;
import com.jallalix.me.model.common.ResponseArray;
import com.jallalix.me.model.entity.BankInfo;

/**
 * Passes the bank list to the view as returned.
 */
public class BankListCallback extends BaseCallback<ResponseArray<BankInfo>> {
    public final BankListPresenter presenter;

    public BankListCallback(BankListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(ResponseArray<BankInfo> baseEntity) {
        // getView returns Object, so the view is cast back to the listener before use.
        BankInfoListListener view = (BankInfoListListener) BankListPresenter.getView(presenter);
        view.onBankListLoaded(baseEntity.getData());
    }

    @Override
    public void onError(String errorMsg, Integer errorCode) {
        // This uses showMessage rather than dismissLoading because loadBankList never shows
        // loading.
        BankListPresenter.getErrorView(presenter).showMessage(errorMsg);
    }

    @Override
    public void onTokenInvalid() {
        BankListPresenter.getTokenView(presenter).tokenInvalid();
    }
}
