/*
 * Receives the outcome of the banner request that DexBannerPresenter starts and routes it back
 * through that presenter, so success data reaches the view while errors and token expiry reach the
 * loading view.
 */
package app.presenter.shop;

import com.jallalix.me.model.common.mallcommon.ResponseArraySet;
import com.jallalix.me.model.pairmodel.DexBannerDatas;
import app.net.request.DataCallback;

public class DexBannerObserver extends DataCallback<ResponseArraySet<DexBannerDatas>> {



    private final DexBannerPresenter presenter;

    public DexBannerObserver(DexBannerPresenter presenter){
        this.presenter = presenter;
    }
    @Override
    public void onSuccess(ResponseArraySet<DexBannerDatas> dexBannerDatases) {

        // Only the payload from getData is passed on; the response wrapper itself is dropped here.
        presenter.getView().dexBannerData(dexBannerDatases.getData());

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
