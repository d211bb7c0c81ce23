/*
 * Requests a user's latest authentication record of a given type and leaves its handling to
 * LatelyAuthCallback.
 */
package app.bankcard.auth;

import com.jallalix.me.config.ApiUrl;
import com.jallalix.me.model.common.ResponseObject;
import com.jallalix.net.common.ApiParams;

import app.bankcard.view.LatelyAuthView;
import app.net.callback2.LoadingView;
import app.ui.gallery.AbstractRequestBuilder;

/**
 * 获取最近一次认证信息.
 */
public class LatelyAuthPresenter extends AbstractRequestBuilder<LatelyAuthView> {

    public LatelyAuthPresenter(Object tag, LoadingView loadingView, LatelyAuthView view) {
        super(tag, loadingView, view);
    }

    /**
     * The same type value is sent to the server and stored in the callback. The response data
     * stays a plain Object.
     */
    public void getLatelyAuth(Long userId, int type) {
        ApiParams params = new ApiParams();
        params.put("userId", userId);
        params.put("type", type);
        createRequest().url(ApiUrl.getLatelyAuth()).params(params).responseType(ResponseObject.class, Object.class).build().execute(new LatelyAuthCallback(this, type));
    }


}
