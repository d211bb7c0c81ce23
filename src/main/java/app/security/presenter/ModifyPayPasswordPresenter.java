/*
 * Changes the pay password. After validation it posts the user id, the encoded new password, the
 * phone, the verification code and bizType while a loading indicator shows. For bizType 1, an old
 * password that is given must be six digits and is sent as payPwd. ModifyPayPasswordCallback
 * reports the outcome.
 */
package app.security.presenter;

import android.text.TextUtils;

import app.net.callback2.LoadingView;
import app.ui.gallery.AbstractRequestBuilder;
import app.user.password.view.ModifyPayPasswordView;

import com.jallalix.me.config.ApiUrl;
import com.jallalix.me.model.common.BaseData;
import com.jallalix.me.util.Base64Util;
import com.jallalix.net.common.ApiParams;

/**
 * <p>
 * 修改支付/签约密码
 * </p>
 */
public class ModifyPayPasswordPresenter extends AbstractRequestBuilder<ModifyPayPasswordView> {

    public ModifyPayPasswordPresenter(Object tag, LoadingView loadingView, ModifyPayPasswordView view) {
        super(tag, loadingView, view);
    }

    public LoadingView getLoadingView() {
        return loadingView;
    }

    public ModifyPayPasswordView getView() {
        return view;
    }

    public void modifyPayPassword(Long userId, String oldPayPassword, String newPayPassword, String phone, String verifyCode, int bizType) {
        if (!isPayPasswordValid(oldPayPassword, newPayPassword, phone, verifyCode, bizType)) {
            return;
        }
        loadingView.showLoading(null);

        ApiParams params = new ApiParams();
        params.put("userId", userId);
        params.put("newPayPwd", Base64Util.encode(newPayPassword));
        params.put("phone", phone);
        params.put("verifyCode", verifyCode);
        params.put("bizType", bizType);
        // An empty old password is left out even for bizType 1, so the request then carries no
        // payPwd.
        if (1 == bizType && !TextUtils.isEmpty(oldPayPassword)) {
            params.put("payPwd", Base64Util.encode(oldPayPassword));
        }

        createRequest().url(ApiUrl.modifyPayPassword()).params(params).responseClass(BaseData.class).build().execute(new ModifyPayPasswordCallback(this));
    }

    /**
     * 星号合规
     * phone
     */
    private boolean isPayPasswordValid(String oldPayPassword, String newPayPassword, String phone, String verifyCode, int bizType) {
        /*原交易密码规则*/
        if ((1 == bizType) && !TextUtils.isEmpty(oldPayPassword) && !oldPayPassword.matches("^\\d{6}$")) {
            // Reached only for bizType 1 with a non-empty old password that is not exactly six
            // digits.
            loadingView.showMessage("原支付密码格式错误");
            return false;
        } else if (TextUtils.isEmpty(newPayPassword)) {
            loadingView.showMessage("请输入新支付密码");
            return false;
        } else if (!newPayPassword.matches("^\\d{6}$")) {
            loadingView.showMessage("新支付密码格式错误");
            return false;
        } else if (TextUtils.isEmpty(phone)) {
            loadingView.showMessage("请输入手机号");
            return false;
        } else if (phone.length() != 11) {
            loadingView.showMessage("手机号格式错误");
            return false;
        } else if (TextUtils.isEmpty(verifyCode)) {
            loadingView.showMessage("请输入验证码");
            return false;
        }
        return true;
    }
}
