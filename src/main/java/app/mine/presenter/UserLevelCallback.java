/*
 * Receives the user-rank reply started by UserLevelPresenter.loadUserLevel. It closes the loading
 * indicator, logs the call and passes the level data to the view. Errors close the indicator with
 * the error text, and an invalid token is reported through the same loading view.
 */
package app.mine.presenter;

import android.util.Log;

import app.net.callback2.BaseCallback;

import com.jallalix.me.model.common.ResponseObject;
import com.jallalix.me.model.entity.UserLevelInfo;

public class UserLevelCallback extends BaseCallback<ResponseObject<UserLevelInfo>> {

    private UserLevelPresenter presenter;

    public UserLevelCallback(UserLevelPresenter presenter) {
        this.presenter = presenter;
    }


    @Override
    public void onSuccess(ResponseObject<UserLevelInfo> info) {
        // The loading view is used without a null check, which matches loadUserLevel showing it
        // unchecked. The indicator is closed before logging and before the view is notified.
        presenter.getLoadingView().dismissLoading(null);
        // info.getData() must be non-null, because toString is called on it for this log before
        // the view is notified.
        Log.i("hhhhhh",info.getData().toString());
        presenter.getView().onGetUserLevelSuccess(info.getData());
    }

    @Override
    public void onError(String desc, Integer erroCode) {
        Log.i("hhhhhh",erroCode+"___"+desc);
        // Passing desc as the dismiss message ends loading and also carries the error text.
        presenter.getLoadingView().dismissLoading(desc);
    }

    @Override
    public void onTokenInvalid() {
        Log.i("hhhhhh","onTokenInvalid");
        // getErrorView returns the same loadingView as getLoadingView. Only tokenInvalid is called
        // here, with no dismissLoading.
        presenter.getErrorView().tokenInvalid();
    }
}
