/*
 * Checks a phone number locally and, if it passes, posts it to the phone-existence endpoint.
 * CheckPhoneExistCallback routes the reply back through the getters here. If the local check
 * fails, a message is shown and no request is sent.
 */
package app.security.presenter;

import android.text.TextUtils;

import app.net.callback2.LoadingView;
import app.ui.gallery.AbstractRequestBuilder;
import app.user.password.view.PhoneExistView;

import com.jallalix.me.config.ApiUrl;
import com.jallalix.me.model.common.BaseData;
import com.jallalix.net.common.ApiParams;

/**
 * <p>
 * 忘记密码
 * 验证手机号是否存在
 * </p>
 */
public class CheckPhoneExistPresenter extends AbstractRequestBuilder<PhoneExistView> {

    public CheckPhoneExistPresenter(Object tag, LoadingView loadingView, PhoneExistView view) {
        super(tag, loadingView, view);
    }

    /**
     * Public so the callback can reach the inherited loadingView and view fields.
     */
    public LoadingView getLoadingView() {
        return loadingView;
    }

    public PhoneExistView getView() {
        return view;
    }

    /**
     * 星号合规
     * phone
     */
    private boolean isValidPhone(String phone) {
        // Null or empty input is rejected first; after that only the length is tested. For
        // example, any 11-character string passes and a 10-character one fails.
        if (TextUtils.isEmpty(phone)) {
            loadingView.showMessage("请输入手机号");
            return false;
        } else if (phone.length() != 11) {
            loadingView.showMessage("手机号格式错误");
            return false;
        }
        return true;
    }

    public void checkPhoneExist(String phone) {
        if (!isValidPhone(phone)) return;
        ApiParams params = new ApiParams();
        params.put("phone", phone);

        // No loading indicator is shown before this request, and the callback never dismisses one.
        createRequest().url(ApiUrl.checkPhoneExist()).params(params).responseClass(BaseData.class).build().execute(new CheckPhoneExistCallback(this));
    }
}
