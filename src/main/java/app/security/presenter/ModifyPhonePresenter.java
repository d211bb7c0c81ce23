/*
 * Changes the account's phone number. The new phone, login password and verification code are
 * checked in that order. They are then posted with the user id to the modify-phone endpoint while
 * a loading indicator with text shows, and the password is passed through Base64Util.encode first.
 * ModifyPhoneCallback dismisses the indicator and reports back.
 */
package app.security.presenter;

import android.text.TextUtils;

import app.net.callback2.LoadingView;
import app.ui.gallery.AbstractRequestBuilder;
import app.user.password.view.ModifyPhoneView;

import com.jallalix.me.config.ApiUrl;
import com.jallalix.me.model.common.BaseData;
import com.jallalix.me.util.Base64Util;
import com.jallalix.net.common.ApiParams;

/**
 * <p>
 * 修改手机号
 * </p>
 */
public class ModifyPhonePresenter extends AbstractRequestBuilder<ModifyPhoneView> {

    public ModifyPhonePresenter(Object tag, LoadingView loadingView, ModifyPhoneView view) {
        super(tag, loadingView, view);
    }

    public LoadingView getLoadingView() {
        return loadingView;
    }

    public ModifyPhoneView getView() {
        return view;
    }

    public void modifyPhone(Long userId, String phone, String password, String verifyCode) {
        if (!isModifyPhoneValid(phone, password, verifyCode)) return;
        // The indicator opens only after validation passes; its text means "changing".
        loadingView.showLoading("正在更换");
        ApiParams params = new ApiParams();
        params.put("userId", userId);
        params.put("phone", phone);
        params.put("password", Base64Util.encode(password));
        params.put("verifyCode", verifyCode);

        createRequest().url(ApiUrl.modifyPhone()).params(params).responseClass(BaseData.class).build().execute(new ModifyPhoneCallback(this));
    }

    /**
     * 星号合规
     * phone
     */
    private boolean isModifyPhoneValid(String phone, String password, String verifyCode) {
        if (TextUtils.isEmpty(phone)) {
            loadingView.showMessage("请输入新手机号");
            return false;
        } else if (phone.length() != 11) {
            loadingView.showMessage("新手机号格式错误");
            return false;
        } else if (TextUtils.isEmpty(password)) {
            loadingView.showMessage("请输入登录密码");
            return false;
        } else if (TextUtils.isEmpty(verifyCode)) {
            loadingView.showMessage("请输入验证码");
            return false;
        }
        return true;
    }
}
