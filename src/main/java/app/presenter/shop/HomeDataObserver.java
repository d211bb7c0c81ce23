/*
 * Receives the home data request started by HomePresenter and passes the PairHomeDatas list to
 * that presenter's view. An error becomes a message and token expiry is forwarded to the loading
 * view.
 */
package app.presenter.shop;

import com.jallalix.me.model.common.mallcommon.ResponseArraySet;
import com.jallalix.me.model.pairmodel.PairHomeDatas;
import app.net.request.DataCallback;

public class HomeDataObserver extends DataCallback<ResponseArraySet<PairHomeDatas>> {

    
    
    private final HomePresenter presenter;
    
    public HomeDataObserver(HomePresenter presenter){
        this.presenter = presenter;
    }
    @Override
    public void onSuccess(ResponseArraySet<PairHomeDatas> pairHomeDatas) {

        // No loading indicator is dismissed, since loadHome does not show one.
        presenter.getView().homeData(pairHomeDatas.getData());
        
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
