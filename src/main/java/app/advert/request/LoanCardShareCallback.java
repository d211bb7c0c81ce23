/*
 * Completes a loan-card share request: success dismisses the loading view and hands the share info
 * to the view, an error dismisses it with the message, and token expiry notifies the loading view.
 */
package app.advert.request;

import com.jallalix.me.model.common.ResponseObject;
import com.jallalix.me.model.entity.LoanCardShareInfo;

import app.net.callback2.BaseCallback;

public class LoanCardShareCallback extends BaseCallback<ResponseObject<LoanCardShareInfo>> {
    public final LoanCardShareRequest request;

    public LoanCardShareCallback(LoanCardShareRequest request) {
        this.request = request;
    }

    @Override
    public void onSuccess(ResponseObject<LoanCardShareInfo> response) {
        // Dismissed first, with no message, so the loading started by requestLoanCardShare ends
        // before the view acts on the data.
        LoanCardShareRequest.getLoadingView(request).dismissLoading(null);
        ((app.auth.callback.LoanCardShareCallback) LoanCardShareRequest.getView(request)).onLoanCardShareSuccess(response.getData());
    }

    @Override
    public void onError(String message, Integer code) {
        // The message travels with the dismissal itself rather than through a separate showMessage
        // call.
        LoanCardShareRequest.getLoadingView(request).dismissLoading(message);
    }

    @Override
    public void onTokenInvalid() {
        LoanCardShareRequest.getLoadingView(request).tokenInvalid();
    }
}
