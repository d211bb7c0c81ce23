/*
 * Validates a phone number and password, shows a loading indicator and posts the phone and
 * Base64-encoded password to the login URL. LoginCallback receives the ResponseObject wrapping
 * LoginInfo and reports to the view or loading view through the accessors here.
 */
package app.mine.presenter;

import android.text.TextUtils;

import app.net.callback2.LoadingView;
import app.ui.gallery.AbstractRequestBuilder;

import com.jallalix.me.config.ApiUrl;
import com.jallalix.me.model.common.ResponseObject;
import com.jallalix.me.model.entity.LoginInfo;
import com.jallalix.me.util.Base64Util;
import com.jallalix.net.common.ApiParams;

public class LoginPresenter extends AbstractRequestBuilder<app.user.callback.LoginCallback> {

    public LoginPresenter(Object tag, LoadingView loadingView, app.user.callback.LoginCallback view) {
        super(tag, loadingView, view);
    }

    // Accessors used by LoginCallback
    public app.user.callback.LoginCallback getView() {
        return view;
    }

    public LoadingView getLoadingView() {
        return loadingView;
    }

    public LoadingView getErrorView() {
        return loadingView;
    }

    /**
     * Checks run in a fixed order, and the first failure shows its message and returns false. For
     * example, phone "123" with an empty password reports only the phone format message.
     */
    private boolean validateInput(String phone, String password) {
        if (TextUtils.isEmpty(phone)) {
            loadingView.showMessage("请输入11位有效手机号码");
            return false;
        }
        // Only the length is tested, so any 11-character string passes this check.
        if (phone.length() != 11) {
            loadingView.showMessage("手机号格式错误");
            return false;
        }
        if (TextUtils.isEmpty(password)) {
            loadingView.showMessage("请输入密码");
            return false;
        }
        // A 6-character password passes and a 5-character one fails.
        if (password.length() < 6) {
            loadingView.showMessage("密码至少包含6个字符");
            return false;
        }
        return true;
    }


    public void login(String phone, String password) {
        if (!validateInput(phone, password))
            return;
        // This runs only after validation succeeds, so rejected input never opens the indicator.
        loadingView.showLoading("正在登录");
        ApiParams params = new ApiParams();
        params.put("phone", phone);
        // The password is sent Base64-encoded rather than as typed, in the same way
        // RegisterPresenter sends it.
        params.put("password", Base64Util.encode(password));
        createRequest().url(ApiUrl.login()).params(params).responseType(ResponseObject.class, LoginInfo.class).build().execute(new LoginCallback(this));
    }
}
