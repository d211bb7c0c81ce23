/*
 * Handles the userSign reply from SignPresenter and passes the success flag to the
 * SignedListener's userSigned, which is separate from SignedData. It uses getUserView and
 * getUserLoadingView for the listener, errors and token expiry.
 */
package app.mall.presenter2;

import com.jallalix.me.model.common.mallcommon.BaseDatamall;

import app.core.module.shop.mall.listener.SignedListener;
import app.net.request.DataCallback;

/**
 * 签到
 */

public class UserSignedCallback extends DataCallback<BaseDatamall> {
    public final SignPresenter presenter;

    public UserSignedCallback(SignPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseDatamall baseDatamall) {
        ((SignedListener) SignPresenter.getUserView(presenter)).userSigned(baseDatamall.isSuccess());
    }

    @Override
    public void onError(String Message, Integer httpCode) {
        SignPresenter.getUserLoadingView(presenter).showMessage(Message);
    }

    @Override
    public void onTokenInvalid() {
        SignPresenter.getUserLoadingView(presenter).tokenInvalid();
    }
}
