/*
 * Handles the product.list reply from ProductDetailPresenter. Success dismisses the LoadingView
 * opened by the request and passes the ProductDetailInfo to the view's resultProductDetail. Errors
 * dismiss it with the message, and token expiry is forwarded to the same LoadingView.
 */
package app.mall.order;

import com.jallalix.me.model.common.ResponseObject;
import com.jallalix.me.model.response.ProductDetailInfo;

import app.net.callback2.BaseCallback;

/**
 * 获取产品列表的返回信息
 */
public class ProductDetailCallback extends BaseCallback<ResponseObject<ProductDetailInfo>> {

    public final ProductDetailPresenter presenter;

    public ProductDetailCallback(ProductDetailPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * The view is cast to the app.mall.callback interface that the presenter's constructor
     * accepts, which shares this class's simple name.
     */
    @Override
    public void onSuccess(ResponseObject<ProductDetailInfo> data) {
        ProductDetailPresenter.getLoadingView(presenter).dismissLoading(null);
        ((app.mall.callback.ProductDetailCallback) ProductDetailPresenter.getProductDetailView(presenter)).resultProductDetail(data.getData());
    }

    @Override
    public void onError(String msg, Integer errorCode) {
        ProductDetailPresenter.getErrorLoadingView(presenter).dismissLoading(msg);
    }

    @Override
    public void onTokenInvalid() {
        ProductDetailPresenter.getTokenView(presenter).tokenInvalid();
    }

}
