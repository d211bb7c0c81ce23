/*
 * Handles the reply to FirmPayPresenter.payFirm. It closes the loading indicator that payFirm
 * opened and, on success, passes the MessFirmPay payload to the view.
 */
package app.presenter.shop;

import com.jallalix.me.model.common.ResponseObject;
import com.jallalix.me.model.pairmodel.MessFirmPay;
import app.net.callback2.BaseCallback;

public class FirmPayObserver extends BaseCallback<ResponseObject<MessFirmPay>> {



    private final FirmPayPresenter presenter;

    public FirmPayObserver(FirmPayPresenter presenter){
        this.presenter = presenter;
    }
    @Override
    public void onSuccess(ResponseObject<MessFirmPay> formatBeanResponseObject) {

        // Dismissed with null before the data is delivered, while the error path passes its
        // message instead, so both paths close the indicator.
        presenter.getLoadingView().dismissLoading(null);
        presenter.getView().FirmData(formatBeanResponseObject.getData());

    }

    @Override
    public void onError(String message, Integer code) {

        presenter.getLoadingView().dismissLoading(message);

    }

    @Override
    public void onTokenInvalid() {

        presenter.getLoadingView().tokenInvalid();

    }
}
