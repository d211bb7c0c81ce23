/*
 * Receives the result of the add-address request that AddressPresenter.addAddress starts, passing
 * the server message to the view on success and the error text or token expiry to the loading
 * view.
 */
package app.mall.presenter2;

import app.net.request.DataCallback;
import com.jallalix.me.model.common.mallcommon.BaseDatamall;

public class AddressAddCallback extends DataCallback<BaseDatamall> {
    public final AddressPresenter presenter;

    public AddressAddCallback(AddressPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseDatamall responseObject) {
        presenter.view.addressData(responseObject.getMessage());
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
