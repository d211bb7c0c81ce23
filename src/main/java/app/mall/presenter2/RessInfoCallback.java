package app.mall.presenter2;

import app.net.request.DataCallback;
import com.jallalix.me.model.common.mallcommon.ResponseObjectSet;
import com.jallalix.me.model.mall.RessInfoDatas;

/**
 * Passes the single address detail object to the view, which must implement RessInfoListener.
 * Failures go to the loading view as a message.
 */
public class RessInfoCallback extends DataCallback<ResponseObjectSet<RessInfoDatas>> {
    public final RessInfoPresenter presenter;

    public RessInfoCallback(RessInfoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(ResponseObjectSet<RessInfoDatas> responseArraySet) {
        presenter.view.ressInfo(responseArraySet.getData());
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
