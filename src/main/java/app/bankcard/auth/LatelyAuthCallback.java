/*
 * Delivers the most recent authentication record of one type to the view and shows the server's
 * error message on failure. Token expiry is forwarded; no loading indicator is involved.
 */
package app.bankcard.auth;

import com.jallalix.me.model.common.ResponseObject;

import app.net.callback2.BaseCallback;

/**
 * 获取最近一次认证信息回调.
 */
public class LatelyAuthCallback extends BaseCallback<ResponseObject<Object>> {

    public final LatelyAuthPresenter presenter;
    /**
     * The type the request was made for, handed back so the view can tell which lookup an untyped
     * result answers.
     */
    public final int authType;

    public LatelyAuthCallback(LatelyAuthPresenter presenter, int type) {
        this.presenter = presenter;
        this.authType = type;
    }

    @Override
    public void onSuccess(ResponseObject<Object> baseData) {
        presenter.view.onGetLatelyAuth(baseData.getData(), authType);
    }

    @Override
    public void onError(String errorMessage, Integer invSession) {
        presenter.loadingView.showMessage(errorMessage);
    }

    @Override
    public void onTokenInvalid() {
        presenter.loadingView.tokenInvalid();
    }
}
