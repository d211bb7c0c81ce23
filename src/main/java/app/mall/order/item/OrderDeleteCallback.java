/*
 * Handles the delete reply for a shipped order row. On success it passes the row's orderList, read
 * through the static accessor, to refreshList and toasts the server's message with the stored
 * context. Failures and invalid tokens show nothing.
 */
package app.mall.order.item;

import android.content.Context;
import android.widget.Toast;

import com.jallalix.me.model.common.mallcommon.BaseDatamall;

import app.net.request.DataCallback;

public class OrderDeleteCallback extends DataCallback<BaseDatamall> {
    public final ShippedOrderItem owner;
    public final Context context;

    public OrderDeleteCallback(ShippedOrderItem owner, Context context) {
        this.owner = owner;
        this.context = context;
    }

    @Override
    public void onSuccess(BaseDatamall result) {
        owner.refreshList(ShippedOrderItem.getOrderList(owner));
        Toast.makeText(context, result.getMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onError(String message, Integer errorCode) {
    }

    @Override
    public void onTokenInvalid() {
    }
}
