/*
 * Sends the wallet-earnings query for one user and hands the reply to an EarningsCallback built on
 * this presenter. That callback reads the view and loading view back through getView and
 * getLoadingView.
 */
package app.mine.presenter;

import app.user.callback.IncomeInfoCallback;
import app.net.callback2.LoadingView;
import app.ui.gallery.AbstractRequestBuilder;

import com.jallalix.me.config.ApiUrl;
import com.jallalix.me.model.common.ResponseObject;
import com.jallalix.me.model.entity.EarningInfo;
import com.jallalix.net.common.ApiParams;

/**
 * The type argument is the view callback returned by getView.
 */
public class EarningsPresenter extends AbstractRequestBuilder<IncomeInfoCallback> {

    public EarningsPresenter(Object tag, LoadingView loadingView, IncomeInfoCallback view) {
        super(tag, loadingView, view);
    }

    // Accessors used by EarningsCallback
    public IncomeInfoCallback getView() {
        return view;
    }

    public LoadingView getLoadingView() {
        return loadingView;
    }

    public void loadEarnings(Long userId) {
        ApiParams params = new ApiParams();
        params.put("method", "user.wallet.earnings");
        params.put("version", "1.0.2");
        params.put("userId", userId);
        // The method, version and userId are posted to the shared gateway URL. The reply is parsed
        // as a ResponseObject wrapping EarningInfo, which is the type EarningsCallback is declared
        // for.
        createRequest().url(ApiUrl.gateway()).params(params).responseType(ResponseObject.class, EarningInfo.class).build().execute(new EarningsCallback(this));
    }
}
