package app.mall.presenter2;

import app.net.callback2.BaseCallback;
import com.jallalix.me.model.common.ResponseObject;
import com.jallalix.me.model.pairmodel.Cargaldata;

public class CargoCallback extends BaseCallback<ResponseObject<Cargaldata>> {
    public final CargoPresenter presenter;

    public CargoCallback(CargoPresenter presenter) {
            this.presenter = presenter;

    }

    /**
     * Hides the loading view that loadCargo showed before handing the data to the view, which
     * must implement CargalListener.
     */
    @Override
    public void onSuccess(ResponseObject<Cargaldata> responseObject) {
        presenter.loadingView.dismissLoading(null);
        presenter.view.CargalData(responseObject.getData());
    }

    @Override
    public void onError(String errorMessage, Integer errorCode) {
        // loadCargo showed the loading view; it closes with the server's message.
        presenter.loadingView.dismissLoading(errorMessage);
    }

    @Override
    public void onTokenInvalid() {
        presenter.loadingView.tokenInvalid();
    }
}
