/*
 * Receives the product detail requested by ShopDetailPresenter and gives the single ByProIdDatas
 * object to the view's shopdetailData; on failure the error text is shown and token expiry is
 * reported through the loading view.
 */
package app.mall.presenter2;

import app.net.request.DataCallback;
import com.jallalix.me.model.common.mallcommon.ResponseObjectSet;
import com.jallalix.me.model.mall.ByProIdDatas;

public class ShopDetailCallback extends DataCallback<ResponseObjectSet<ByProIdDatas>> {
    public final ShopDetailPresenter presenter;

    public ShopDetailCallback(ShopDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(ResponseObjectSet<ByProIdDatas> responseArraySet) {
        presenter.view.shopdetailData(responseArraySet.getData());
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
