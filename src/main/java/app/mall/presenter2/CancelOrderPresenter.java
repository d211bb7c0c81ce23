/*
 * Sends a cancel request for one order, passing the order id only as a query parameter on the URL.
 */
package app.mall.presenter2;

import app.net.callback2.LoadingView;
import app.net.request.RequestBuilder;
import app.base.request.RequestHolder;
import app.core.module.shop.mall.listener.CancelOrderListener;
import com.jallalix.me.config.ApiUrl;
import com.jallalix.me.model.common.mallcommon.BaseDatamall;
import com.jallalix.net.common.ApiParams;

public class CancelOrderPresenter extends RequestHolder<CancelOrderListener> {
    public CancelOrderPresenter(Object tag, LoadingView loadingView, CancelOrderListener view){
        super(tag, loadingView, view);
    }
    public void cancelOrder(String order){
        ApiParams param = new ApiParams();
        // For order 42 the URL ends in ?orderId=42; the reply is parsed as BaseDatamall and
        // handled by CancelOrderCallback.
        new RequestBuilder().setUrl(ApiUrl.deleteOrderId()+"?orderId="+order)
                .setDataType(BaseDatamall.class).build().execute(new CancelOrderCallback(this));

    }
}
