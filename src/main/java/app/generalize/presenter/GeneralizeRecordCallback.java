/*
 * Delivers a page of records requested by GeneralizeRecordPresenter.loadRecordList. Success passes
 * the response's list to the view's resultGeneralizeRecordList. An error message or an invalid
 * token goes to the loading view. Nothing here records which page was requested, so the view must
 * track that itself.
 */
package app.generalize.presenter;

import com.jallalix.me.model.common.ResponseArray;
import com.jallalix.me.model.entity.GeneralizeRecordInfo;

import app.net.callback2.BaseCallback;

public class GeneralizeRecordCallback extends BaseCallback<ResponseArray<GeneralizeRecordInfo>> {
    public final GeneralizeRecordPresenter presenter;

    public GeneralizeRecordCallback(GeneralizeRecordPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(ResponseArray<GeneralizeRecordInfo> baseData) {
        GeneralizeRecordPresenter.getView(presenter).resultGeneralizeRecordList(baseData.getData());
    }

    @Override
    public void onError(String message, Integer code) {
        GeneralizeRecordPresenter.getLoadingView(presenter).showMessage(message);
    }

    @Override
    public void onTokenInvalid() {
        GeneralizeRecordPresenter.getLoadingView(presenter).tokenInvalid();
    }
}
