/*
 * Fetches the hot-product list with no parameters and a post header, then lets HotProductCallback
 * pass the array response to the listener. The static getters are how that callback reaches the
 * inherited view and loading view.
 */
package app.mall.presenter2;

import com.jallalix.me.config.ApiUrl;
import com.jallalix.me.model.common.mallcommon.ResponseArraySet;
import com.jallalix.me.model.mall.HotMdDatas;
import com.jallalix.net.common.ApiParams;
import com.jallalix.net.common.HttpHeader;

import app.base.request.RequestHolder;
import app.core.module.shop.mall.listener.HotMdListener;
import app.net.callback2.LoadingView;

/**
 * 热门产品
 */

public class HotProductPresenter extends RequestHolder<HotMdListener> {
    public HotProductPresenter(Object tag, LoadingView loadingView, HotMdListener view) {
        super(tag, loadingView, view);
    }

    /**
     * Returns the listener; getLoadingView returns the loading view.
     */
    public static Object getView(HotProductPresenter presenter) {
        return presenter.view;
    }

    public static LoadingView getLoadingView(HotProductPresenter presenter) {
        return presenter.loadingView;
    }

    /**
     * No loading indicator is shown before the request, so no callback path has one to close.
     */
    public void loadHotProducts(){
        ApiParams params = new ApiParams();
        newRequest().url(ApiUrl.InhotProduct()).params(params).responseType(ResponseArraySet.class,HotMdDatas.class)
                .headers(new HttpHeader().with("post", "post")).build().execute(new HotProductCallback(this));
    }
}
