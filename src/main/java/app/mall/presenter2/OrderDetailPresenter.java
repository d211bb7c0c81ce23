/*
 * Loads one order's details by appending its id to the URL and routes the object response to
 * OrderDetailCallback. The static getters serve that callback.
 */
package app.mall.presenter2;

import com.jallalix.me.config.ApiUrl;
import com.jallalix.me.model.common.mallcommon.ResponseObjectSet;
import com.jallalix.me.model.mall.OrderTailDatas;

import app.base.request.RequestHolder;
import app.core.module.shop.mall.listener.OrderTailListener;
import app.net.callback2.LoadingView;

/**
 * 订单详情界面
 */

public class OrderDetailPresenter extends RequestHolder<OrderTailListener> {
    public OrderDetailPresenter(Object tag, LoadingView loadingView, OrderTailListener view) {
        super(tag, loadingView, view);
    }

    public static Object getView(OrderDetailPresenter presenter) {
        return presenter.view;
    }

    public static LoadingView getLoadingView(OrderDetailPresenter presenter) {
        return presenter.loadingView;
    }

    public void loadDetail(String orderid){
        // The id is concatenated as given, so "A1" yields "?orderid=A1". No header or loading
        // indicator is set here.
        newRequest().url(ApiUrl.orderDetail() + "?orderid=" + orderid)
                .responseType(ResponseObjectSet.class,OrderTailDatas.class).build().execute(new OrderDetailCallback(this));
    }
}
