/*
 * Handles a delete response for an OrderItemBase owner. On success it redraws the owner's current
 * orderList and toasts the server's message; the other outcomes do nothing.
 */
package app.mall.order.item;

import android.content.Context;
import android.widget.Toast;

import app.net.request.DataCallback;

import com.jallalix.me.model.common.mallcommon.BaseDatamall;

public class DeleteToastCallback extends DataCallback<BaseDatamall> {
    public final OrderItemBase owner;
    public final Context context;

    public DeleteToastCallback(OrderItemBase owner, Context context) {
        this.owner = owner;
        this.context = context;
    }

    @Override
    public void onSuccess(BaseDatamall model) {
        this.owner.refreshList(this.owner.orderList);
        // Shows model.getMessage() as returned, so the wording depends on the server.
        Toast.makeText(this.context, model.getMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onTokenInvalid() {
    }

    @Override
    public void onError(String errorMsg, Integer errorCode) {
    }
}
