/*
 * Hands the discount reply from DiscountPresenter to the DiscountListener view, and sends error
 * text or token expiry to the presenter's loading view.
 */
package app.mall.presenter2;

import app.net.request.DataCallback;
import com.jallalix.me.model.common.mallcommon.ResponseObjectSet;
import com.jallalix.me.model.mall.DisctDatas;
import app.core.module.shop.mall.listener.DiscountListener;

public class DiscountCallback extends DataCallback<ResponseObjectSet<DisctDatas>> {
    public final DiscountPresenter presenter;

    public DiscountCallback(DiscountPresenter presenter) {
        this.presenter=presenter;
    }

    /**
     * Passes both getData and getMessage to the view in one DisctData call, so the view gets the
     * server text along with the discount data.
     */
    @Override
    public void onSuccess(ResponseObjectSet<DisctDatas> response) {
        ((DiscountListener) DiscountPresenter.getView(presenter)).DisctData(response.getData(),response.getMessage());
    }

    @Override
    public void onError(String msg, Integer requestCode) {
        DiscountPresenter.getMessageView(presenter).showMessage(msg);
    }

    @Override
    public void onTokenInvalid() {
        DiscountPresenter.getTokenView(presenter).tokenInvalid();
    }
}
