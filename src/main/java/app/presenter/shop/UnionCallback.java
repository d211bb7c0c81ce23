/*
 * Receives the union list from UnionPresenter.loadUnions and passes it to a UnionsDataCallback
 * view. Errors and token expiry go to the presenter's loadingView.
 */
package app.presenter.shop;

import com.jallalix.me.model.common.ResponseArray;
import com.jallalix.me.model.pairmodel.UnionsData;

import data.callback.UnionsDataCallback;
import app.net.callback2.BaseCallback;

/**
 * Extends BaseCallback rather than DataCallback and takes a ResponseArray, the same wrapper type
 * UnionPresenter names as its parse type.
 */
public class UnionCallback extends BaseCallback<ResponseArray<UnionsData>> {

    public final UnionPresenter presenter;

    public UnionCallback(UnionPresenter presenter) {
        this.presenter = presenter;
    }
    @Override
    public void onSuccess(ResponseArray<UnionsData> data) {
        // This cast throws ClassCastException unless the presenter's view is a
        // UnionsDataCallback.
        UnionsDataCallback callback = (UnionsDataCallback) UnionPresenter.getView(presenter);
        callback.unionsData(data.getData());
    }

    @Override
    public void onError(String message, Integer code) {
        UnionPresenter.getMessageView(presenter).showMessage(message);
    }

    @Override
    public void onTokenInvalid() {
        UnionPresenter.getTokenView(presenter).tokenInvalid();
    }

}
