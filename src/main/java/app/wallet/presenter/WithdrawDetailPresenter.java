/*
 * Requests the detail of one withdrawal application by id from ApiUrl.withdrawDetail and parses a
 * ResponseObject of WithdrawRecordDetail. loadDetail shows loading first, and
 * WithdrawDetailCallback ends it. The static getters expose the loading view and the tag to that
 * callback.
 */
package app.wallet.presenter;

import com.jallalix.me.config.ApiUrl;
import com.jallalix.me.model.common.ResponseObject;
import com.jallalix.me.model.entity.WithdrawRecordDetail;
import com.jallalix.net.common.ApiParams;

import app.ui.gallery.AbstractRequestBuilder;
import app.withdraw.view.WithdrawRecordDetailView;
import app.net.callback2.LoadingView;

public class WithdrawDetailPresenter extends AbstractRequestBuilder<WithdrawRecordDetailView> {

    public WithdrawDetailPresenter(Object tag, LoadingView loadingView, WithdrawRecordDetailView view) {
        super(tag, loadingView, view);
    }

    /**
     * Static getters used by WithdrawDetailCallback.
     */
    public static LoadingView getLoadingView(WithdrawDetailPresenter presenter) {
        return presenter.loadingView;
    }

    public static Object getContext(WithdrawDetailPresenter presenter) {
        return presenter.tag;
    }

    /**
     * 申请详情
     */
    public void loadDetail(Long id) {
        // Shown with no message; the callback's onSuccess and onError both dismiss it.
        loadingView.showLoading(null);
        ApiParams params = new ApiParams();
        params.put("id", id);
        // resultType pairs the wrapper class with its data class, so the callback receives a typed
        // ResponseObject.
        createRequest()
                .url(ApiUrl.withdrawDetail())
                .params(params)
                .resultType(ResponseObject.class, WithdrawRecordDetail.class)
                .build()
                .enqueue(new WithdrawDetailCallback(this));
    }
}
