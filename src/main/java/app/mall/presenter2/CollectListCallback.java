/*
 * Delivers one page of the collect list requested by CollectListPresenter to the view's
 * ctListData, passing the data list as received; failures show the error text and token expiry is
 * reported through the loading view.
 */
package app.mall.presenter2;

import app.net.request.DataCallback;
import com.jallalix.me.model.common.mallcommon.ResponseArraySet;
import com.jallalix.me.model.mall.CollectListDatas;

public class CollectListCallback extends DataCallback<ResponseArraySet<CollectListDatas>> {
    public final CollectListPresenter presenter;

    public CollectListCallback(CollectListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(ResponseArraySet<CollectListDatas> responseArraySet) {
        presenter.view.ctListData(responseArraySet.getData());
    }

    @Override
    public void onError(String errorMessage, Integer errorCode) {
        presenter.loadingView.showMessage(errorMessage);
    }

    @Override
    public void onTokenInvalid() {
        presenter.loadingView.tokenInvalid();
    }
}
