/*
 * Handles the reply to GiftOrderPresenter.submitGiftOrder, passing just the new order number to an
 * OrderCallback view. Errors and token expiry go to the presenter's loadingView.
 */
package app.presenter.shop;

import com.jallalix.me.model.common.mallcommon.ResponseObjectSet;
import com.jallalix.me.model.mall.AmdOrderDatas;

import data.callback.OrderCallback;
import app.net.request.DataCallback;

public class GiftOrderCallback extends DataCallback<ResponseObjectSet<AmdOrderDatas>> {

    public final GiftOrderPresenter presenter;

    public GiftOrderCallback(GiftOrderPresenter presenter) {
        this.presenter = presenter;
    }
    @Override
    public void onSuccess(ResponseObjectSet<AmdOrderDatas> data) {
        // The cast throws ClassCastException unless the presenter's view is an OrderCallback.
        OrderCallback callback = (OrderCallback) GiftOrderPresenter.getView(presenter);
        // The rest of the AmdOrderDatas payload is not passed on.
        callback.order(data.getData().getOrderNo());
    }

    @Override
    public void onError(String message, Integer code) {
        GiftOrderPresenter.getMessageView(presenter).showMessage(message);
    }

    @Override
    public void onTokenInvalid() {
        GiftOrderPresenter.getTokenView(presenter).tokenInvalid();
    }

}
