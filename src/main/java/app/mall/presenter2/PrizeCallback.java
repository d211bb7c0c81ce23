/*
 * Carries the prize data requested by PrizePresenter to the PrizeIfListener through prizeIfData.
 * The loading view is used only for error messages and token expiry, never to show or dismiss
 * loading.
 */
package app.mall.presenter2;

import com.jallalix.me.model.common.mallcommon.ResponseObjectSet;
import com.jallalix.me.model.mall.PrizeIfDatas;

import app.core.module.shop.mall.listener.PrizeIfListener;
import app.net.request.DataCallback;

/**
 * Callback for the prize request. Messages and token expiry go to the presenter's loading view.
 */
public class PrizeCallback extends DataCallback<ResponseObjectSet<PrizeIfDatas>> {
    public final PrizePresenter presenter;

    /**
     * Holds the presenter so the static getters can supply the listener and loading view for each
     * reply.
     */
    public PrizeCallback(PrizePresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(ResponseObjectSet<PrizeIfDatas> prizeIfDatasResponseObjectSet) {
        ((PrizeIfListener) PrizePresenter.getView(presenter)).prizeIfData(prizeIfDatasResponseObjectSet.getData());
    }

    @Override
    public void onError(String Message, Integer httpCode) {
        PrizePresenter.getLoadingView(presenter).showMessage(Message);
    }

    @Override
    public void onTokenInvalid() {
        PrizePresenter.getLoadingView(presenter).tokenInvalid();
    }
}
