package app.account;

import com.jallalix.me.model.common.ResponseObject;

import app.net.callback2.BaseCallback;
import app.callback.OcrIdentityListener;

public class IdentityOcrCallback extends BaseCallback<ResponseObject<Object>> {
    private final IdentityOcrPresenter presenter;
    /**
     * Echoes the side value sent with the request, so the host can match each result to the call
     * that produced it.
     */
    private final String side;

    public IdentityOcrCallback(IdentityOcrPresenter presenter, String side) {
        this.presenter = presenter;
        this.side = side;
    }

    /**
     * The result arrives untyped as Object, because the request is parsed with Object.class.
     * Loading is closed before the host is notified.
     */
    @Override
    public void onSuccess(ResponseObject<Object> bean) {
        presenter.getView().dismissLoading(null);
        OcrIdentityListener listener = presenter.getHost();
        listener.onOCRIdentitySuccess(side, bean.getData());
    }

    @Override
    public void onError(String msg, Integer num) {
        presenter.getView().dismissLoading(msg);
    }

    @Override
    public void onTokenInvalid() {
        presenter.getView().tokenInvalid();
    }
}
