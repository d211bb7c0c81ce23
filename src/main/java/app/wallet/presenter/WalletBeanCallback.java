/*
 * Delivers the WalletBean data requested by WalletPresenter.loadWalletBean. Success first
 * dismisses the loading indicator with no message, then passes the unwrapped DataBean to
 * WalletView.resultWalletInfonew. Errors dismiss the indicator with the error text, and an invalid
 * token goes to tokenInvalid.
 */
package app.wallet.presenter;

import app.net.callback2.BaseCallback;
import app.withdraw.view.WalletView;

import com.jallalix.anew.bean.WalletBean;
import com.jallalix.me.model.common.ResponseObject;

public class WalletBeanCallback extends BaseCallback<ResponseObject<WalletBean.DataBean>> {
    public final WalletPresenter presenter;

    public WalletBeanCallback(WalletPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(ResponseObject<WalletBean.DataBean> data) {
        WalletPresenter.getBeanLoadingView(this.presenter).dismissLoading(null);
        ((WalletView) WalletPresenter.getBeanView(this.presenter)).resultWalletInfonew(data.getData());
    }

    @Override
    public void onError(String error, Integer code) {
        WalletPresenter.getBeanErrorLoadingView(this.presenter).dismissLoading(error);
    }

    @Override
    public void onTokenInvalid() {
        WalletPresenter.getBeanTokenLoadingView(this.presenter).tokenInvalid();
    }
}
