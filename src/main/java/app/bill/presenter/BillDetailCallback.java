/*
 * Routes the result of the bill-detail request that BillDetailPresenter.loadBillDetail executes.
 * Each of the three paths reads the presenter's loadingView through a static accessor and skips
 * the indicator when it is null. On success it also casts the presenter's view to BillDetailView
 * and passes the response data to resultBillDetailInfo. Errors only dismiss the indicator, and an
 * expired token calls tokenInvalid.
 */
package app.bill.presenter;

import app.net.callback2.BaseCallback;
import app.bill.view.BillDetailView;

import com.jallalix.me.model.common.ResponseObject;
import com.jallalix.me.model.entity.BillDetailInfo;

public class BillDetailCallback extends BaseCallback<ResponseObject<BillDetailInfo>> {
    public final BillDetailPresenter presenter;

    public BillDetailCallback(BillDetailPresenter billDetailPresenter) {
        super();
        this.presenter = billDetailPresenter;
    }

    @Override
    public void onSuccess(ResponseObject<BillDetailInfo> value) {
        // loadingView may be null, because loadBillDetail also accepts a presenter without a
        // LoadingView.
        if (BillDetailPresenter.loadingViewForSuccessCheck(presenter) != null) {
            BillDetailPresenter.loadingViewForSuccess(presenter).dismissLoading(null);
        }

        ((BillDetailView) BillDetailPresenter.viewForSuccess(presenter)).resultBillDetailInfo(value.getData());
    }

    @Override
    public void onError(String errorMsg, Integer code) {
        // The error path passes its message to dismissLoading, while the success path passes null.
        if (BillDetailPresenter.loadingViewForErrorCheck(presenter) != null) {
            BillDetailPresenter.loadingViewForError(presenter).dismissLoading(errorMsg);
        }
    }

    @Override
    public void onTokenInvalid() {
        if (BillDetailPresenter.loadingViewForTokenCheck(presenter) != null) {
            BillDetailPresenter.loadingViewForTokenInvalid(presenter).tokenInvalid();
        }
    }
}
