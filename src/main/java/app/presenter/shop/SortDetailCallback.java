/*
 * Delivers the detail rows loaded by SortDetailPresenter.loadSortDetail to a TailDataCallback
 * view. It closes the loading indicator that method opened, on success and on error.
 */
package app.presenter.shop;

import com.jallalix.me.model.common.mallcommon.ResponseArraySet;
import com.jallalix.me.model.pairmodel.SortailDatas;

import data.callback.TailDataCallback;
import app.net.request.DataCallback;

public class SortDetailCallback extends DataCallback<ResponseArraySet<SortailDatas>> {

    public final SortDetailPresenter presenter;

    public SortDetailCallback(SortDetailPresenter presenter) {
        this.presenter = presenter;
    }
    @Override
    public void onSuccess(ResponseArraySet<SortailDatas> data) {
        // The cast throws ClassCastException unless the presenter's view is a TailDataCallback.
        TailDataCallback callback = (TailDataCallback) SortDetailPresenter.getView(presenter);
        callback.tailData(data.getData());
        SortDetailPresenter.getLoadingView(presenter).dismissLoading("");
    }

    @Override
    public void onError(String message, Integer code) {
        SortDetailPresenter.getMessageView(presenter).showMessage(message);
        // Both calls reach the same loadingView: the message is shown, then passed again to
        // dismissLoading.
        SortDetailPresenter.getErrorView(presenter).dismissLoading(message);
    }

    @Override
    public void onTokenInvalid() {
        SortDetailPresenter.getTokenView(presenter).tokenInvalid();
    }

}
