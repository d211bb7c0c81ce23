package app.mine.presenter;

import app.net.callback2.BaseCallback;

import com.jallalix.me.model.common.BaseData;

public class FeedbackCallback extends BaseCallback<BaseData> {

    private FeedbackPresenter presenter;

    public FeedbackCallback(FeedbackPresenter presenter) {
        this.presenter = presenter;
    }


    @Override
    public void onSuccess(BaseData baseData) {
        // Loading is dismissed before the view is notified, so the view's success handling runs
        // with the indicator already closed.
        presenter.getLoadingView().dismissLoading(null);
        presenter.getView().onFeedBackSuccess();
    }

    @Override
    public void onError(String desc, Integer erroCode) {
        presenter.getLoadingView().dismissLoading(desc);
    }

    @Override
    public void onTokenInvalid() {
        presenter.getErrorView().tokenInvalid();
    }
}
