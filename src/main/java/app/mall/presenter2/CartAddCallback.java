/*
 * Handles the add-to-cart reply from CartPresenter.addToCart: the server message goes to the
 * view's addCarData on success, and error text or token expiry goes to the loading view.
 */
package app.mall.presenter2;

import app.net.request.DataCallback;
import com.jallalix.me.model.common.mallcommon.BaseDatamall;

public class CartAddCallback extends DataCallback<BaseDatamall> {
    public final CartPresenter presenter;

    public CartAddCallback(CartPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseDatamall responseObject) {
        presenter.view.addCarData(responseObject.getMessage());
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
