/*
 * Checks a user's identity. It first makes sure the phone, real name and ID number are all
 * non-empty, then posts them to the identity endpoint while a loading indicator shows. The reply
 * is read as a ResponseObject wrapping IdentityInfo and delivered by ValidateIdentityCallback.
 */
package app.security.presenter;

import android.text.TextUtils;

import app.net.callback2.LoadingView;
import app.ui.gallery.AbstractRequestBuilder;
import app.user.password.view.IdentityView;

import com.jallalix.me.config.ApiUrl;
import com.jallalix.me.model.common.ResponseObject;
import com.jallalix.me.model.entity.IdentityInfo;
import com.jallalix.net.common.ApiParams;

/**
 * <p>
 * 校验身份信息
 * </p>
 */
public class ValidateIdentityPresenter extends AbstractRequestBuilder<IdentityView> {
    public ValidateIdentityPresenter(Object tag, LoadingView loadingView, IdentityView view) {
        super(tag, loadingView, view);
    }

    public LoadingView getLoadingView() {
        return loadingView;
    }

    public IdentityView getView() {
        return view;
    }

    /**
     * 星号合规
     * phone && name && certId
     */
    public boolean isIdentityValid(String phone, String name, String certId) {
        // The method is public, so callers can run it on its own. It only tests for emptiness,
        // with no rule on phone length or ID number format.
        if (TextUtils.isEmpty(phone)) {
            loadingView.showMessage("请输入手机号");
            return false;
        } else if (TextUtils.isEmpty(name)) {
            loadingView.showMessage("请输入真实姓名");
            return false;
        } else if (TextUtils.isEmpty(certId)) {
            loadingView.showMessage("请输入身份证号");
            return false;
        }
        return true;
    }

    public void validateIdentity(String phone, String name, String certId) {
        if (!isIdentityValid(phone, name, certId)) return;
        loadingView.showLoading("验证中");

        ApiParams params = new ApiParams();
        params.put("phone", phone);
        params.put("userName", name);
        params.put("certId", certId);

        // responseType receives both the wrapper class and the payload class, matching the
        // ResponseObject<IdentityInfo> that the callback expects.
        createRequest().url(ApiUrl.validateIdentity()).params(params).responseType(ResponseObject.class, IdentityInfo.class).build().execute(new ValidateIdentityCallback(this));
    }
}
