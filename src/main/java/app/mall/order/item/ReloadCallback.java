/*
 * Handles the response to a status update. On success it asks the owning row to reload through
 * onDataChanged; token-invalid and error results are dropped.
 */
package app.mall.order.item;

import app.net.request.DataCallback;

import com.jallalix.me.model.common.mallcommon.BaseDatamall;

public class ReloadCallback extends DataCallback<BaseDatamall> {
    public final OrderListItem owner;

    public ReloadCallback(OrderListItem owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(BaseDatamall model) {
        this.owner.onDataChanged();
    }

    @Override
    public void onTokenInvalid() {
    }

    @Override
    public void onError(String errorMsg, Integer errorCode) {
    }
}
