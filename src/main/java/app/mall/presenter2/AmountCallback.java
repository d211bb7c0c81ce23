/*
 * Handles the reply of FlowsChargePresenter.chargeFlows: on success only the order number inside
 * the data object reaches the view's AmtData, while errors and token expiry go to the loading
 * view.
 */
package app.mall.presenter2;

import app.net.request.DataCallback;
import com.jallalix.me.model.common.mallcommon.ResponseObjectSet;
import com.jallalix.me.model.mall.AmdOrderDatas;

public class AmountCallback extends DataCallback<ResponseObjectSet<AmdOrderDatas>> {
    public final FlowsChargePresenter presenter;

    public AmountCallback(FlowsChargePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(ResponseObjectSet<AmdOrderDatas> responseArraySet) {
        // getData must return a non-null object here, since getOrderNo is called on it directly.
        presenter.view.AmtData(responseArraySet.getData().getOrderNo());
    }

    @Override
    public void onError(String errorMessage, Integer errorCode) {
        presenter.loadingView.showMessage(errorMessage);
    }

    @Override
    public void onTokenInvalid() {
        presenter.loadingView.tokenInvalid();
    }
}
