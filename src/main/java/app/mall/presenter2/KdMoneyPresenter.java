/*
 * Asks for the shipping cost of a quantity of a product sent to an address. All three values go
 * into the URL query, and KdMoneyCallback delivers the answer through the static getters.
 */
package app.mall.presenter2;

import com.jallalix.me.config.ApiUrl;
import com.jallalix.me.model.common.mallcommon.BaseDatamall;

import app.base.request.RequestHolder;
import app.core.module.shop.mall.listener.KdMoneyListener;
import app.net.callback2.LoadingView;

/**
 * 快递费用
 */

public class KdMoneyPresenter extends RequestHolder<KdMoneyListener> {
    public KdMoneyPresenter(Object tag, LoadingView loadingView, KdMoneyListener view) {
        super(tag, loadingView, view);
    }

    public static Object getView(KdMoneyPresenter presenter) {
        return presenter.view;
    }

    public static LoadingView getLoadingView(KdMoneyPresenter presenter) {
        return presenter.loadingView;
    }

    public void loadKdMoney(int addressid,int productid,int count){
        // The query is built by concatenation, so address 3, product 7 and count 2 give
        // "?addressid=3&productid=7&count=2". No header is added and no loading is shown.
        newRequest().url(ApiUrl.kdcost() + "?addressid=" + addressid + "&productid=" + productid+ "&count=" + count)
                .responseType(BaseDatamall.class).build().execute(new KdMoneyCallback(this));
    }
}
