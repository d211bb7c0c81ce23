package app.account;

import com.jallalix.me.model.common.BaseData;

import app.net.callback2.BaseCallback;
import app.callback.VerifyCodeListener;

public class VerifyCodeCallback extends BaseCallback<BaseData> {
    private final VerifyCodePresenter presenter;

    public VerifyCodeCallback(VerifyCodePresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Loading is closed before the view hears of the match. On error it is closed with the server
     * message instead.
     */
    @Override
    public void onSuccess(BaseData data) {
        presenter.getLoadingView().dismissLoading(null);
        VerifyCodeListener listener = presenter.getView();
        listener.onVerifyCodeMatch();
    }

    @Override
    public void onError(String msg, Integer num) {
        presenter.getLoadingView().dismissLoading(msg);
    }

    @Override
    public void onTokenInvalid() {
        presenter.getLoadingView().tokenInvalid();
    }
}
