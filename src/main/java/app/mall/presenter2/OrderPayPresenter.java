/*
 * Submits payment for an order with the user id, the order number and a secretKey field, then
 * sends the reply to OrderPayCallback. It uses AbstractRequestBuilder's createRequest instead of
 * RequestHolder's newRequest.
 */
package app.mall.presenter2;

import com.jallalix.me.application.App;
import com.jallalix.me.config.ApiUrl;
import com.jallalix.me.model.common.ResponseObject;
import com.jallalix.net.common.ApiParams;

import app.core.module.shop.mall.listener.OrderPayListener;
import app.net.callback2.LoadingView;
import app.ui.gallery.AbstractRequestBuilder;

/**
 * 订单付款
 */

public class OrderPayPresenter extends AbstractRequestBuilder<OrderPayListener> {
    public OrderPayPresenter(Object tag, LoadingView loadingView, OrderPayListener view) {
        super(tag, loadingView, view);
    }

    public static LoadingView getLoadingView(OrderPayPresenter presenter) {
        return presenter.loadingView;
    }

    public static Object getView(OrderPayPresenter presenter) {
        return presenter.view;
    }

    public void payOrder(String OrderNo, String orderid){
        ApiParams params = new ApiParams();
        // Needs a logged-in user, and the id goes in unconverted, unlike the text ids in
        // AddOrderPresenter.
        params.put("userid", App.getInstance().getLoginInfo().getId());
        params.put("orderNo", OrderNo);
        // The orderid argument is sent under the name secretKey.
        params.put("secretKey",orderid);
        // No header is added and no loading is shown before the call.
        createRequest().url(ApiUrl.payOrder()).params(params).responseType(ResponseObject.class,String.class).build()
                .execute(new OrderPayCallback(this));
    }
}
