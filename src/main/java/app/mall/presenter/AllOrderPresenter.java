/*
 * Requests one page of the user's orders for a given status and hands the parsed ResponseArraySet
 * of AllOrderData to AllOrderCallback, which reaches the view and loading view through the getters
 * here.
 */
package app.mall.presenter;

import app.base.request.RequestHolder;
import app.mall.view.AllOrderView;
import app.net.callback2.LoadingView;

import com.jallalix.me.application.App;
import com.jallalix.me.config.ApiUrl;
import com.jallalix.me.model.common.mallcommon.ResponseArraySet;
import com.jallalix.me.model.mall.AllOrderData;

public class AllOrderPresenter extends RequestHolder<AllOrderView> {
    public AllOrderPresenter(Object tag, LoadingView loadingView, AllOrderView view) {
        super(tag, loadingView, view);
    }

    public AllOrderView getView() {
        return view;
    }

    public LoadingView getLoadingView() {
        return loadingView;
    }

    /**
     * 加载所有订单
     */
    public void loadAllOrders(int index,int status) {
        // The query string is built by concatenation: for index 2 and status 0 it ends with
        // "&pageindex=2&status=0" after the user id.
        newRequest().url(ApiUrl.allOrder()+"?userid="+ App.getInstance().getLoginInfo().getId()+"&pageindex="+index+"&status="+status)
                .responseType(ResponseArraySet.class, AllOrderData.class)
                .build().execute(new AllOrderCallback(this));
    }
}
