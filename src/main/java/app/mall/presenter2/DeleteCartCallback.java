/*
 * Forwards the outcome of a cart deletion sent by DeleteCartPresenter: the response message goes
 * to the DeleteCtListener view, and error text or token expiry go to the loading view.
 */
package app.mall.presenter2;

import app.net.request.DataCallback;
import com.jallalix.me.model.common.mallcommon.BaseDatamall;
import app.core.module.shop.mall.listener.DeleteCtListener;

public class DeleteCartCallback extends DataCallback<BaseDatamall> {
    /**
     * Source of the view and the loading view that each outcome is sent to.
     */
    public final DeleteCartPresenter presenter;

    public DeleteCartCallback(DeleteCartPresenter presenter) {
        this.presenter = presenter;
    }


    @Override
    public void onSuccess(BaseDatamall response) {
        ((DeleteCtListener) DeleteCartPresenter.getView(presenter)).deleteCt(response.getMessage());
    }

    @Override
    public void onError(String msg, Integer requestCode) {
        DeleteCartPresenter.getMessageView(presenter).showMessage(msg);

    }

    @Override
    public void onTokenInvalid() {
        DeleteCartPresenter.getTokenView(presenter).tokenInvalid();
    }
}
