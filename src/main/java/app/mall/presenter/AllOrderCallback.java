/*
 * Delivers the all-orders response to the presenter: the data list goes to its view, an error
 * message goes to its loading view with the code ignored, and token loss goes to tokenInvalid.
 */
package app.mall.presenter;

import app.net.request.DataCallback;

import com.jallalix.me.model.common.mallcommon.ResponseArraySet;
import com.jallalix.me.model.mall.AllOrderData;

public class AllOrderCallback extends DataCallback<ResponseArraySet<AllOrderData>> {
    public final AllOrderPresenter presenter;

    public AllOrderCallback(AllOrderPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(ResponseArraySet<AllOrderData> allOrderData) {
       presenter.getView().showOrders(allOrderData.getData());
    }

    @Override
    public void onError(String message, Integer code) {
        presenter.getLoadingView().showMessage(message);
    }

    @Override
    public void onTokenInvalid() {
        presenter.getLoadingView().tokenInvalid();
    }
}
