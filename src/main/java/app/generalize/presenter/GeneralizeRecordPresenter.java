/*
 * Requests one page of a user's records from ApiUrl.generalizeRecord() and hands the reply to
 * GeneralizeRecordCallback as a ResponseArray of GeneralizeRecordInfo. The caller chooses the page
 * number and the page size is fixed. No loading indicator is shown, matching the callback, which
 * only shows messages.
 */
package app.generalize.presenter;

import com.jallalix.me.config.ApiUrl;
import com.jallalix.me.model.common.ResponseArray;
import com.jallalix.me.model.entity.GeneralizeRecordInfo;
import com.jallalix.net.common.ApiParams;

import app.net.callback2.LoadingView;
import app.ui.gallery.AbstractRequestBuilder;

public class GeneralizeRecordPresenter extends AbstractRequestBuilder<promoter.result.GeneralizeRecordCallback> {

    public GeneralizeRecordPresenter(Object tag, LoadingView loadingView, promoter.result.GeneralizeRecordCallback view) {
        super(tag, loadingView, view);
    }

    // Lets the callback of this package reach the inherited view.
    public static promoter.result.GeneralizeRecordCallback getView(GeneralizeRecordPresenter presenter) {
        return presenter.view;
    }

    // Lets the callback of this package reach the inherited loading view.
    public static LoadingView getLoadingView(GeneralizeRecordPresenter presenter) {
        return presenter.loadingView;
    }

    /**
     * pageNo is sent as given, with no range check. pageSize is always 15, so each reply holds at
     * most 15 records.
     */
    public void loadRecordList(Long userId, int pageNo) {
        ApiParams apiParams = new ApiParams();
        apiParams.put("userId", userId);
        apiParams.put("pageNo", pageNo);
        apiParams.put("pageSize", 15);
        createRequest().url(ApiUrl.generalizeRecord()).params(apiParams)
                .resultType(ResponseArray.class, GeneralizeRecordInfo.class).build()
                .execute(new GeneralizeRecordCallback(this));
    }
}
