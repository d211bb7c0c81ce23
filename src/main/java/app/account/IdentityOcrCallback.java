package app.account;

import com.jallalix.me.model.common.ResponseObject;

import app.net.callback2.BaseCallback;
import app.callback.OcrIdentityListener;

public class IdentityOcrCallback extends BaseCallback<ResponseObject<Object>> {
    private final IdentityOcrPresenter presenter;
    /**
     * Echoes the side value sent with the request, so the view can match each result to the call
     * that produced it.
     */
    private final String side;

    public IdentityOcrCallback(IdentityOcrPresenter presenter, String side) {
        this.presenter = presenter;
        this.side = side;
    }

    /**
     * The result arrives untyped as Object, because the request is parsed with Object.class.
     * Loading is closed before the view is notified.
     */
    @Override
    public void onSuccess(ResponseObject<Object> bean) {
        presenter.getLoadingView().dismissLoading(null);
        OcrIdentityListener listener = presenter.getView();
        listener.onOCRIdentitySuccess(side, bean.getData());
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
