package app.mine.presenter;

import android.util.Log;

import app.net.callback2.BaseCallback;

import com.jallalix.me.application.App;
import com.jallalix.me.model.common.ResponseObject;
import com.jallalix.me.model.entity.LoginInfo;

public class LoginCallback extends BaseCallback<ResponseObject<LoginInfo>> {

    private LoginPresenter presenter;

    public LoginCallback(LoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(ResponseObject<LoginInfo> t) {
        LoginInfo info = t.getData();
        // The login info is stored on the App singleton before the view is told, so
        // onLoginSuccess can already read it.
        App.getInstance().setLoginInfo(info);
        presenter.getView().onLoginSuccess(t.getData());
    }

    @Override
    public void onError(String desc, Integer code) {
        Log.i("jieguo",desc+" 999999 ");
        presenter.getLoadingView().dismissLoading(desc);
    }

    @Override
    public void onTokenInvalid() {
        presenter.getErrorView().tokenInvalid();
    }
}
