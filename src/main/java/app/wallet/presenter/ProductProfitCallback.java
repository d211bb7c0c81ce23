/*
 * Handles the paged product-profit response from ProductProfitPresenter. On success the list
 * inside the ResponseArray goes to ProductProfitView.showProductProfits. Errors show their message
 * through the loading view without dismissing anything, and an invalid token is passed to
 * tokenInvalid.
 */
package app.wallet.presenter;

import app.net.callback2.BaseCallback;
import app.withdraw.view.ProductProfitView;

import com.jallalix.me.model.common.ResponseArray;
import com.jallalix.me.model.entity.ProductProfitInfo;

public class ProductProfitCallback extends BaseCallback<ResponseArray<ProductProfitInfo>> {
    public final ProductProfitPresenter presenter;

    public ProductProfitCallback(ProductProfitPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(ResponseArray<ProductProfitInfo> data) {
        ((ProductProfitView) ProductProfitPresenter.getView(this.presenter)).showProductProfits(data.getData());
    }

    @Override
    public void onError(String error, Integer code) {
        ProductProfitPresenter.getLoadingView(this.presenter).showMessage(error);
    }

    @Override
    public void onTokenInvalid() {
        ProductProfitPresenter.getLoadingView(this.presenter).tokenInvalid();
    }
}
