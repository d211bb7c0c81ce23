package app.mine.presenter;

import app.net.callback2.BaseCallback;

import com.jallalix.me.model.common.ResponseObject;
import com.jallalix.me.model.entity.EarningInfo;

/**
 * Delivers the earnings result to the presenter's view. No loading indicator is dismissed here
 * because loadEarnings never shows one.
 */
public class EarningsCallback extends BaseCallback<ResponseObject<EarningInfo>> {

    private EarningsPresenter presenter;

    public EarningsCallback(EarningsPresenter presenter) {
        this.presenter = presenter;
    }


    @Override
    public void onSuccess(ResponseObject<EarningInfo> t) {
        presenter.getView().resultIncomeInfo(t.getData());
    }

    @Override
    public void onError(String desc, Integer code) {
        presenter.getLoadingView().showMessage(desc);
    }

    @Override
    public void onTokenInvalid() {
        presenter.getLoadingView().tokenInvalid();
    }
}
