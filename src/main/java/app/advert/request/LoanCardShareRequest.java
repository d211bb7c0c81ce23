/*
 * Sends a share request for one user and content item, showing the loading view first and leaving
 * LoanCardShareCallback to dismiss it on success or on error.
 */
package app.advert.request;

import app.ui.gallery.AbstractRequestBuilder;

import com.jallalix.me.config.ApiUrl;
import com.jallalix.me.model.common.ResponseObject;
import com.jallalix.me.model.entity.LoanCardShareInfo;
import com.jallalix.net.common.ApiParams;

import app.net.callback2.LoadingView;

public class LoanCardShareRequest extends AbstractRequestBuilder<app.auth.callback.LoanCardShareCallback> {

    public LoanCardShareRequest(Object tag, LoadingView loadingView, app.auth.callback.LoanCardShareCallback view) {
        super(tag, loadingView, view);
    }

    /**
     * Accessors used by LoanCardShareCallback.
     */
    public static LoadingView getLoadingView(LoanCardShareRequest r) { return r.loadingView; }
    public static Object getView(LoanCardShareRequest r) { return r.view; }

    public void requestLoanCardShare(Long userId, int requestType, Long contentId) {
        // Loading starts before the request is built; its matching dismissLoading calls are in
        // LoanCardShareCallback's onSuccess and onError.
        getLoadingView(this).showLoading(null);
        ApiParams params = new ApiParams();
        // The values are put as given: requestType goes out under the key type and contentId under
        // the key targetId.
        params.put("userId", userId);
        params.put("type", requestType);
        params.put("targetId", contentId);

        createRequest()
                .setUrl(ApiUrl.loancardShare())
                .setParams(params)
                .setDataTypes(ResponseObject.class, LoanCardShareInfo.class)
                .build()
                .execute(new LoanCardShareCallback(this));
    }
}
