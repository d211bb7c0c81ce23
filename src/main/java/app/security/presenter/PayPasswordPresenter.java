/*
 * Validates a pay password on the server. submitPayPassword checks the input, shows loading,
 * Base64-encodes the password with the user id, and enqueues a request. The result is passed to
 * ValidatePayPasswordCallback, which dismisses that loading and notifies the view.
 */
package app.security.presenter;

import android.text.TextUtils;

import com.jallalix.me.config.ApiUrl;
import com.jallalix.me.model.common.BaseData;
import com.jallalix.me.util.Base64Util;
import com.jallalix.net.common.ApiParams;

import app.net.callback2.LoadingView;
import app.ui.gallery.AbstractRequestBuilder;
import app.user.password.view.ValidatePayPasswordView;

/**
 * Presenter for checking the pay password. Its static getters give ValidatePayPasswordCallback
 * the view and the loading view.
 */
public class PayPasswordPresenter extends AbstractRequestBuilder<ValidatePayPasswordView> {

    public PayPasswordPresenter(Object tag, LoadingView loadingView, ValidatePayPasswordView view) {
        super(tag, loadingView, view);
    }

    public static LoadingView getLoadingView(PayPasswordPresenter presenter) {
        return presenter.loadingView;
    }

    public static Object getView(PayPasswordPresenter presenter) {
        return presenter.view;
    }

    /**
     * Validation runs before showLoading, so an empty password never leaves a loading indicator
     * that no callback will dismiss.
     */
    public void submitPayPassword(Long userId, String payPassword) {
        if (!isPayPasswordValid(payPassword)) return;

        loadingView.showLoading(null);

        ApiParams apiParams = new ApiParams();
        apiParams.put("userId", userId);
        apiParams.put("payPwd", Base64Util.encode(payPassword));
        createRequest().setUrl(ApiUrl.validatePayPassword()).setParams(apiParams).setDataType(BaseData.class).build().enqueue(new ValidatePayPasswordCallback(PayPasswordPresenter.this));
    }

    /**
     * Returns false for null or empty input after showing a prompt; any other string passes.
     */
    private boolean isPayPasswordValid(String payPassword) {
        if (TextUtils.isEmpty(payPassword)) {
            loadingView.showMessage("请输入支付密码");
            return false;
        }

        return true;
    }
}
