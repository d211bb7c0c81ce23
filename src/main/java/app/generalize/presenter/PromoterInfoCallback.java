/*
 * Handles the reply to PromoterOpenPresenter.loadPromoterInfo, the request sent without a type.
 * Success closes the loading indicator silently, then hands PromoterOpenInfo to the view. An error
 * closes it with the message, and an invalid token goes to tokenInvalid.
 */
package app.generalize.presenter;

import com.jallalix.me.model.common.ResponseObject;
import com.jallalix.me.model.entity.PromoterOpenInfo;

import app.net.callback2.BaseCallback;

public class PromoterInfoCallback extends BaseCallback<ResponseObject<PromoterOpenInfo>> {
    public final PromoterOpenPresenter presenter;

    public PromoterInfoCallback(PromoterOpenPresenter presenter) {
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
