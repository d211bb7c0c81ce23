package app.mall.order.item;

import com.jallalix.me.model.common.mallcommon.BaseDatamall;

import app.net.request.DataCallback;

/**
 * Handles the reply to a ShippedOrderItem status change. Errors and token expiry do nothing here.
 */
public class OrderUpdateCallback extends DataCallback<BaseDatamall> {
    public final ShippedOrderItem owner;

    public OrderUpdateCallback(ShippedOrderItem owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(BaseDatamall result) {
        // getOrderList returns a raw List, which is passed on as the typed list.
        owner.onOrderUpdated(ShippedOrderItem.getOrderList(owner));
    }

    @Override
    public void onError(String message, Integer errorCode) {
    }

    @Override
    public void onTokenInvalid() {
    }
}
