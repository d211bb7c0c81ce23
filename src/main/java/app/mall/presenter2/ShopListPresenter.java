/*
 * Loads the shop list with fixed query values, so callers cannot choose category, page or order.
 */
package app.mall.presenter2;

import app.net.callback2.LoadingView;
import app.base.request.RequestHolder;
import app.core.module.shop.mall.listener.ShopListListener;
import com.jallalix.me.config.ApiUrl;
import com.jallalix.me.model.common.mallcommon.ResponseArraySet;
import com.jallalix.me.model.mall.ShopListData;

public class ShopListPresenter extends RequestHolder<ShopListListener> {
    public ShopListPresenter(Object tag, LoadingView loadingView, ShopListListener view) {
        super(tag, loadingView, view);
    }

    public void loadShopList() {
        // Always asks for categoryid 1, page index 0 and order 1, then parses the reply as a
        // ResponseArraySet of ShopListData.
        newRequest().setUrl(ApiUrl.getShopList() + "?categoryid=1&pageindex=0&order=1")
                .setDataTypes(ResponseArraySet.class, ShopListData.class)
                .build().execute(new ShopListCallback(this));
    }
}
