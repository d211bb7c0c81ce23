/*
 * Loads the logged-in user's shopping cart by putting the user id in the URL query.
 * ShopCartCallback then delivers the array response through the static getters.
 */
package app.mall.presenter2;

import com.jallalix.me.application.App;
import com.jallalix.me.config.ApiUrl;
import com.jallalix.me.model.common.mallcommon.ResponseArraySet;
import com.jallalix.me.model.mall.ExpanCartDatas;

import app.base.request.RequestHolder;
import app.core.module.shop.mall.listener.ExpanCartListener;
import app.net.callback2.LoadingView;

/**
 * 购物车
 */

public class ShopCartPresenter extends RequestHolder<ExpanCartListener> {
    public ShopCartPresenter(Object tag, LoadingView loadingView, ExpanCartListener view) {
        super(tag, loadingView, view);
    }

    public static Object getView(ShopCartPresenter presenter) {
        return presenter.view;
    }

    public static LoadingView getLoadingView(ShopCartPresenter presenter) {
        return presenter.loadingView;
    }

    public void loadShopCart(){
        // Requires login info, because there is no early return here as there is in SignPresenter.
        // For id 42 the query is "?userid=42".
        newRequest().url(ApiUrl.shopcart() + "?userid=" + App.getInstance().getLoginInfo().getId())
                .responseType(ResponseArraySet.class,ExpanCartDatas.class).build().execute(new ShopCartCallback(this));
    }
}
