/*
 * Reports the result of an address deletion sent by DeleteAddressPresenter. The server's message
 * goes to the DeleteRessListener view, while error text and token expiry go to the loading view.
 */
package app.mall.presenter2;

import app.net.request.DataCallback;
import com.jallalix.me.model.common.mallcommon.BaseDatamall;
import app.core.module.shop.mall.listener.DeleteRessListener;

public class DeleteAddressCallback extends DataCallback<BaseDatamall> {

    public final DeleteAddressPresenter presenter;

    public DeleteAddressCallback(DeleteAddressPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * The view receives only the message text, with no separate status value.
     */
    @Override
    public void onSuccess(BaseDatamall data) {
        ((DeleteRessListener) DeleteAddressPresenter.getView(presenter)).deleteress(data.getMessage());
    }

    @Override
    public void onError(String message, Integer requestCode) {
        DeleteAddressPresenter.getMessageView(presenter).showMessage(message);
    }

    @Override
    public void onTokenInvalid() {
        DeleteAddressPresenter.getTokenView(presenter).tokenInvalid();
    }
}
