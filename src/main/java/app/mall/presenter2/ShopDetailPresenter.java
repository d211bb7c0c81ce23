/*
 * Loads one product's detail for the logged-in user, sending both ids as URL query parameters.
 */
package app.mall.presenter2;

import app.net.callback2.LoadingView;
import app.base.request.RequestHolder;
import app.core.module.shop.mall.listener.ShopDetailListener;
import com.jallalix.me.application.App;
import com.jallalix.me.config.ApiUrl;
import com.jallalix.me.model.common.mallcommon.ResponseObjectSet;
import com.jallalix.me.model.mall.ByProIdDatas;

public class ShopDetailPresenter extends RequestHolder<ShopDetailListener>{
    public ShopDetailPresenter(Object tag, LoadingView loadingView, ShopDetailListener view) {
        super(tag, loadingView, view);
    }

    public void loadShopDetail(int proId) {
        // For product 3 and user 7 the URL ends in ?proId=3&userid=7; the user id is read from the
        // login info at call time.
        newRequest().setUrl(ApiUrl.getShopDetail() + "?proId=" + proId + "&userid=" + App.getInstance().getLoginInfo().getId() + "")
                .setDataTypes(ResponseObjectSet.class, ByProIdDatas.class)
                .build().execute(new ShopDetailCallback(this));
    }
}
