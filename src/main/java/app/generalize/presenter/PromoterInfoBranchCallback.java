/*
 * Handles the reply to PromoterOpenPresenter.loadPromoterInfoByType. Success closes the loading
 * indicator without a message, then passes PromoterOpenInfo to the view. An error closes the
 * indicator with the message, and an invalid token calls tokenInvalid without dismissing.
 */
package app.generalize.presenter;

import com.jallalix.me.model.common.ResponseObject;
import com.jallalix.me.model.entity.PromoterOpenInfo;

import app.net.callback2.BaseCallback;

public class PromoterInfoBranchCallback extends BaseCallback<ResponseObject<PromoterOpenInfo>> {
    public final PromoterOpenPresenter presenter;

    public PromoterInfoBranchCallback(PromoterOpenPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(ResponseObject<PromoterOpenInfo> baseData) {
        PromoterOpenPresenter.getLoadingView(presenter).dismissLoading(null);
        PromoterOpenPresenter.getView(presenter).resultPromoterOpenInfo(baseData.getData());
    }

    @Override
    public void onError(String message, Integer code) {
        PromoterOpenPresenter.getLoadingView(presenter).dismissLoading(message);
    }

    @Override
    public void onTokenInvalid() {
        PromoterOpenPresenter.getLoadingView(presenter).tokenInvalid();
    }
}
