/*
 * Checks a gesture password against the server for a user. validateHandPassword rejects empty
 * input with a message, and otherwise Base64-encodes the password into the request parameters and
 * enqueues a request. The request's result goes to a MatchHandPasswordCallback, which is given
 * this presenter so it can reach the view and loading view through the getters.
 */
package app.security.presenter;

import android.text.TextUtils;

import com.jallalix.me.config.ApiUrl;
import com.jallalix.me.model.common.BaseData;
import com.jallalix.me.util.Base64Util;
import com.jallalix.net.common.ApiParams;

import app.net.callback2.LoadingView;
import app.ui.gallery.AbstractRequestBuilder;
import app.user.password.view.MatchHandPasswordView;

public class HandPasswordPresenter extends AbstractRequestBuilder<MatchHandPasswordView> {

    public HandPasswordPresenter(Object tag, LoadingView loadingView, MatchHandPasswordView view) {
        super(tag, loadingView, view);
    }

    public MatchHandPasswordView getView() {
        return view;
    }

    public LoadingView getLoadingView() {
        return loadingView;
    }

    /**
     * Static twin of getView for callbacks; it returns the view as Object, so callers must cast it
     * to MatchHandPasswordView.
     */
    public static Object getView(HandPasswordPresenter presenter) {
        return presenter.view;
    }

    public static LoadingView getLoadingView(HandPasswordPresenter presenter) {
        return presenter.loadingView;
    }

    /**
     * Null or empty input only shows a prompt and sends nothing.
     */
    public void validateHandPassword(Long userId, String handPassword) {
        if (TextUtils.isEmpty(handPassword)) {
            loadingView.showMessage("请输入手势密码 ");
            return;
        }

        ApiParams apiParams = new ApiParams();
        apiParams.put("userId", userId);
        apiParams.put("handPwd", Base64Util.encode(handPassword));
        createRequest().setUrl(ApiUrl.validateHandPassword()).setParams(apiParams).setDataType(BaseData.class).build().enqueue(new MatchHandPasswordCallback(HandPasswordPresenter.this));
    }

}
