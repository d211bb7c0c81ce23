/*
 * Pays an existing order by bank card. payByUnionPay checks the verification code locally, then
 * posts channel.order.pay with user, order, card number and code. UnionPayCallback hands the
 * resulting order id to the PaySuccessCallback view, reaching the view and LoadingView through the
 * static accessors.
 */
package app.mall.order;

import android.text.TextUtils;

import com.jallalix.me.config.ApiUrl;
import com.jallalix.me.model.common.ResponseObject;
import com.jallalix.me.model.entity.UnionPayResponse;
import com.jallalix.net.common.ApiParams;

import app.mall.callback.PaySuccessCallback;
import app.net.callback2.LoadingView;
import app.ui.gallery.AbstractRequestBuilder;

/**
 * 银联直接付款
 */
public class UnionPayPresenter extends AbstractRequestBuilder<PaySuccessCallback> {

    public UnionPayPresenter(Object tag, LoadingView loadingView, PaySuccessCallback view) {
        super(tag, loadingView, view);
    }

    public void payByUnionPay(Long userId, String orderNo, Long cardNo, String verifyCode) {
        // TextUtils.isEmpty is true for a null or zero-length code. That case only calls
        // showMessage and sends nothing, so no loading is opened for the callback to dismiss
        // later.
        if (TextUtils.isEmpty(verifyCode)) {
            loadingView.showMessage("");
        } else {
            loadingView.showLoading("");
            ApiParams params = new ApiParams();
            params.put("method", "channel.order.pay");
            params.put("version", "1.0.2");
            params.put("userId", userId);
            params.put("orderNo", orderNo);
            params.put("cardNo", cardNo);
            params.put("verifyCode", verifyCode);
            createRequest()
                    .url(ApiUrl.gateway())
                    .params(params)
                    .responseType(ResponseObject.class, UnionPayResponse.class)
                    .build()
                    .execute(new UnionPayCallback(this));
        }
    }

    /**
     * Three of these accessors return the same LoadingView that showLoading used above.
     */
    public static LoadingView getLoadingView(UnionPayPresenter presenter) {
        return presenter.loadingView;
    }

    public static Object getUnionPayView(UnionPayPresenter presenter) {
        return presenter.view;
    }

    public static LoadingView getErrorLoadingView(UnionPayPresenter presenter) {
        return presenter.loadingView;
    }

    public static LoadingView getTokenView(UnionPayPresenter presenter) {
        return presenter.loadingView;
    }
}
