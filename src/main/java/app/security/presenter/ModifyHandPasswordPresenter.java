/*
 * Validates the old and new gesture passwords, then posts the user id and the passwords, after
 * Base64Util.encode, to the modify endpoint while a loading indicator shows. The session user's
 * isHaveHandPwd flag decides whether the old password is required and sent.
 * ModifyHandPasswordCallback closes the indicator.
 */
package app.security.presenter;

import android.text.TextUtils;

import app.net.callback2.LoadingView;
import app.ui.gallery.AbstractRequestBuilder;
import app.user.password.view.ModifyHandPasswordView;
import app.cache.UserSession;

import com.jallalix.me.config.ApiUrl;
import com.jallalix.me.model.common.BaseData;
import com.jallalix.me.util.Base64Util;
import com.jallalix.net.common.ApiParams;

/**
 * <p>
 * 修改手势密码
 * </p>
 */
public class ModifyHandPasswordPresenter extends AbstractRequestBuilder<ModifyHandPasswordView> {

    public ModifyHandPasswordPresenter(Object tag, LoadingView loadingView, ModifyHandPasswordView view) {
        super(tag, loadingView, view);
    }

    public LoadingView getLoadingView() {
        return loadingView;
    }

    public ModifyHandPasswordView getView() {
        return view;
    }

    public void modifyHandPassword(Long userId, String oldHandPassword, String newHandPassword) {
        if (!isHandPasswordValid(oldHandPassword, newHandPassword)) return;
        // The indicator opens only after validation passes, so rejected input shows a message and
        // no indicator.
        loadingView.showLoading(null);

        ApiParams params = new ApiParams();
        params.put("userId", userId);
        params.put("newHandPwd", Base64Util.encode(newHandPassword));
        // A user without a gesture password sends only newHandPwd, which matches the validation
        // rule that skips the old-password check.
        if (UserSession.getInstance().getUserInfo().isHaveHandPwd()) {
            params.put("handPwd", Base64Util.encode(oldHandPassword));
        }

        createRequest().url(ApiUrl.modifyHandPassword()).params(params).responseClass(BaseData.class).build().execute(new ModifyHandPasswordCallback(this));
    }

    /**
     * 星号合规
     */
    private boolean isHandPasswordValid(String oldHandPassword, String newHandPassword) {
        // For example, with no existing gesture password, an empty old password and a non-empty
        // new one pass.
        if (TextUtils.isEmpty(oldHandPassword)&&UserSession.getInstance().getUserInfo().isHaveHandPwd()) {
            loadingView.showMessage("请输入原手势密码");
            return false;
        } else if (TextUtils.isEmpty(newHandPassword)) {
            loadingView.showMessage("请输入新手势密码");
            return false;
        }
        return true;
    }
}
