package app.mall.order.item;

import android.widget.Toast;

import com.jallalix.me.model.common.mallcommon.BaseDatamall;

import app.net.request.DataCallback;
import com.jallalix.me.application.App;

/**
 * Handles the reply to a pending-send status change. It calls onOrderChanged, then toasts the
 * server message through the App instance rather than an item context.
 */
public class PendingCallback extends DataCallback<BaseDatamall> {
    public final PendingSendOrderItem owner;

    public PendingCallback(PendingSendOrderItem owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(BaseDatamall result) {
        owner.onOrderChanged();
        Toast.makeText(App.getInstance(), result.getMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onError(String message, Integer errorCode) {
    }

    @Override
    public void onTokenInvalid() {
    }
}
