/*
 * Handles the reply to an unpaid order's delete request. On success it asks the owner to refresh
 * with its current orderList and toasts the fixed qxorder string rather than the server message.
 * Error and invalid-token replies produce no feedback.
 */
package app.mall.order.item;

import android.content.Context;
import android.widget.Toast;

import com.jallalix.me.R;
import com.jallalix.me.model.common.mallcommon.BaseDatamall;

import app.net.request.DataCallback;

public class CancelOrderCallback extends DataCallback<BaseDatamall> {
    public final UnpaidOrderItem owner;
    public final Context context;

    public CancelOrderCallback(UnpaidOrderItem owner, Context context) {
        this.owner = owner;
        this.context = context;
    }

    @Override
    public void onSuccess(BaseDatamall result) {
        owner.refreshList(owner.orderList);
        Toast.makeText(context, context.getResources().getString(R.string.qxorder), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onError(String message, Integer errorCode) {
    }

    @Override
    public void onTokenInvalid() {
    }
}
