/*
 * Handles the bill-search response from BillRecordPresenter.loadBillRecords. On success it casts
 * the presenter's view to BillRecordView and hands over the list carried by the ResponseArray.
 * Errors show the message, and an expired token calls tokenInvalid, both on the presenter's
 * loadingView. No loading indicator is shown or dismissed on any path.
 */
package app.bill.presenter;

import app.net.callback2.BaseCallback;
import app.bill.view.BillRecordView;

import com.jallalix.me.model.common.ResponseArray;
import com.jallalix.me.model.entity.BillRecordInfo;

public class BillRecordCallback extends BaseCallback<ResponseArray<BillRecordInfo>> {
    public final BillRecordPresenter presenter;

    public BillRecordCallback(BillRecordPresenter billRecordPresenter) {
        super();
        this.presenter = billRecordPresenter;
    }

    @Override
    public void onSuccess(ResponseArray<BillRecordInfo> value) {
        ((BillRecordView) BillRecordPresenter.viewForSuccess(presenter)).resultBillRecord(value.getData());
    }

    @Override
    public void onError(String errorMsg, Integer code) {
        // loadingView is used without a null check here, so this presenter needs a LoadingView for
        // errors.
        BillRecordPresenter.loadingViewForError(presenter).showMessage(errorMsg);
    }

    @Override
    public void onTokenInvalid() {
        // Token expiry has the same need for a non-null LoadingView.
        BillRecordPresenter.loadingViewForTokenInvalid(presenter).tokenInvalid();
    }
}
