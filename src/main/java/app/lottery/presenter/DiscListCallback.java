/*
 * Routes the outcome of the disc list request that DiscListPresenter starts. A successful array
 * response goes to the presenter's view, and both errors and an invalid token go to the
 * presenter's loading view.
 */
package app.lottery.presenter;

import app.lottery.view.DiscListView;
import app.net.callback2.BaseCallback;

import com.jallalix.me.model.common.ResponseArray;
import com.jallalix.me.model.news.DiscListData;

public class DiscListCallback extends BaseCallback<ResponseArray<DiscListData>> {

    public final DiscListPresenter presenter;

    public DiscListCallback(DiscListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(ResponseArray<DiscListData> data) {
        ((DiscListView) DiscListPresenter.getView(presenter)).discList(data.getData());
    }

    @Override
    public void onError(String errorMsg, Integer errorCode) {
        DiscListPresenter.getLoadingView(presenter).showMessage(errorMsg);
    }

    @Override
    public void onTokenInvalid() {
        DiscListPresenter.getLoadingView(presenter).tokenInvalid();
    }

}
