/*
 * Checks a verification code for a phone number on the server. submitVerifyCode runs local
 * validation, shows loading only after that passes, and posts both values to the verify URL.
 * VerifyCodeCallback then closes the loading and calls onVerifyCodeMatch on success.
 */
package app.account;

import android.text.TextUtils;

import com.jallalix.me.config.ApiUrl;
import com.jallalix.me.model.common.BaseData;
import com.jallalix.net.common.ApiParams;

import app.net.callback2.LoadingView;
import app.ui.gallery.AbstractRequestBuilder;
import app.callback.VerifyCodeListener;

public class VerifyCodePresenter extends AbstractRequestBuilder<VerifyCodeListener> {
    public VerifyCodePresenter(Object tag, LoadingView loadingView, VerifyCodeListener view) {
        super(tag, loadingView, view);
    }

    public LoadingView getLoadingView() {
        return loadingView;
    }

    public VerifyCodeListener getView() {
        return view;
    }

    /**
     * Checks run in order and stop at the first failure, each with its own message: code empty,
     * code not all digits, phone empty, phone not exactly 11 characters. For example, "12a4" fails
     * the digit check and a 10-digit phone fails the length check.
     */
    private boolean validateVerifyInput(String phone, String verifyCode) {
        if (TextUtils.isEmpty(verifyCode)) {
            loadingView.showMessage("请输入验证码");
            return false;
        }
        if (!verifyCode.matches("^\\d+$")){
            loadingView.showMessage("验证码格式错误");
            return false;
        }
        if (TextUtils.isEmpty(phone)) {
            loadingView.showMessage("请输入手机号");
            return false;
        }
        if (phone.length() != 11) {
            loadingView.showMessage("手机号格式错误");
            return false;
        }
        return true;
    }

    public void submitVerifyCode(String phone, String verifyCode) {
        if (!validateVerifyInput(phone, verifyCode)) {
            return;
        }
        loadingView.showLoading(null);
        //网络请求工作
        ApiParams params = new ApiParams();
        params.put("verifyCode", verifyCode);
        params.put("phone", phone);
        createRequest()
                .url(ApiUrl.checkVerifyCode())
                .params(params)
                .responseClass(BaseData.class)
                .build()
                .enqueue(new VerifyCodeCallback(this));
    }
}
