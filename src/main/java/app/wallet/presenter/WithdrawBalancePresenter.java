package app.wallet.presenter;

import com.jallalix.me.config.ApiUrl;
import com.jallalix.me.model.common.ResponseObject;
import com.jallalix.me.model.entity.WithdrawBalanceInfo;
import com.jallalix.net.common.ApiParams;

import app.ui.gallery.AbstractRequestBuilder;
import app.withdraw.view.WithdrawBalanceView;
import app.net.callback2.LoadingView;

/**
 * Presenter for the withdrawable balance query. The generic type is the view, and the
 * callback reaches this presenter's loading view and context through the static accessors below.
 */
public class WithdrawBalancePresenter extends AbstractRequestBuilder<WithdrawBalanceView> {

    public WithdrawBalancePresenter(Object tag, LoadingView loadingView, WithdrawBalanceView view) {
        super(tag, loadingView, view);
    }

    public static LoadingView getLoadingView(WithdrawBalancePresenter presenter) {
        return presenter.loadingView;
    }

    public static Object getContext(WithdrawBalancePresenter presenter) {
        return presenter.tag;
    }

    /**
     * 查询提现余额
     *
     * @param userId 用户id
     * @param balanceType 余额类型
     */
    public void queryBalance(Long userId, Integer balanceType){
        // The loading indicator appears before the request is queued, so the response callback has
        // to dismiss it.
        loadingView.showLoading(null);
        ApiParams params = new ApiParams();
        // The gateway URL serves several operations, so the method name and version in the params
        // pick the one to run.
        params.put("method", "user.balance.query");
        params.put("version", "1.0.2");
        params.put("balanceType", balanceType);
        params.put("userId", userId);

        // The response is parsed as a ResponseObject that wraps a single WithdrawBalanceInfo.
        createRequest()
                .url(ApiUrl.gateway())
                .params(params)
                .resultType(ResponseObject.class, WithdrawBalanceInfo.class)
                .build()
                .enqueue(new WithdrawBalanceCallback(this));
    }
}
