/*
 * Submits a user's identity details, showing loading while the request runs.
 * SubmitUserInfoCallback closes the loading and notifies the view. userId, type and targetId are
 * always sent, while name, card number and phone are sent only when non-empty.
 */
package app.account;

import android.text.TextUtils;

import com.jallalix.me.config.ApiUrl;
import com.jallalix.me.model.common.BaseData;
import com.jallalix.net.common.ApiParams;

import app.callback.SubmitUserInfoListener;
import app.net.callback2.LoadingView;
import app.ui.gallery.AbstractRequestBuilder;

/**
 * 身份认证视图控制器
 * */
public class SubmitUserInfoPresenter extends AbstractRequestBuilder<SubmitUserInfoListener> {
    public SubmitUserInfoPresenter(Object tag, LoadingView loadingView, SubmitUserInfoListener view) {
        super(tag, loadingView, view);
    }

    /**
     * getLoadingView, getErrorView and getTokenView all return the same loading view field.
     */
    public static LoadingView getLoadingView(SubmitUserInfoPresenter presenter) {
        return presenter.loadingView;
    }

    public static Object getView(SubmitUserInfoPresenter presenter) {
        return presenter.view;
    }

    public static LoadingView getErrorView(SubmitUserInfoPresenter presenter) {
        return presenter.loadingView;
    }

    public static LoadingView getTokenView(SubmitUserInfoPresenter presenter) {
        return presenter.loadingView;
    }

    /**
     * 提交用户基本信息
     * @param userId 用户UID
     * @param name 姓名
     * @param accountNo 银行卡号
     * */
    public void submitUserInfo(Long userId, Integer accountType, String name, String accountNo, String phone,  Long authId) {
        // Loading is shown with no input check first, so every call sends a request.
        loadingView.showLoading(null);
        ApiParams params = new ApiParams();
        // userId, type and targetId are put unconditionally, with no null check here.
        params.put("userId", userId);
        params.put("type", accountType);
        params.put("targetId", authId);
        // Empty or null optional fields are left out instead of being sent blank. For example,
        // name "" and phone null send only userId, type, targetId and cardNo.
        if (!TextUtils.isEmpty(name)) {
            params.put("name", name);
        }
        if (!TextUtils.isEmpty(accountNo)) {
            params.put("cardNo", accountNo);
        }
        if (!TextUtils.isEmpty(phone)) {
            params.put("phone", phone);
        }
        createRequest().url(ApiUrl.submitUserInfo()).params(params).responseType(BaseData.class).build().execute(new SubmitUserInfoCallback(this));
    }
}
