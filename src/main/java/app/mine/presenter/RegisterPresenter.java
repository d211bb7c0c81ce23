/*
 * Validates the sign-up fields, shows a loading indicator and posts them to the register URL. The
 * phone and password are checked the same way as in LoginPresenter. RegisterCallback closes the
 * indicator and notifies the view through the accessors here.
 */
package app.mine.presenter;

import android.text.TextUtils;

import app.user.callback.RegistCallback;
import app.net.callback2.LoadingView;
import app.ui.gallery.AbstractRequestBuilder;

import com.jallalix.me.config.ApiUrl;
import com.jallalix.me.model.common.BaseData;
import com.jallalix.me.util.Base64Util;
import com.jallalix.net.common.ApiParams;

public class RegisterPresenter extends AbstractRequestBuilder<RegistCallback> {


    public RegisterPresenter(Object tag, LoadingView loadingView, RegistCallback view) {
        super(tag, loadingView, view);
    }

    // Accessors used by RegisterCallback
    public LoadingView getLoadingView() {
        return loadingView;
    }

    public RegistCallback getView() {
        return view;
    }

    public LoadingView getErrorView() {
        return loadingView;
    }

    /**
     * Fields are checked in the order phone, password, invite code, verify code, and only the
     * first failure's message is shown. For example, a valid phone and password with both codes
     * empty reports only the invite-code prompt. All four fields must be non-empty for this to
     * return true.
     */
    private boolean validateRegister(String phone, String password, String inviteCode, String verifyCode) {
        if (TextUtils.isEmpty(phone)) {
            loadingView.showMessage("请输入11位有效手机号码");
            return false;
        }
        if (phone.length() != 11) {
            loadingView.showMessage("手机号格式错误");
            return false;
        }
        if (TextUtils.isEmpty(password)) {
            loadingView.showMessage("请输入密码");
            return false;
        }
        if (password.length() < 6) {
            loadingView.showMessage("密码至少包含6个字符");
            return false;
        }
        if (TextUtils.isEmpty(inviteCode)) {
            loadingView.showMessage("请输入邀请码");
            return false;
        }

        if (TextUtils.isEmpty(verifyCode)) {
            loadingView.showMessage("请输入验证码");
            return false;
        }
        return true;
    }

    public void register(String phone, String password, String inviteCode, String verifyCode) {
        if (!validateRegister(phone, password, inviteCode, verifyCode))
            return;

        // The indicator shows no text. RegisterCallback dismisses it on success and on error.
        loadingView.showLoading(null);

        ApiParams params = new ApiParams();
        params.put("phone", phone);
        // The password is Base64-encoded as in login.
        params.put("password", Base64Util.encode(password));
        params.put("verifyCode", verifyCode);
        if (!TextUtils.isEmpty(inviteCode)) {
            // The invite code is sent under the key "reCode", not "inviteCode".
            params.put("reCode", inviteCode);
        }


        // The reply is parsed as BaseData because RegisterCallback only needs success or failure.
        createRequest().url(ApiUrl.register()).params(params).responseClass(BaseData.class).build().execute(new RegisterCallback(this));

    }
}
