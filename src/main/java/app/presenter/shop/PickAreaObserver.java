/*
 * Handles the reply to PickAreaPresenter.loadAreas. It delivers the AreaInfoDatas list to the view
 * and closes the loading indicator that loadAreas opened.
 */
package app.presenter.shop;

import com.jallalix.me.model.common.mallcommon.ResponseArraySet;
import com.jallalix.me.model.pairmodel.AreaInfoDatas;
import app.net.request.DataCallback;

public class PickAreaObserver extends DataCallback<ResponseArraySet<AreaInfoDatas>> {



    private final PickAreaPresenter presenter;

    public PickAreaObserver(PickAreaPresenter presenter){
        this.presenter = presenter;
    }
    @Override
    public void onSuccess(ResponseArraySet<AreaInfoDatas> areaInfoDatas) {
        presenter.getView().pickArea(areaInfoDatas.getData());
        // The data is delivered before the indicator is dismissed, and an empty string is passed
        // as the message.
        presenter.getLoadingView().dismissLoading("");
    }

    @Override
    public void onError(String message, Integer code) {

        presenter.getLoadingView().showMessage(message);
        // On error, the message is both shown and handed to dismissLoading.
        presenter.getLoadingView().dismissLoading(message);

    }

    @Override
    public void onTokenInvalid() {

        presenter.getLoadingView().tokenInvalid();

    }
}
