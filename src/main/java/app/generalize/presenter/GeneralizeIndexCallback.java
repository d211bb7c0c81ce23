/*
 * Receives the outcome of the request that GeneralizeIndexPresenter.loadGeneralizeIndex sends. On
 * success the response's data goes to the presenter's view. An error message or an invalid token
 * is reported through the presenter's loading view, which both are reached through its static
 * getters.
 */
package app.generalize.presenter;

import com.jallalix.me.model.common.ResponseObject;
import com.jallalix.me.model.entity.GeneralizeIndexData;

import app.net.callback2.BaseCallback;

public class GeneralizeIndexCallback extends BaseCallback<ResponseObject<GeneralizeIndexData>> {
    public final GeneralizeIndexPresenter presenter;

    public GeneralizeIndexCallback(GeneralizeIndexPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(ResponseObject<GeneralizeIndexData> baseData) {
        GeneralizeIndexPresenter.getView(presenter).resultGeralizeIndexData(baseData.getData());
    }

    @Override
    public void onError(String message, Integer code) {
        // Only a message is shown, with no dismissLoading call, because loadGeneralizeIndex never
        // opens a loading indicator.
        GeneralizeIndexPresenter.getLoadingView(presenter).showMessage(message);
    }

    @Override
    public void onTokenInvalid() {
        GeneralizeIndexPresenter.getLoadingView(presenter).tokenInvalid();
    }
}
