/*
 * Handles the sort list loaded by SortListPresenter.loadSortList and passes the rows to a
 * ListDataCallback view. It closes that method's loading indicator on success and on error.
 */
package app.presenter.shop;

import android.util.Log;

import com.jallalix.me.model.common.mallcommon.ResponseArraySet;
import com.jallalix.me.model.pairmodel.SortListDatas;

import data.callback.ListDataCallback;
import app.net.request.DataCallback;

public class SortListCallback extends DataCallback<ResponseArraySet<SortListDatas>> {

    public final SortListPresenter presenter;

    public SortListCallback(SortListPresenter presenter) {
        this.presenter = presenter;
    }
    @Override
    public void onSuccess(ResponseArraySet<SortListDatas> data) {

        // The cast throws ClassCastException unless the presenter's view is a ListDataCallback.
        ListDataCallback callback = (ListDataCallback) SortListPresenter.getView(presenter);
        callback.listData(data.getData());
        SortListPresenter.getLoadingView(presenter).dismissLoading("");
    }

    @Override
    public void onError(String message, Integer code) {
        // Writes a fixed info log entry before the user-facing message is shown.
        Log.i("kkkkk","shibai");
        SortListPresenter.getMessageView(presenter).showMessage(message);
        SortListPresenter.getErrorView(presenter).dismissLoading(message);
    }

    @Override
    public void onTokenInvalid() {
        SortListPresenter.getTokenView(presenter).tokenInvalid();
    }

}
