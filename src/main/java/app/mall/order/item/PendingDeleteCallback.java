package app.mall.order.item;

import android.content.Context;
import android.widget.Toast;

import com.jallalix.me.model.common.mallcommon.BaseDatamall;

import app.net.request.DataCallback;

/**
 * Handles the reply to deleting a pending-send order. It refreshes with the item's current list,
 * then toasts the server message in the context given at delete time.
 */
public class PendingDeleteCallback extends DataCallback<BaseDatamall> {
    public final PendingSendOrderItem owner;
    public final Context context;

    public PendingDeleteCallback(PendingSendOrderItem owner, Context context) {
        this.owner = owner;
        this.context = context;
    }

    @Override
    public void onSuccess(BaseDatamall result) {
        owner.refreshList(owner.orderList);
        Toast.makeText(context, result.getMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onError(String message, Integer errorCode) {
    }

    @Override
    public void onTokenInvalid() {
    }
}
