package app.mall.presenter2;

import app.net.request.DataCallback;
import com.jallalix.me.model.common.mallcommon.ResponseObjectSet;
import com.jallalix.me.model.mall.SelectTypeData;

/**
 * Delivers the pay-type result for an order to SelectTypeListener.selectType. The view must
 * implement that interface or the cast fails at runtime.
 */
public class SelectTypeCallback extends DataCallback<ResponseObjectSet<SelectTypeData>> {
    public final SelectTypePresenter presenter;

    public SelectTypeCallback(SelectTypePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(ResponseObjectSet<SelectTypeData> responseArraySet) {
        presenter.view.selectType(responseArraySet.getData());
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
