/*
 * Loads the mall index for a user through the API gateway. The method name, version and userId are
 * put into ApiParams. The result, typed as a ResponseObject of ShopMallIndexResponse, is routed by
 * ShopMallIndexCallback to the view or the loading view returned by the getters here.
 */
package app.mall.presenter;

import app.mall.view.ShopMallIndexView;
import app.net.callback2.LoadingView;
import app.ui.gallery.AbstractRequestBuilder;

import com.jallalix.me.config.ApiUrl;
import com.jallalix.me.model.common.ResponseObject;
import com.jallalix.me.model.response.ShopMallIndexResponse;
import com.jallalix.net.common.ApiParams;

public class ShopMallIndexPresenter extends AbstractRequestBuilder<ShopMallIndexView> {
    public ShopMallIndexPresenter(Object tag, LoadingView loadingView, ShopMallIndexView view) {
        super(tag, loadingView, view);
    }

    /**
     * getView and getLoadingView expose the inherited fields, so the callback, which is a separate
     * class, can reach them.
     */
    public ShopMallIndexView getView() {
        return view;
    }

    public LoadingView getLoadingView() {
        return loadingView;
    }

    public void loadShopMallIndex(Long userId) {
        final ApiParams params = new ApiParams();
        params.put("method", "mydj.mall.index.list");
        params.put("version", "1.0.2");
        params.put("userId", userId);

        createRequest().url(ApiUrl.gateway())
                .params(params)
                .responseType(ResponseObject.class, ShopMallIndexResponse.class)
                .build().execute(new ShopMallIndexCallback(this));
    }
}
