/*
 * Handles the checkSigned reply and gives the SignedListener only the reply's success flag through
 * SignedData. Errors and an invalid token go to the loading view returned by SignPresenter's plain
 * getters.
 */
package app.mall.presenter2;

import com.jallalix.me.model.common.mallcommon.BaseDatamall;

import app.core.module.shop.mall.listener.SignedListener;
import app.net.request.DataCallback;

/**
 * 抽奖签到
 */

public class SignedCallback extends DataCallback<BaseDatamall> {
    /**
     * Reply handler for checkSigned. Messages and token expiry go to the presenter's loading
     * view.
     */
    public final SignPresenter presenter;

    /**
     * This constructor does not call super() explicitly, but Java still runs the no-argument
     * superclass constructor first.
     */
    public SignedCallback(SignPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseDatamall baseDatamall) {
        ((SignedListener) SignPresenter.getView(presenter)).SignedData(baseDatamall.isSuccess());
    }

    @Override
    public void onError(String Message, Integer httpCode) {
        SignPresenter.getLoadingView(presenter).showMessage(Message);
    }

    @Override
    public void onTokenInvalid() {
        SignPresenter.getLoadingView(presenter).tokenInvalid();
    }
}
