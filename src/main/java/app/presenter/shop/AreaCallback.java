/*
 * Handles the area list loaded by AreaPresenter.loadAreas and closes the loading indicator that
 * method opened, on both success and error.
 */
package app.presenter.shop;

import com.jallalix.me.model.common.mallcommon.ResponseArraySet;
import com.jallalix.me.model.pairmodel.AreaInfoDatas;

import data.callback.AreaDataCallback;
import app.net.request.DataCallback;

public class AreaCallback extends DataCallback<ResponseArraySet<AreaInfoDatas>> {

    public final AreaPresenter presenter;

    public AreaCallback(AreaPresenter presenter) {
        this.presenter = presenter;
    }
    @Override
    public void onSuccess(ResponseArraySet<AreaInfoDatas> data) {
        AreaDataCallback callback = (AreaDataCallback) AreaPresenter.getView(presenter);
        // The data reaches the view before the indicator is dismissed with an empty string.
        callback.AreaData(data.getData());
        AreaPresenter.getLoadingView(presenter).dismissLoading("");
    }

    @Override
    public void onError(String message, Integer code) {
     AreaPresenter.getMessageView(presenter).showMessage(message);
        // Both calls land on the same loadingView: the message is shown first, then passed again
        // to dismissLoading.
        AreaPresenter.getErrorView(presenter).dismissLoading(message);
    }

    @Override
    public void onTokenInvalid() {
        AreaPresenter.getTokenView(presenter).tokenInvalid();
    }

}
