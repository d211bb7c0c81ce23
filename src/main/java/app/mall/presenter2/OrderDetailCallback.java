/*
 * Passes the order-detail object from OrderDetailPresenter's request to the OrderTailListener
 * through detailInfo. A failure shows its message and an invalid token is reported, both on the
 * presenter's loading view. This callback never touches the loading indicator itself.
 */
package app.mall.presenter2;

import com.jallalix.me.model.common.mallcommon.ResponseObjectSet;
import com.jallalix.me.model.mall.OrderTailDatas;

import app.core.module.shop.mall.listener.OrderTailListener;
import app.net.request.DataCallback;

/**
 * 订单详情界面
 */

public class OrderDetailCallback extends DataCallback<ResponseObjectSet<OrderTailDatas>>{
    /**
     * Callback for order details. Messages and token expiry go to the presenter's loading view.
     */
    public final OrderDetailPresenter presenter;

    public OrderDetailCallback(OrderDetailPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    /**
     * getData() is the single detail object of the object-set response, handed over as is.
     */
    @Override
    public void onSuccess(ResponseObjectSet<OrderTailDatas> OrderTailDatasResponseObjectSet) {
        ((OrderTailListener) OrderDetailPresenter.getView(presenter)).detailInfo(OrderTailDatasResponseObjectSet.getData());
    }

    @Override
    public void onError(String Message, Integer httpCode) {
        OrderDetailPresenter.getLoadingView(presenter).showMessage(Message);
    }

    @Override
    public void onTokenInvalid() {
        OrderDetailPresenter.getLoadingView(presenter).tokenInvalid();
    }
}
