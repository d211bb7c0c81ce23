package app.mall.presenter2;

import app.net.request.DataCallback;
import com.jallalix.me.model.common.mallcommon.ResponseArraySet;
import com.jallalix.me.model.mall.ShopListData;

/**
 * Hands the shop list to ShopListListener.shoplistData. The view must implement that interface,
 * and errors reach only the loading view's showMessage.
 */
public class ShopListCallback extends DataCallback<ResponseArraySet<ShopListData>> {
    public final ShopListPresenter presenter;

    public ShopListCallback(ShopListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(ResponseArraySet<ShopListData> responseArraySet) {
        presenter.view.shoplistData(responseArraySet.getData());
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
