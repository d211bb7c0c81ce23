/*
 * Delivers the WalletCash data requested by WalletPresenter.loadWalletCash. Success dismisses the
 * loading indicator with no message, then hands the unwrapped DataBean to
 * WalletView.resultWalletInfoCash. An error dismisses the indicator with its text, and an invalid
 * token is passed to tokenInvalid.
 */
package app.wallet.presenter;

import app.net.callback2.BaseCallback;
import app.withdraw.view.WalletView;

import com.jallalix.anew.bean.WalletCash;
import com.jallalix.me.model.common.ResponseObject;

public class WalletCashCallback extends BaseCallback<ResponseObject<WalletCash.DataBean>> {
    public final WalletPresenter presenter;

    public WalletCashCallback(WalletPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(ResponseObject<WalletCash.DataBean> data) {
        WalletPresenter.getCashLoadingView(this.presenter).dismissLoading(null);
        ((WalletView) WalletPresenter.getCashView(this.presenter)).resultWalletInfoCash(data.getData());
    }

    @Override
    public void onError(String error, Integer code) {
        WalletPresenter.getCashErrorLoadingView(this.presenter).dismissLoading(error);
    }

    @Override
    public void onTokenInvalid() {
        WalletPresenter.getCashTokenLoadingView(this.presenter).tokenInvalid();
    }
}
