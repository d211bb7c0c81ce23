/*
 * Sends SMS verification code requests for a phone number and a business type. There are three
 * entry points, and they differ only in the userId sent and the callback that receives the reply.
 * sendVerifyCode uses the logged-in id with SendVerifyAppCallback, while the guest and retry
 * variants send 1 with SendVerifyBoundCallback and SendVerifyRetryCallback. Each validates the
 * phone, shows loading, then sends the same four params. Every static accessor reads the view or
 * loading view set by the constructor.
 */
package app.account;

import android.text.TextUtils;

import com.jallalix.me.application.App;
import com.jallalix.me.config.ApiUrl;
import com.jallalix.me.model.common.BaseData;
import com.jallalix.net.common.ApiParams;

import app.callback.SendVerifyListener;
import app.net.callback2.LoadingView;
import app.ui.gallery.AbstractRequestBuilder;

public class SendVerifyPresenter extends AbstractRequestBuilder<SendVerifyListener> {
    public SendVerifyPresenter(Object tag, LoadingView loadingView, SendVerifyListener view) {
        super(tag, loadingView, view);
    }

    /**
     * getView returns the view and each *View accessor the same LoadingView; the names only
     * separate the callbacks.
     */
    public static Object getView(SendVerifyPresenter presenter) {
        return presenter.view;
    }

    /**
     * The App, Retry and Bound accessor groups each serve one callback class, and all of them
     * return this same field.
     */
    public static LoadingView getAppSendLoadingView(SendVerifyPresenter presenter) {
        return presenter.loadingView;
    }

    public static LoadingView getRetrySendLoadingView(SendVerifyPresenter presenter) {
        return presenter.loadingView;
    }

    public static LoadingView getRetrySendMessageView(SendVerifyPresenter presenter) {
        return presenter.loadingView;
    }

    public static LoadingView getRetrySendErrorView(SendVerifyPresenter presenter) {
        return presenter.loadingView;
    }

    public static LoadingView getRetrySendTokenView(SendVerifyPresenter presenter) {
        return presenter.loadingView;
    }

    public static LoadingView getAppSendMessageView(SendVerifyPresenter presenter) {
        return presenter.loadingView;
    }

    public static LoadingView getAppSendErrorView(SendVerifyPresenter presenter) {
        return presenter.loadingView;
    }

    public static LoadingView getAppSendTokenView(SendVerifyPresenter presenter) {
        return presenter.loadingView;
    }

    public static LoadingView getBoundSendLoadingView(SendVerifyPresenter presenter) {
        return presenter.loadingView;
    }

    public static LoadingView getBoundSendMessageView(SendVerifyPresenter presenter) {
        return presenter.loadingView;
    }

    public static LoadingView getBoundSendErrorView(SendVerifyPresenter presenter) {
        return presenter.loadingView;
    }

    public static LoadingView getBoundSendTokenView(SendVerifyPresenter presenter) {
        return presenter.loadingView;
    }

    /**
     * bizType is forwarded as given, and nothing here limits its range.
     */
    public void sendVerifyCode(String phone,int bizType) {
        // isValidPhone has already shown the reason, so returning here skips both loading and the
        // request.
        if (!isValidPhone(phone)) return;

        loadingView.showLoading("正在获取");
        ApiParams params = new ApiParams();
        // Without login info the id falls back to 1, the same value the guest and retry paths
        // always send. With login info, getId() is unboxed through longValue(), so it must be
        // non-null.
        params.put("userId", App.getInstance().getLoginInfo() == null ? 1L : App.getInstance().getLoginInfo().getId().longValue());
        params.put("phone", phone);
        params.put("bizType", bizType);
        // platform is the string "2" on all three send paths.
        params.put("platform", "2");

        // Only BaseData is requested as the response type, and the callbacks read nothing from it.
        createRequest().url(ApiUrl.sendVerify()).params(params).responseType(BaseData.class).build().execute(new SendVerifyAppCallback(this));
    }


    /**
     * This is the same request as sendVerifyCode, but it always sends userId 1 and routes the
     * reply to SendVerifyBoundCallback.
     */
    public void sendVerifyCodeForGuest(String phone,int bizType) {
        if (!isValidPhone(phone)) return;

        loadingView.showLoading("正在获取");
        ApiParams Params = new ApiParams();
        Params.put("userId", 1L);
        Params.put("phone", phone);
        Params.put("bizType", bizType);
        Params.put("platform", "2");

        createRequest().url(ApiUrl.sendVerify()).params(Params).responseType(BaseData.class).build().execute(new SendVerifyBoundCallback(this));
    }

    /**
     * This builds the same params as sendVerifyCodeForGuest; only the callback class that handles
     * the reply differs.
     */
    public void sendVerifyCodeForRetry(String phone,int bizType) {
        if (!isValidPhone(phone)) return;

        loadingView.showLoading("正在获取");
        ApiParams Params = new ApiParams();
        Params.put("userId", 1L);
        Params.put("phone", phone);
        Params.put("bizType", bizType);
        Params.put("platform", "2");

        createRequest().url(ApiUrl.sendVerify()).params(Params).responseType(BaseData.class).build().execute(new SendVerifyRetryCallback(this));

    }

    /**
     * Shows a message and returns false on the first rule that fails, or returns true. For
     * example, null or "" fails the first check, "1380013800" (10 chars) fails the second, and any
     * 11-char string, digits or not, passes.
     */
    private boolean isValidPhone(String phone) {
        if (TextUtils.isEmpty(phone)) {
            loadingView.showMessage("请输入手机号");
            return false;
        }
        // Only the length in chars is checked; the content is not.
        if (phone.length() != 11) {
            loadingView.showMessage("手机号格式错误");
            return false;
        }
        return true;
    }
}
