/*
 * Handles the wallet summary from WalletPresenter.loadWalletInfo. Success dismisses the loading
 * indicator without a message, then passes the unwrapped WalletInfo to
 * WalletView.resultWalletInfo. Errors dismiss the indicator with the error text, and an invalid
 * token goes to tokenInvalid.
 */
package app.wallet.presenter;

import app.net.callback2.BaseCallback;
import app.withdraw.view.WalletView;

import com.jallalix.me.model.common.ResponseObject;
import com.jallalix.me.model.entity.WalletInfo;

public class WalletInfoCallback extends BaseCallback<ResponseObject<WalletInfo>> {
    public final WalletPresenter presenter;

    public WalletInfoCallback(WalletPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(ResponseObject<WalletInfo> data) {
        WalletPresenter.getInfoLoadingView(this.presenter).dismissLoading(null);
        ((WalletView) WalletPresenter.getInfoView(this.presenter)).resultWalletInfo(data.getData());
    }

    @Override
    public void onError(String error, Integer code) {
        WalletPresenter.getInfoErrorLoadingView(this.presenter).dismissLoading(error);
    }

    @Override
    public void onTokenInvalid() {
        WalletPresenter.getInfoTokenLoadingView(this.presenter).tokenInvalid();
    }
}
