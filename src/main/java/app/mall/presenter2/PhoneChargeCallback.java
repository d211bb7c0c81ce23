/*
 * Receives the phone-charge reply for PhoneChargePresenter and passes only the order number from
 * its data to the EasListener. An error is shown as a message and an invalid token is reported
 * through the presenter's loading view.
 */
package app.mall.presenter2;

import com.jallalix.me.model.common.mallcommon.ResponseObjectSet;
import com.jallalix.me.model.mall.EasDatas;

import app.core.module.shop.mall.listener.EasListener;
import app.net.request.DataCallback;

public class PhoneChargeCallback extends DataCallback<ResponseObjectSet<EasDatas>> {
    /**
     * Set in the constructor and never replaced.
     */
    public final PhoneChargePresenter presenter;

    public PhoneChargeCallback(PhoneChargePresenter presenter) {
        super();
        this.presenter = presenter;
    }

    /**
     * getData() must be non-null here, because getOrderNo is read from it directly.
     */
    @Override
    public void onSuccess(ResponseObjectSet<EasDatas> easDatasResponseObjectSet) {
        ((EasListener) PhoneChargePresenter.getView(presenter)).EasData(easDatasResponseObjectSet.getData().getOrderNo());
    }

    @Override
    public void onError(String Message, Integer httpCode) {
        PhoneChargePresenter.getLoadingView(presenter).showMessage(Message);
    }

    @Override
    public void onTokenInvalid() {
        PhoneChargePresenter.getLoadingView(presenter).tokenInvalid();
    }
}
