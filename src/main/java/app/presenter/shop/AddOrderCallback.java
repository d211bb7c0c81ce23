/*
 * Receives the reply to the order request that AddOrderPresenter.submitAddOrder starts and routes
 * each outcome back through that presenter's static accessors: success goes to the view, while
 * errors and token expiry go to the presenter's loadingView.
 */
package app.presenter.shop;

import com.jallalix.me.model.common.mallcommon.ResponseObjectSet;
import com.jallalix.me.model.mall.AddOrderDatas;

import app.net.request.DataCallback;

public class AddOrderCallback extends DataCallback<ResponseObjectSet<AddOrderDatas>> {

    /**
     * Set once in the constructor; all three handlers reach the view and loadingView through it.
     */
    public final AddOrderPresenter presenter;

    public AddOrderCallback(AddOrderPresenter presenter) {
        this.presenter = presenter;
    }
    @Override
    public void onSuccess(ResponseObjectSet<AddOrderDatas> data) {
        // This cast throws ClassCastException unless the presenter's view is an
        // data.callback.AddOrderCallback.
        data.callback.AddOrderCallback callback = (data.callback.AddOrderCallback) AddOrderPresenter.getView(presenter);
        callback.addOrder(data.getData());
    }

    @Override
    public void onError(String message, Integer code) {
        AddOrderPresenter.getMessageView(presenter).showMessage(message);
    }

    @Override
    public void onTokenInvalid() {
        AddOrderPresenter.getTokenView(presenter).tokenInvalid();
    }

}
