package app.mall.presenter2;

import app.net.request.DataCallback;
import com.jallalix.me.model.common.mallcommon.ResponseArraySet;
import com.jallalix.me.model.mall.RecommendDatas;

/**
 * Routes the recommend list in the response to the presenter's view, which must implement
 * RecommendListener or the cast in onSuccess fails at runtime.
 */
public class RecommendCallback extends DataCallback<ResponseArraySet<RecommendDatas>> {
    public final RecommendPresenter presenter;

    public RecommendCallback(RecommendPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(ResponseArraySet<RecommendDatas> responseArraySet) {
        presenter.view.RendData(responseArraySet.getData());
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
