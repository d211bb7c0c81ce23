package app.mall.presenter2;

import app.net.request.DataCallback;
import com.jallalix.me.model.common.mallcommon.ResponseArraySet;
import com.jallalix.me.model.mall.SpecifDatas;
import app.core.module.shop.mall.listener.SpecifListener;

/**
 * Delivers the result of the specification list request to the presenter's view, or its message to
 * the loading view.
 */
public class SpecifCallback extends DataCallback<ResponseArraySet<SpecifDatas>> {

    public final SpecifPresenter presenter;

    public SpecifCallback(SpecifPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * The view is cast to SpecifListener, so a presenter holding another view type throws here.
     */
    @Override
    public void onSuccess(ResponseArraySet<SpecifDatas> response) {
        ((SpecifListener) SpecifPresenter.getView(presenter)).specifData(response.getData());
    }

    @Override
    public void onError(String msg, Integer requestCode) {
        SpecifPresenter.getMessageView(presenter).showMessage(msg);
    }

    @Override
    public void onTokenInvalid() {
        SpecifPresenter.getTokenView(presenter).tokenInvalid();
    }
}
