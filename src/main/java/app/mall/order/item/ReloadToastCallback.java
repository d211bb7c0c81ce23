/*
 * Handles a response for an OrderItemBase request. On success it calls onOrderChanged on the
 * owner, then toasts the server's message using the application instance as context. Failures do
 * nothing.
 */
package app.mall.order.item;

import android.widget.Toast;

import com.jallalix.me.application.App;
import app.net.request.DataCallback;

import com.jallalix.me.model.common.mallcommon.BaseDatamall;

public class ReloadToastCallback extends DataCallback<BaseDatamall> {
    public final OrderItemBase owner;

    public ReloadToastCallback(OrderItemBase owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(BaseDatamall model) {
        this.owner.onOrderChanged();
        Toast.makeText(App.getInstance(), model.getMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onTokenInvalid() {
    }

    @Override
    public void onError(String errorMsg, Integer errorCode) {
    }
}
