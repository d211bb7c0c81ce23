/*
 * Fetches one page of product-profit records for a user from the API gateway and delivers it
 * through ProductProfitCallback. The callback reads back the view and loading view via the static
 * accessors. No loading indicator is shown before the request.
 */
package app.wallet.presenter;

import app.net.callback2.LoadingView;
import app.ui.gallery.AbstractRequestBuilder;
import app.withdraw.view.ProductProfitView;

import com.jallalix.me.config.ApiUrl;
import com.jallalix.me.model.common.ResponseArray;
import com.jallalix.me.model.entity.ProductProfitInfo;
import com.jallalix.net.common.ApiParams;

public class ProductProfitPresenter extends AbstractRequestBuilder<ProductProfitView> {
    public ProductProfitPresenter(Object tag, LoadingView loadingView, ProductProfitView view) {
        super(tag, loadingView, view);
    }

    public static Object getView(ProductProfitPresenter presenter) {
        return presenter.view;
    }

    public static LoadingView getLoadingView(ProductProfitPresenter presenter) {
        return presenter.loadingView;
    }

    public void loadProductProfit(Long userId, Integer page) {
        ApiParams params = new ApiParams();
        params.put("method", "wallet.product.query");
        params.put("version", "1.0.2");
        // Page size is fixed at 15 records; pageNo comes straight from the caller, so the caller
        // tracks which page to request next.
        params.put("pageSize", 15);
        params.put("userId", userId);
        params.put("pageNo", page);
        createRequest()
                .url(ApiUrl.gateway())
                .params(params)
                .responseType(ResponseArray.class, ProductProfitInfo.class)
                .build()
                .enqueue(new ProductProfitCallback(this));
    }
}
