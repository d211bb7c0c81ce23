/*
 * Handles the reply to EditAddressPresenter.editAddress: the server message reaches the view's
 * saveress on success, while error text and token expiry go to the loading view.
 */
package app.mall.presenter2;

import app.net.request.DataCallback;
import com.jallalix.me.model.common.mallcommon.BaseDatamall;

public class SaveAddressCallback extends DataCallback<BaseDatamall> {
    public final EditAddressPresenter presenter;

    public SaveAddressCallback(EditAddressPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseDatamall responseObject) {
        presenter.view.saveress(responseObject.getMessage());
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
