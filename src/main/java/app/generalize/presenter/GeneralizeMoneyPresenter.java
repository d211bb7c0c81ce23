/*
 * Asks the gateway for one activity's account amount for a user and routes the reply to
 * GeneralizeMoneyIndexCallback. The remote method and version travel as request parameters to
 * ApiUrl.gateway() rather than to a dedicated URL. Unlike the index and record presenters, it
 * opens a loading indicator before sending, and the callback must close it.
 */
package app.generalize.presenter;

import com.jallalix.me.config.ApiUrl;
import com.jallalix.me.model.common.ResponseObject;
import com.jallalix.me.model.entity.GeneralizeMoneyIndexData;
import com.jallalix.net.common.ApiParams;

import app.net.callback2.LoadingView;
import app.ui.gallery.AbstractRequestBuilder;

public class GeneralizeMoneyPresenter extends AbstractRequestBuilder<promoter.result.GeneralizeMoneyIndexCallback> {
    /**
     * Sent as actCode with every loadMoneyIndex request, so each call asks for this same activity.
     */
    public static final String ACTIVITY_CODE = "ACTIVITY_1001";

    public GeneralizeMoneyPresenter(Object tag, LoadingView loadingView, promoter.result.GeneralizeMoneyIndexCallback view) {
        super(tag, loadingView, view);
    }

    // Lets the callback of this package reach the inherited loading view.
    public static LoadingView getLoadingView(GeneralizeMoneyPresenter presenter) {
        return presenter.loadingView;
    }

    // Lets the callback of this package reach the inherited view.
    public static promoter.result.GeneralizeMoneyIndexCallback getView(GeneralizeMoneyPresenter presenter) {
        return presenter.view;
    }

    public void loadMoneyIndex(Long userId) {
        // Opened here and closed by GeneralizeMoneyIndexCallback on success or error. On an
        // invalid token the callback calls tokenInvalid instead of dismissing.
        loadingView.showLoading(null);
        ApiParams apiParams = new ApiParams();
        apiParams.put("method", "activity.account.amt");
        apiParams.put("version", "1.0.2");
        apiParams.put("userId", userId);
        apiParams.put("actCode", ACTIVITY_CODE);
        createRequest().url(ApiUrl.gateway()).params(apiParams)
                .resultType(ResponseObject.class, GeneralizeMoneyIndexData.class).build()
                .execute(new GeneralizeMoneyIndexCallback(this));
    }
}
