/*
 * Resets or changes the login password. The inputs are checked in a fixed order, and the first
 * failure shows its message and stops. If all pass, the phone, the encoded new password and
 * bizType are posted while a loading indicator shows. A bizType of 2 also requires and sends the
 * old password. ModifyLoginPasswordCallback reports the outcome.
 */
package app.security.presenter;

import android.text.TextUtils;

import app.net.callback2.LoadingView;
import app.ui.gallery.AbstractRequestBuilder;
import app.user.password.view.ModifyLoginPasswordView;

import com.jallalix.me.config.ApiUrl;
import com.jallalix.me.model.common.BaseData;
import com.jallalix.me.util.Base64Util;
import com.jallalix.net.common.ApiParams;

/**
 * <p>
 * 修改登录密码
 * </p>
 */
public class ModifyLoginPasswordPresenter extends AbstractRequestBuilder<ModifyLoginPasswordView> {

    public ModifyLoginPasswordPresenter(Object tag, LoadingView loadingView, ModifyLoginPasswordView view) {
        super(tag, loadingView, view);
    }

    public LoadingView getLoadingView() {
        return loadingView;
    }

    public ModifyLoginPasswordView getView() {
        return view;
    }

    /**
     * 星号合规
     * phone
     * oldPassword && (newPassword & confirmPassword)
     * isEqual
     */
    private boolean isModifyPasswordValid(int bizType, String phone, String oldPassword, String newPassword, String confirmPassword) {
        // Only the first failing check shows a message. For example, bizType 1 with an empty old
        // password, new "abc123" and confirm "abc124" passes the emptiness and length checks and
        // stops on the mismatch.
        if (TextUtils.isEmpty(phone)) {
            loadingView.showMessage("请输入手机号");
            return false;
        } else if (2 == bizType && TextUtils.isEmpty(oldPassword)) {
            loadingView.showMessage("请输入原密码");
            return false;
        } else if (TextUtils.isEmpty(newPassword)) {
            loadingView.showMessage("请输入新密码");
            return false;
        } else if (newPassword.length() < 6) {
            loadingView.showMessage("新密码至少包含6个字符");
            return false;
        } else if (TextUtils.isEmpty(confirmPassword)) {
            loadingView.showMessage("请输入确认密码");
            return false;
        } else if (confirmPassword.length() < 6) {
            loadingView.showMessage("确认密码至少包含6个字符");
            return false;
        } else if (!newPassword.equals(confirmPassword)) {
            loadingView.showMessage("新密码和确认密码不匹配");
            return false;
        } else if (newPassword.length() < 6) {
            loadingView.showMessage("新密码至少包含6个字符");
            return false;
        }
        return true;
    }

    /**
     * 重置/修改登录密码
     */
    public void modifyPassword(int bizType, String phone, String oldPassword, String newPassword, String confirmPassword) {
        if (!isModifyPasswordValid(bizType, phone, oldPassword, newPassword, confirmPassword)) return;
        loadingView.showLoading(null);

        ApiParams params = new ApiParams();
        params.put("phone", phone);
        params.put("newPassword", Base64Util.encode(newPassword));
        params.put("bizType", bizType);
        // The old password goes out only for bizType 2, matching the validation rule; other types
        // send no password field.
        if (2 == bizType) {
            params.put("password", Base64Util.encode(oldPassword));
        }

        createRequest().url(ApiUrl.modifyPassword()).params(params).responseClass(BaseData.class).build().execute(new ModifyLoginPasswordCallback(this));
    }
}
