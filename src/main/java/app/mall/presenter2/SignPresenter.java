/*
 * Sends sign-in requests on behalf of one SignedListener. checkSigned and userSign both skip the
 * request when there is no login info. Otherwise they send the same URL with the user id and
 * differ only in the callback: SignedCallback reports SignedData and UserSignedCallback reports
 * userSigned.
 */
package app.mall.presenter2;

import com.jallalix.me.application.App;
import com.jallalix.me.config.ApiUrl;
import com.jallalix.me.model.common.mallcommon.BaseDatamall;

import app.base.request.RequestHolder;
import app.core.module.shop.mall.listener.SignedListener;
import app.net.callback2.LoadingView;

/**
 * 抽奖签到
 */
public class SignPresenter extends RequestHolder<SignedListener> {
    public SignPresenter(Object tag, LoadingView loadingView, SignedListener view) {
        super(tag, loadingView, view);
    }

    /**
     * getView and getLoadingView return the listener and loading view for SignedCallback.
     */
    public static Object getView(SignPresenter presenter) {
        return presenter.view;
    }

    public static LoadingView getLoadingView(SignPresenter presenter) {
        return presenter.loadingView;
    }

    /**
     * getUserView and getUserLoadingView return the same listener and loading view as the plain
     * ones.
     */
    public static Object getUserView(SignPresenter presenter) {
        return presenter.view;
    }

    public static LoadingView getUserLoadingView(SignPresenter presenter) {
        return presenter.loadingView;
    }

    public void checkSigned() {
        if (App.getInstance().getLoginInfo() == null) {
            // With no login info nothing is sent and no callback runs, so the listener is never
            // notified.
            return;
        }
        newRequest().url(ApiUrl.isSigned() + "?userid=" + App.getInstance().getLoginInfo().getId())
                .responseType(BaseDatamall.class).build().execute(new SignedCallback(this));
    }

    public void userSign(){
        if (App.getInstance().getLoginInfo() == null) {
            return;
        }
        // Uses the same endpoint and query as checkSigned; only the callback differs.
        newRequest().url(ApiUrl.isSigned() + "?userid=" + App.getInstance().getLoginInfo().getId())
                .responseType(BaseDatamall.class).build().execute(new UserSignedCallback(this));
    }
}
