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


    public RegisterPresenter(Object owner, LoadingView view, RegistCallback callback) {
        super(owner, view, callback);
    }

    // Accessors used by RegisterCallback
    public LoadingView getView() {
        return options;
    }

    public RegistCallback getOwner() {
        return value;
    }

    public LoadingView getLoadingView() {
        return options;
    }

    public LoadingView getErrorView() {
        return options;
    }

    /**
     * Applies the same phone and password rules as LoginPresenter, then requires non-empty invite
     * and verify codes. The first failing check shows its message and returns false.
     */
    private boolean validateRegister(String phone, String password, String inviteCode, String verifyCode) {
        if (TextUtils.isEmpty(phone)) {
            options.showMessage("请输入11位有效手机号码");
            return false;
        }
        if (phone.length() != 11) {
            options.showMessage("手机号格式错误");
            return false;
        }
        if (TextUtils.isEmpty(password)) {
            options.showMessage("请输入密码");
            return false;
        }
        if (password.length() < 6) {
            options.showMessage("密码至少包含6个字符");
            return false;
        }
        if (TextUtils.isEmpty(inviteCode)) {
            options.showMessage("请输入邀请码");
            return false;
        }

        if (TextUtils.isEmpty(verifyCode)) {
            options.showMessage("请输入验证码");
            return false;
        }
        return true;
    }

    public void register(String phone, String password, String inviteCode, String verifyCode) {
        if (!validateRegister(phone, password, inviteCode, verifyCode))
            return;

        // Validation runs first, so a rejected form never opens the loading indicator.
        options.showLoading(null);

        ApiParams params = new ApiParams();
        params.put("phone", phone);
        // The password is encoded the same way as in LoginPresenter.login, so both requests send
        // it in one form.
        params.put("password", Base64Util.encode(password));
        params.put("verifyCode", verifyCode);
        if (!TextUtils.isEmpty(inviteCode)) {
            // The invite code is sent under the key reCode, not inviteCode.
            params.put("reCode", inviteCode);
        }


        createRequest().url(ApiUrl.register()).params(params).responseClass(BaseData.class).build().execute(new RegisterCallback(this));

    }
}
