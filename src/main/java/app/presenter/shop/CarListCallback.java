/*
 * Receives the car list requested by CarListPresenter.loadCarList and forwards its payload to the
 * view. Failures and token expiry are reported through the presenter's loadingView.
 */
package app.presenter.shop;

import com.jallalix.me.model.common.mallcommon.ResponseArraySet;
import com.jallalix.me.model.pairmodel.CarListDatas;

import app.net.request.DataCallback;

public class CarListCallback extends DataCallback<ResponseArraySet<CarListDatas>> {

    /**
     * Set once in the constructor and read by all three handlers.
     */
    public final CarListPresenter presenter;

    public CarListCallback(CarListPresenter presenter) {
        this.presenter = presenter;
    }
    @Override
    public void onSuccess(ResponseArraySet<CarListDatas> data) {
        // This cast throws ClassCastException unless the presenter's view is a
        // data.callback.CarListCallback.
        data.callback.CarListCallback callback = (data.callback.CarListCallback) CarListPresenter.getView(presenter);
        // No loading indicator is dismissed, since loadCarList opens none.
        callback.carList(data.getData());
    }

    @Override
    public void onError(String message, Integer code) {
        CarListPresenter.getMessageView(presenter).showMessage(message);
    }

    @Override
    public void onTokenInvalid() {
        CarListPresenter.getTokenView(presenter).tokenInvalid();
    }

}
