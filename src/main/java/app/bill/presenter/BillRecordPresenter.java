/*
 * Builds a paged bill search request for the gateway and passes the result to BillRecordCallback,
 * which delivers the list to a BillRecordView. loadBillRecords copies the filter arguments into
 * ApiParams and adds the order.search method, the version and a fixed page size. It then executes
 * the request, expecting a ResponseArray of BillRecordInfo. No loading indicator is shown here,
 * and the callback reaches view and loadingView through the static accessors.
 */
package app.bill.presenter;

import app.ui.gallery.AbstractRequestBuilder;
import app.net.callback2.LoadingView;
import app.bill.view.BillRecordView;

import com.jallalix.me.config.ApiUrl;
import com.jallalix.me.model.common.ResponseArray;
import com.jallalix.me.model.entity.BillRecordInfo;
import com.jallalix.net.common.ApiParams;

public class BillRecordPresenter extends AbstractRequestBuilder<BillRecordView> {
    public BillRecordPresenter(Object tag, LoadingView loadingView, BillRecordView view) {
        super(tag, loadingView, view);
    }

    // Accessors for BillRecordCallback
    public static Object viewForSuccess(BillRecordPresenter presenter) {
        return presenter.view;
    }

    public static LoadingView loadingViewForError(BillRecordPresenter presenter) {
        return presenter.loadingView;
    }

    public static LoadingView loadingViewForTokenInvalid(BillRecordPresenter presenter) {
        return presenter.loadingView;
    }

    /**
     * Every filter string is passed through as given, with no null or empty check in this method.
     */
    public void loadBillRecords(Long userId, String startDate, String endDate, String scane, String payState, int pageIndex, String orderNo, String payTradeWay, String arrivalType) {

        ApiParams params = new ApiParams();

        params.put("userId", userId);

        params.put("startDate", startDate);
        params.put("endDate", endDate);
        params.put("scane", scane);
        params.put("payState", payState);
        // pageIndex is sent under the key pageNo, paired with the fixed pageSize of 15 put below.
        params.put("pageNo", pageIndex);
        params.put("orderNo", orderNo);

        params.put("payTradeWay", payTradeWay);
        params.put("arrivalType", arrivalType);

        params.put("method", "order.search");
        params.put("version", "1.0.2");
        params.put("pageSize", 15);

        createRequest()
                .url(ApiUrl.gateway())
                .params(params)
                .responseClass(ResponseArray.class, BillRecordInfo.class)
                .build()
                .execute(new BillRecordCallback(this));

    }
}
