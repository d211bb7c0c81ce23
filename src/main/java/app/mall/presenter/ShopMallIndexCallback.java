package app.mall.presenter;

import app.net.callback2.BaseCallback;

import com.jallalix.me.model.common.ResponseObject;
import com.jallalix.me.model.response.ShopMallIndexResponse;

/**
 * Routes the mall index result to the presenter's view. Errors reach its loading view only as
 * a message, and token loss goes to the same loading view.
 */
public class ShopMallIndexCallback extends BaseCallback<ResponseObject<ShopMallIndexResponse>> {

    public final ShopMallIndexPresenter presenter;

    public ShopMallIndexCallback(ShopMallIndexPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(ResponseObject<ShopMallIndexResponse> result) {
        presenter.getView().resultShopMallIndexData(result.getData());
    }

    @Override
    public void onError(String message, Integer code) {
        presenter.getLoadingView().showMessage(message);
    }

    @Override
    public void onTokenInvalid() {
        presenter.getLoadingView().tokenInvalid();
    }
}
