/*
 * Handles the response to an order delete request. On success it redraws the owning row's order
 * list and shows a short confirmation toast; token-invalid and error results do nothing.
 */
package app.mall.order.item;

import android.content.Context;
import android.widget.Toast;

import app.net.request.DataCallback;

import com.jallalix.me.R;
import com.jallalix.me.model.common.mallcommon.BaseDatamall;

public class DeleteOrderCallback extends DataCallback<BaseDatamall> {
    public final OrderListItem owner;
    public final Context context;

    public DeleteOrderCallback(OrderListItem owner, Context context) {
        this.owner = owner;
        this.context = context;
    }

    @Override
    public void onSuccess(BaseDatamall model) {
        // Redraws from the owner's existing list, because this callback does not remove the
        // deleted order.
        this.owner.refreshOrders(this.owner.orderDataList);
        // The toast text comes from a string resource, not from the server response.
        Toast.makeText(this.context, this.context.getResources().getString(R.string.qxorder), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onTokenInvalid() {
    }

    @Override
    public void onError(String errorMsg, Integer errorCode) {
    }
}
