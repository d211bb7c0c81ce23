/*
 * Requests one page of rebate records for a user from the API gateway and hands the parsed
 * ResponseArray to ReturnCommissionCallback. The callback reaches the view and loading view
 * through the static accessors. No loading indicator is shown before the request is enqueued.
 */
package app.wallet.presenter;

import app.net.callback2.LoadingView;
import app.ui.gallery.AbstractRequestBuilder;
import app.withdraw.view.ReturnCommissionView;

import com.jallalix.me.config.ApiUrl;
import com.jallalix.me.model.common.ResponseArray;
import com.jallalix.me.model.entity.ReturnCommissionInfo;
import com.jallalix.net.common.ApiParams;

public class ReturnCommissionPresenter extends AbstractRequestBuilder<ReturnCommissionView> {
    public ReturnCommissionPresenter(Object tag, LoadingView loadingView, ReturnCommissionView view) {
        super(tag, loadingView, view);
    }

    public static Object getView(ReturnCommissionPresenter presenter) {
        return presenter.view;
    }

    public static LoadingView getLoadingView(ReturnCommissionPresenter presenter) {
        return presenter.loadingView;
    }

    public void loadReturnCommission(Long userId, Integer page) {
        ApiParams params = new ApiParams();
        params.put("method", "wallet.rebate.query");
        params.put("version", "1.0.2");
        // Pages hold 15 records each, and pageNo is passed through unchanged, so the caller is
        // responsible for advancing it.
        params.put("pageSize", 15);
        params.put("userId", userId);
        params.put("pageNo", page);
        createRequest()
                .url(ApiUrl.gateway())
                .params(params)
                .responseType(ResponseArray.class, ReturnCommissionInfo.class)
                .build()
                .enqueue(new ReturnCommissionCallback(this));
    }
}
