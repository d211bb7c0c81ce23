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
    public WalletPresenter(Object owner, LoadingView options, WalletView value) {
        super(owner, options, value);
    }

    /**
     * These static accessors let the three callback classes reach this presenter's options and
     * view. Every options getter returns the same object, and every view getter returns the same
     * view.
     */
    public static LoadingView getBeanOptions(WalletPresenter presenter) {
        return presenter.options;
    }

    public static Object getBeanView(WalletPresenter presenter) {
        return presenter.value;
    }

    public static LoadingView getInfoErrorOptions(WalletPresenter presenter) {
        return presenter.options;
    }

    public static LoadingView getInfoTokenOptions(WalletPresenter presenter) {
        return presenter.options;
    }

    public static LoadingView getBeanErrorOptions(WalletPresenter presenter) {
        return presenter.options;
    }

    public static LoadingView getBeanTokenOptions(WalletPresenter presenter) {
        return presenter.options;
    }

    public static LoadingView getCashOptions(WalletPresenter presenter) {
        return presenter.options;
    }

    public static Object getCashView(WalletPresenter presenter) {
        return presenter.value;
    }

    public static LoadingView getCashErrorOptions(WalletPresenter presenter) {
        return presenter.options;
    }

    public static LoadingView getCashTokenOptions(WalletPresenter presenter) {
        return presenter.options;
    }

    public static LoadingView getInfoOptions(WalletPresenter presenter) {
        return presenter.options;
    }

    public static Object getInfoView(WalletPresenter presenter) {
        return presenter.value;
    }

    /**
     * Shows loading before sending; WalletInfoCallback dismisses it on success or on error.
     */
    public void loadWalletInfo(Long userId) {
        this.options.showLoading(null);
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
     * Posts to a fixed relative path instead of the gateway, with no method or version fields.
     * pageSize is 10, sent as a string like pageNo.
     */
    public void loadWalletCash(Long userId, String status, String pageNo) {
        this.options.showLoading(null);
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
     * Same endpoint and parameters as loadWalletCash; only the response type and the callback
     * differ.
     */
    public void loadWalletBean(Long userId, String status, String pageNo) {
        this.options.showLoading(null);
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
