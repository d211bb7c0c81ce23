/*
 * Receives the repair type request started by RepairTypePresenter and passes the RepairTypeDatas
 * list to that presenter's view through typeData. An error is shown as a message and token expiry
 * goes to the loading view.
 */
package app.presenter.shop;

import com.jallalix.me.model.common.mallcommon.ResponseArraySet;
import com.jallalix.me.model.pairmodel.RepairTypeDatas;
import app.net.request.DataCallback;

public class RepairTypeObserver extends DataCallback<ResponseArraySet<RepairTypeDatas>> {



    private final RepairTypePresenter presenter;

    public RepairTypeObserver(RepairTypePresenter presenter){
        this.presenter = presenter;
    }
    @Override
    public void onSuccess(ResponseArraySet<RepairTypeDatas> repairTypeDatases) {

        presenter.getView().typeData(repairTypeDatases.getData());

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
