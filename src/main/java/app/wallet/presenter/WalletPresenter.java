/*
 * Loads wallet data through three independent requests that share one loading view and one
 * WalletView. loadWalletInfo queries the API gateway for a WalletInfo summary. loadWalletCash and
 * loadWalletBean post identical parameters to the same wallet endpoint and differ only in the
 * response class and the callback that handles it. Each call shows the loading indicator first and
 * relies on its callback to dismiss it, so overlapping calls all drive the same indicator.
 */
package app.wallet.presenter;

import com.jallalix.anew.bean.WalletBean;
import com.jallalix.anew.bean.WalletCash;
import com.jallalix.me.config.ApiUrl;
import com.jallalix.me.model.common.ResponseObject;
import com.jallalix.me.model.entity.WalletInfo;
import com.jallalix.net.common.ApiParams;

import app.net.callback2.LoadingView;
import app.ui.gallery.AbstractRequestBuilder;
import app.withdraw.view.WalletView;

public class WalletPresenter extends AbstractRequestBuilder<WalletView> {
    public WalletPresenter(Object tag, LoadingView loadingView, WalletView view) {
        super(tag, loadingView, view);
    }

    /**
     * These static accessors let the three callback classes reach this presenter's loadingView and
     * view. Every LoadingView getter returns the same object, and every view getter returns the same
     * view.
     */
    public static LoadingView getBeanLoadingView(WalletPresenter presenter) {
        return presenter.loadingView;
    }

    public static Object getBeanView(WalletPresenter presenter) {
        return presenter.view;
    }

    public static LoadingView getInfoErrorLoadingView(WalletPresenter presenter) {
        return presenter.loadingView;
    }

    public static LoadingView getInfoTokenLoadingView(WalletPresenter presenter) {
        return presenter.loadingView;
    }

    public static LoadingView getBeanErrorLoadingView(WalletPresenter presenter) {
        return presenter.loadingView;
    }

    public static LoadingView getBeanTokenLoadingView(WalletPresenter presenter) {
        return presenter.loadingView;
    }

    public static LoadingView getCashLoadingView(WalletPresenter presenter) {
        return presenter.loadingView;
    }

    public static Object getCashView(WalletPresenter presenter) {
        return presenter.view;
    }

    public static LoadingView getCashErrorLoadingView(WalletPresenter presenter) {
        return presenter.loadingView;
    }

    public static LoadingView getCashTokenLoadingView(WalletPresenter presenter) {
        return presenter.loadingView;
    }

    public static LoadingView getInfoLoadingView(WalletPresenter presenter) {
        return presenter.loadingView;
    }

    public static Object getInfoView(WalletPresenter presenter) {
        return presenter.view;
    }

    /**
     * Sends method wallet.info.query, version 1.0.2 and the user id to ApiUrl.gateway(). The
     * response is parsed as a ResponseObject wrapping a WalletInfo and handled by
     * WalletInfoCallback.
     */
    public void loadWalletInfo(Long userId) {
        this.loadingView.showLoading(null);
        ApiParams params = new ApiParams();
        params.put("method", "wallet.info.query");
        params.put("version", "1.0.2");
        params.put("userId", userId);
        createRequest()
                .url(ApiUrl.gateway())
                .params(params)
                .responseType(ResponseObject.class, WalletInfo.class)
                .build()
                .enqueue(new WalletInfoCallback(this));
    }

    /**
     * Unlike loadWalletInfo, this posts to a fixed relative path instead of the gateway and sends
     * no method or version keys. status is sent under the key type, and pageNo and pageSize go as
     * strings, with pageSize fixed at 10. The response is parsed as WalletCash.DataBean for
     * WalletCashCallback.
     */
    public void loadWalletCash(Long userId, String status, String pageNo) {
        this.loadingView.showLoading(null);
        ApiParams params = new ApiParams();
        params.put("type", status);
        params.put("pageNo", pageNo);
        params.put("userId", userId);
        params.put("pageSize", "10");
        createRequest()
                .url("app/wallet/getUserWallet.htm")
                .params(params)
                .responseType(ResponseObject.class, WalletCash.DataBean.class)
                .build()
                .enqueue(new WalletCashCallback(this));
    }

    /**
     * Sends exactly the same request as loadWalletCash; only the parse target,
     * WalletBean.DataBean, and the WalletBeanCallback differ. Changing the shared endpoint or
     * parameters therefore means changing both methods.
     */
    public void loadWalletBean(Long userId, String status, String pageNo) {
        this.loadingView.showLoading(null);
        ApiParams params = new ApiParams();
        params.put("type", status);
        params.put("pageNo", pageNo);
        params.put("userId", userId);
        params.put("pageSize", "10");
        createRequest()
                .url("app/wallet/getUserWallet.htm")
                .params(params)
                .responseType(ResponseObject.class, WalletBean.DataBean.class)
                .build()
                .enqueue(new WalletBeanCallback(this));
    }
}
