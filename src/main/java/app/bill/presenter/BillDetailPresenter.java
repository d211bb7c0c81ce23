/*
 * Requests one bill's details by order id and delivers them to a BillDetailView through
 * BillDetailCallback. loadBillDetail shows a loading indicator when one exists, puts the id into
 * ApiParams and executes a request against the billDetail URL, expecting a ResponseObject wrapping
 * BillDetailInfo. The static accessors give the callback the view and loadingView that the
 * AbstractRequestBuilder constructor stored. The callback checks loadingView for null on every
 * path.
 */
package app.bill.presenter;

import app.ui.gallery.AbstractRequestBuilder;
import app.net.callback2.LoadingView;
import app.bill.view.BillDetailView;

import com.jallalix.me.config.ApiUrl;
import com.jallalix.me.model.common.ResponseObject;
import com.jallalix.me.model.entity.BillDetailInfo;
import com.jallalix.net.common.ApiParams;

public class BillDetailPresenter extends AbstractRequestBuilder<BillDetailView> {
    public BillDetailPresenter(Object tag, LoadingView loadingView, BillDetailView view) {
        super(tag, loadingView, view);
    }

    // Accessors for BillDetailCallback
    public static LoadingView loadingViewForSuccessCheck(BillDetailPresenter presenter) {
        // Each check accessor and its use accessor return the same loadingView field.
        return presenter.loadingView;
    }

    public static LoadingView loadingViewForSuccess(BillDetailPresenter presenter) {
        return presenter.loadingView;
    }

    /**
     * Returned as Object, so BillDetailCallback casts it to BillDetailView before calling it.
     */
    public static Object viewForSuccess(BillDetailPresenter presenter) {
        return presenter.view;
    }

    public static LoadingView loadingViewForErrorCheck(BillDetailPresenter presenter) {
        return presenter.loadingView;
    }

    public static LoadingView loadingViewForError(BillDetailPresenter presenter) {
        return presenter.loadingView;
    }

    public static LoadingView loadingViewForTokenCheck(BillDetailPresenter presenter) {
        return presenter.loadingView;
    }

    public static LoadingView loadingViewForTokenInvalid(BillDetailPresenter presenter) {
        return presenter.loadingView;
    }

    public void loadBillDetail(String orderId) {
        // loadingView is optional here; without a LoadingView the detail loads with no indicator.
        if (loadingView != null) {
            loadingView.showLoading(null);
        }

        ApiParams params = new ApiParams();
        // The order id is sent under the key id, and no method or version parameter is added,
        // unlike the gateway requests.
        params.put("id", orderId);

        // responseClass gets both the wrapper and the element type, ResponseObject of
        // BillDetailInfo, matching the type BillDetailCallback declares.
        createRequest()
                .url(ApiUrl.billDetail())
                .params(params)
                .responseClass(ResponseObject.class, BillDetailInfo.class)
                .build()
                .execute(new BillDetailCallback(this));
    }
}
